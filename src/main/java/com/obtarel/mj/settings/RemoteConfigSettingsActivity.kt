package com.obtarel.mj.settings

import androidx.appcompat.app.AppCompatActivity

/**
 * Declares no members, so nothing on this screen reads or writes remote config values.
 */
class RemoteConfigSettingsActivity : AppCompatActivity()
