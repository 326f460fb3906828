/*
 * Carries the single required mangaId navigation argument and converts it to and from a Bundle and
 * a SavedStateHandle under the key "mangaId". Both factory methods throw IllegalArgumentException
 * when the key is absent, and the SavedStateHandle path also rejects a key holding null.
 */
package com.obtarel.mj2.episodelist.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EpisodeListDetailsFragmentArgs(
    public val mangaId: Long,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one read by fromBundle and fromSavedStateHandle; renaming only
        // one side makes reads fail with the missing-argument exception.
        result.putLong("mangaId", this.mangaId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mangaId", this.mangaId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EpisodeListDetailsFragmentArgs {
            bundle.setClassLoader(EpisodeListDetailsFragmentArgs::class.java.classLoader)
            val __mangaId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would look the same as a real id of 0.
            if (bundle.containsKey("mangaId")) {
                __mangaId = bundle.getLong("mangaId")
            } else {
                throw IllegalArgumentException("Required argument \"mangaId\" is missing and does not have an android:defaultValue")
            }
            return EpisodeListDetailsFragmentArgs(__mangaId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            EpisodeListDetailsFragmentArgs {
            val __mangaId : Long?
            if (savedStateHandle.contains("mangaId")) {
                // The value is read as a nullable Long, so a key that is present but holds null is
                // rejected below instead of producing an args object.
                __mangaId = savedStateHandle["mangaId"]
                if (__mangaId == null) {
                    throw IllegalArgumentException("Argument \"mangaId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mangaId\" is missing and does not have an android:defaultValue")
            }
            return EpisodeListDetailsFragmentArgs(__mangaId)
        }
    }
}
