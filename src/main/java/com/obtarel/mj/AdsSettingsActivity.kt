/*
 * Gets its dependencies through Hilt; it differs from its base only in the hosted fragment, a new
 * AdSettingsFragment for each createFragment call.
 */
package com.obtarel.mj

import androidx.fragment.app.Fragment
import com.obtarel.mj.fragments.AdSettingsFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The settings screen (toolbar, insets) showing the ad settings (ads_settings) instead of the app
 * settings.
 */
@AndroidEntryPoint
class AdsSettingsActivity : Hilt_AdsSettingsActivity() {
    override fun createFragment(): Fragment = AdSettingsFragment.newInstance()
}
