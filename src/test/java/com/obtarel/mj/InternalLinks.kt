package com.obtarel.mj

import com.obtarel.mj2.indies.IndiesBaseActivity

/** The scheme of the links the app's own pages use to command it. */
val INTERNAL: String = IndiesBaseActivity.SCHEME

/** The host of the app's own commands: the first word of that scheme. */
val APP_HOST: String = INTERNAL.substringBefore('-')
