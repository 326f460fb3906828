/*
 * Carries the one required navigation argument, sectionId, between a Bundle or SavedStateHandle
 * and a typed value. toBundle and toSavedStateHandle write it under the key "sectionId".
 * fromBundle and fromSavedStateHandle read that same key back and throw IllegalArgumentException
 * when it is absent, so the key string must match in both directions.
 */
package com.obtarel.mj2.home.featureddetails

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

// Featured details page
@StabilityInferred(parameters = 1)
data class FeaturedDetailsFragmentArgs(val sectionId: Int) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sectionId", this.sectionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sectionId"] = this.sectionId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeaturedDetailsFragmentArgs {
            // Sets this class's loader on the bundle before its contents are read.
            bundle.setClassLoader(FeaturedDetailsFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("sectionId")) {
                val sectionId = bundle.getInt("sectionId")
                return FeaturedDetailsFragmentArgs(sectionId)
            } else {
                // The argument has no default value, so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeaturedDetailsFragmentArgs {
            if (savedStateHandle.contains("sectionId")) {
                // This reads a nullable Int because a SavedStateHandle can hold null under a key
                // that is present, and that case gets its own error.
                val sectionId = savedStateHandle.get<Int?>("sectionId")
                if (sectionId != null) {
                    return FeaturedDetailsFragmentArgs(sectionId)
                } else {
                    throw IllegalArgumentException("Argument \"sectionId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
