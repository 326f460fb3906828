/*
 * Carries the single required sectionId navigation argument for the featured-section screen. It
 * converts that argument to and from a Bundle and a SavedStateHandle under the same "sectionId"
 * key. Both companion factories throw IllegalArgumentException when the key is missing, so every
 * instance they build holds a non-null Long.
 */
package com.obtarel.mj2.home.featuredsection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FeaturedSectionFragmentArgs(
  public val sectionId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("sectionId", this.sectionId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sectionId", this.sectionId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FeaturedSectionFragmentArgs {
      // Sets this class's loader so the Bundle unparcels its contents with it before any value is
      // read.
      bundle.setClassLoader(FeaturedSectionFragmentArgs::class.java.classLoader)
      val __sectionId : Long
      if (bundle.containsKey("sectionId")) {
        __sectionId = bundle.getLong("sectionId")
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      return FeaturedSectionFragmentArgs(__sectionId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeaturedSectionFragmentArgs {
      val __sectionId : Long?
      if (savedStateHandle.contains("sectionId")) {
        __sectionId = savedStateHandle["sectionId"]
        // A key can be present with a null value in a SavedStateHandle, so presence alone isn't
        // enough here.
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
      }
      return FeaturedSectionFragmentArgs(__sectionId)
    }
  }
}
