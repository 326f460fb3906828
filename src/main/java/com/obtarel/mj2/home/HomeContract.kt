/*
 * Defines the home screen's presenter, which is started from an Intent and later destroyed, and
 * its view.
 */
package com.obtarel.mj2.home

import android.content.Context
import android.content.Intent

interface HomeContract {
    interface Presenter {
        fun init(intent: Intent)
        fun destroy()
    }

    interface View {
        val context: Context
        fun showComicsDataUsageDialog()
    }
}
