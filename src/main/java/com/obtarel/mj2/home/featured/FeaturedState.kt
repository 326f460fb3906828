/*
 * Holds a loading flag and the last featured query result, which stays null until a fetch
 * completes.
 */
package com.obtarel.mj2.home.featured

import com.obtarel.mj.FeaturedQuery
import kotlin.Result

data class FeaturedState(
  val isLoading: Boolean,
  val result: Result<FeaturedQuery.Data>?,
) {

  companion object {
    val Init = FeaturedState(isLoading = false, result = null)
  }
}
