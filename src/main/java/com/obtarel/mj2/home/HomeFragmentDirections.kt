/*
 * Builds the navigation directions that lead from the home screen to two featured destinations.
 * Each companion factory wraps its argument in a data class whose actionId names the navigation
 * action and whose arguments getter packs the value into a Bundle under the key "sectionId". The
 * section route carries a Long, and the details route carries an Int.
 */
package com.obtarel.mj2.home

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.obtarel.mj.R

class HomeFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionHomeFragmentToFeaturedSectionFragment(sectionId: Long): NavDirections =
        ActionHomeFragmentToFeaturedSectionFragment(sectionId)

    @CheckResult
    public fun actionHomeFragmentToFeaturedDetailsFragment(sectionId: Int): NavDirections =
        ActionHomeFragmentToFeaturedDetailsFragment(sectionId)
  }

  data class ActionHomeFragmentToFeaturedSectionFragment(
    public val sectionId: Long,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_featuredSectionFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to one returned Bundle never reach a
        // later read.
        val result = Bundle()
        result.putLong("sectionId", this.sectionId)
        return result
      }
  }

  data class ActionHomeFragmentToFeaturedDetailsFragment(
    public val sectionId: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_featuredDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("sectionId", this.sectionId)
        return result
      }
  }
}
