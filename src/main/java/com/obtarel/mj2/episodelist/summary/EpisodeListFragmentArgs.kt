/*
 * Carries the navigation arguments for the episode list screen: a required mangaId and an optional
 * episodeId that defaults to -1. It converts them to and from a Bundle or a SavedStateHandle under
 * the same two keys. Writing with either to-method and reading back with the matching from-method
 * gives an equal object.
 */
package com.obtarel.mj2.episodelist.summary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EpisodeListFragmentArgs(
  val mangaId: Long,
  val episodeId: Long = -1L
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("mangaId", this.mangaId)
    result.putLong("episodeId", this.episodeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mangaId", this.mangaId)
    result.set("episodeId", this.episodeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EpisodeListFragmentArgs {
      bundle.setClassLoader(EpisodeListFragmentArgs::class.java.getClassLoader())
      val __mangaId : Long
      // mangaId has no fallback, so an absent key throws instead of yielding a default.
      if (bundle.containsKey("mangaId")) {
        __mangaId = bundle.getLong("mangaId")
      } else {
        throw IllegalArgumentException("Required argument \"mangaId\" is missing and does not have an android:defaultValue")
      }
      val __episodeId : Long
      if (bundle.containsKey("episodeId")) {
        __episodeId = bundle.getLong("episodeId")
      } else {
        __episodeId = -1L
      }
      return EpisodeListFragmentArgs(__mangaId, __episodeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EpisodeListFragmentArgs {
      // Typed as nullable because a SavedStateHandle key can be present yet hold null; that case
      // throws separately from a missing key.
      val __mangaId : Long?
      if (savedStateHandle.contains("mangaId")) {
        __mangaId = savedStateHandle["mangaId"]
        if (__mangaId == null) {
          throw IllegalArgumentException("Argument \"mangaId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mangaId\" is missing and does not have an android:defaultValue")
      }
      val __episodeId : Long?
      if (savedStateHandle.contains("episodeId")) {
        __episodeId = savedStateHandle["episodeId"]
        if (__episodeId == null) {
          throw IllegalArgumentException("Argument \"episodeId\" of type long does not support null values")
        }
      } else {
        __episodeId = -1L
      }
      return EpisodeListFragmentArgs(__mangaId, __episodeId)
    }
  }
}
