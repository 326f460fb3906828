/*
 * Gives typed reads of remotely configured values, with one overload per value type and a
 * suspending setup step to run before reads.
 */
package com.obtarel.mj.common.config

interface RemoteConfig {
    suspend fun initialize(useDevSettings: Boolean)
    fun getConfigValue(entry: RemoteConfigEntry<String>): String
    fun getConfigValue(entry: RemoteConfigEntry<Double>): Double
    fun getConfigValue(entry: RemoteConfigEntry<Long>): Long
    fun getConfigValue(entry: RemoteConfigEntry<Boolean>): Boolean
}
