/*
 * Builds the navigation request from the episode list screen to its details screen. It pairs a
 * fixed action id with a Bundle holding mangaId.
 */
package com.obtarel.mj2.episodelist.summary

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.obtarel.mj.R

/**
 * The private constructor keeps this class from being instantiated, so requests are built only
 * through the companion factory.
 */
public class EpisodeListFragmentDirections private constructor() {
  public data class ActionEpisodeListFragmentToEpisodeListDetailsFragment(
    public val mangaId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_episodeListFragment_to_episodeListDetailsFragment

    public override val arguments: Bundle
      /**
       * A new Bundle is built on each read, so changing one returned Bundle does not affect later
       * reads.
       */
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putLong("mangaId", this.mangaId)
        return result
      }
  }

  public companion object {
    /**
     * CheckResult flags a call whose returned NavDirections is ignored, because creating it does
     * not navigate by itself.
     */
    @CheckResult
    public fun actionEpisodeListFragmentToEpisodeListDetailsFragment(mangaId: Long): NavDirections {
      return ActionEpisodeListFragmentToEpisodeListDetailsFragment(mangaId)
    }
  }
}
