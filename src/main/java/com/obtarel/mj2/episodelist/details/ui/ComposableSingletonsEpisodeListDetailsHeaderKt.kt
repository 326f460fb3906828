/*
 * Holds two fixed composable lambdas that draw EpisodeListDetailsHeader with sample values and
 * empty click handlers, for the previews to pass as theme content.
 */
package com.obtarel.mj2.episodelist.details.ui

import androidx.compose.runtime.Composable
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import java.util.Date

object ComposableSingletonsEpisodeListDetailsHeaderKt {
  /**
   * Both rental counts are 3, and the expiry is the current time.
   */
  internal val `lambda$906733045`: @Composable () -> Unit = {
    EpisodeListDetailsHeader(
      coverUrl = null,
      expireDate = Date(),
      order = SortOrder.Ascending,
      rentalFirst = 3,
      rentalSecond = 3,
      onAscendingClick = {},
      onDescendingClick = {}
    )
  }

  /**
   * Same as above, but both rental counts are null.
   */
  internal val `lambda$262671297`: @Composable () -> Unit = {
    EpisodeListDetailsHeader(
      coverUrl = null,
      expireDate = Date(),
      order = SortOrder.Ascending,
      rentalFirst = null,
      rentalSecond = null,
      onAscendingClick = {},
      onDescendingClick = {}
    )
  }
}
