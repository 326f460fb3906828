/*
 * Shows the preferences inflated from the ads_settings XML resource. When the preference keyed
 * "advertising_policy" is clicked, it hands the ad privacy policy URL string to openCustomTab,
 * then lets the default preference handling run. newInstance just builds an empty fragment.
 */
package com.obtarel.mj.fragments

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.obtarel.mj.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdSettingsFragment : Hilt_AdSettingsFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.ads_settings)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if ("advertising_policy" == preference.key) {
            openCustomTab(getString(R.string.privacy_policy_ad_url))
        }
        return super.onPreferenceTreeClick(preference)
    }

    companion object {
        fun newInstance(): AdSettingsFragment {
            return AdSettingsFragment()
        }
    }
}
