/*
 * Reads entries from Firebase Remote Config and returns an entry's own default when its key is not
 * among the active keys. initialize applies fetch settings, activates previously fetched values,
 * then starts a new fetch without waiting, so freshly fetched values are not activated by that
 * call.
 */
package com.obtarel.mj.common.config

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigImpl : RemoteConfig {
    companion object {
        /**
         * Ten minutes (10 * 60 = 600 seconds), used as the minimum fetch interval only when dev
         * settings are requested.
         */
        private const val debugFetchIntervalSeconds = 10L * 60L
    }

    override fun getConfigValue(entry: RemoteConfigEntry<String>): String {
        val remoteConfig = Firebase.remoteConfig
        // An empty prefix lists every active key, so this tests whether the key exists remotely;
        // without this check the getter would return Firebase's static default rather than
        // entry.defaultValue.
        return if (entry.key in remoteConfig.getKeysByPrefix("")) {
            remoteConfig.getString(entry.key)
        } else {
            entry.defaultValue
        }
    }

    override fun getConfigValue(entry: RemoteConfigEntry<Double>): Double {
        val remoteConfig = Firebase.remoteConfig
        return if (entry.key in remoteConfig.getKeysByPrefix("")) {
            remoteConfig.getDouble(entry.key)
        } else {
            entry.defaultValue
        }
    }

    override fun getConfigValue(entry: RemoteConfigEntry<Long>): Long {
        val remoteConfig = Firebase.remoteConfig
        return if (entry.key in remoteConfig.getKeysByPrefix("")) {
            remoteConfig.getLong(entry.key)
        } else {
            entry.defaultValue
        }
    }

    override fun getConfigValue(entry: RemoteConfigEntry<Boolean>): Boolean {
        val remoteConfig = Firebase.remoteConfig
        return if (entry.key in remoteConfig.getKeysByPrefix("")) {
            remoteConfig.getBoolean(entry.key)
        } else {
            entry.defaultValue
        }
    }

    override suspend fun initialize(useDevSettings: Boolean) {
        Timber.d("initializing...")
        val configSettings = remoteConfigSettings {
            // Without dev settings the builder stays empty, which keeps the library's default
            // fetch interval.
            if (useDevSettings) {
                minimumFetchIntervalInSeconds = debugFetchIntervalSeconds
            }
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
            .await()
        Timber.d("Activating config settings")
        // Activates values fetched on an earlier run, so reads after this point see them.
        Firebase.remoteConfig.activate().await()
        // The fetch task is not awaited; initialize returns before it completes, and its result is
        // not activated here.
        Firebase.remoteConfig.fetch()
    }
}
