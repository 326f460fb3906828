/*
 * Builds a read-only preference list showing every remote config entry. A Hilt entry point
 * supplies the singleton RemoteConfig. Each entry's value is read through a getter typed by the
 * runtime type of its default value. The result is shown as a preference titled with the entry's
 * key, with the value as its summary.
 */
package com.obtarel.mj.settings

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.common.config.RemoteConfigEntry
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The settings screen (toolbar, insets) listing each remote config key with the value the app reads
 * for it.
 */
class RemoteConfigSettingsActivity : SettingsActivity() {
    override fun createFragment(): Fragment = ValuesFragment()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RemoteConfigEntryPoint {
        fun remoteConfig(): RemoteConfig
    }

    class ValuesFragment : PreferenceFragmentCompat() {
        @Suppress("UNCHECKED_CAST")
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = requireContext()
            // The singleton RemoteConfig is fetched from the application's Hilt component through
            // the entry point declared above.
            val remoteConfig = EntryPointAccessors.fromApplication(context, RemoteConfigEntryPoint::class.java).remoteConfig()
            // A new screen is created on every call, so entries are not added twice when the
            // fragment is recreated.
            preferenceScreen = preferenceManager.createPreferenceScreen(context)
            for (entry in RemoteConfigEntry.allEntries) {
                // The branch follows the runtime type of defaultValue, and each unchecked cast
                // matches that branch. For example, a default of true picks the Boolean getter.
                // Any default that is not a String, Boolean or Double is read as a Long entry.
                val value: Any = when (entry.defaultValue) {
                    is String -> remoteConfig.getConfigValue(entry as RemoteConfigEntry<String>)
                    is Boolean -> remoteConfig.getConfigValue(entry as RemoteConfigEntry<Boolean>)
                    is Double -> remoteConfig.getConfigValue(entry as RemoteConfigEntry<Double>)
                    else -> remoteConfig.getConfigValue(entry as RemoteConfigEntry<Long>)
                }
                preferenceScreen.addPreference(Preference(context).apply {
                    title = entry.key
                    // The summary is the value's toString, so a Double of 0.5 shows as 0.5.
                    summary = value.toString()
                })
            }
        }
    }
}
