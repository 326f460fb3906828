/*
 * Declares typed config keys with fallback defaults, pairing each remote key with the value used
 * when that key is absent.
 */
package com.obtarel.mj.common.config

open class RemoteConfigEntry<T : Any>(val key: String, val defaultValue: T) {
    companion object {
        /**
         * The getter builds a new list on every access, holding the three variant-group entries.
         */
        val allEntries: List<RemoteConfigEntry<*>>
            get() = listOf(
                ReproVariantGroup0,
                ReproVariantGroup1,
                ReproVariantGroup2,
            )
    }

    object ReproVariantGroup0 : RemoteConfigEntry<String>("repro_variant_group0", "A")
    object ReproVariantGroup1 : RemoteConfigEntry<String>("repro_variant_group1", "A")
    object ReproVariantGroup2 : RemoteConfigEntry<String>("repro_variant_group2", "A")
}
