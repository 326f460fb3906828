/*
 * Holds everything the rental screen shows as one immutable value: the current rental offer, ad
 * visibility, toast message resource ids, an error number, and flags for opening the episode,
 * showing a login dialog and loading an ad. Every field has a default, so RentalState() is the
 * uninitialized state with the ad still loading. The data class copy() lets a single field change
 * while the rest are kept.
 */
package com.obtarel.mj2.rental

import androidx.annotation.StringRes

data class RentalState(
  val rentalViewState: RentalViewState = RentalViewState.Init,
  val openEpisode: Boolean = false,
  @StringRes val failureToastMessage: Int? = null,
  val errNumber: Int? = null,
  val showLoginDialog: Boolean = false,
  val adViewState: AdViewState = AdViewState.Loading,
  @StringRes val adToastMessage: Int? = null,
  val loadAd: Boolean = false,
  val sendRentalCompLog: RentalType? = null
) {
  /**
   * Each kind carries only the episode id and volume, not the display data of the matching view
   * state.
   */
  sealed class RentalType {
    data class Free(val episodeId: Long, val volume: Float) : RentalType()
    data class Coin(val episodeId: Long, val volume: Float) : RentalType()
    data class Movie(val episodeId: Long, val volume: Float) : RentalType()
  }

  sealed class AdViewState {
    // 広告待ち
    object Loading : AdViewState()

    // 広告表示
    object Enable : AdViewState()

    // 広告非表示
    object Disable : AdViewState()
  }

  sealed class RentalViewState {
    // 未初期化
    object Init : RentalViewState()

    // 読み込み中
    object Loading : RentalViewState()

    data class Free(
      val thumbnailUrl: String? = null,
      val rentalPeriod: Int? = null,
      val volume: Float,
      val page: Int,
      val showDisabledFreeTodayLabelHolder: Boolean,
      val showDisabledCmLabelHolder: Boolean,
      val displayVolume: String,
      val freeRentalToken: String
    ) : RentalViewState()

    /**
     * The coin price is required, but the total may be null.
     */
    data class Coin(
      val thumbnailUrl: String? = null,
      val rentalPeriod: Int? = null,
      val volume: Float,
      val page: Int,
      val showDisabledFreeTodayLabelHolder: Boolean,
      val showDisabledCmLabelHolder: Boolean,
      val displayVolume: String,
      val coinPrice: Int,
      val coinTotal: Int?
    ) : RentalViewState()

    /**
     * Movie combines Coin's price fields with a rental token, as Free has.
     */
    data class Movie(
      val thumbnailUrl: String? = null,
      val rentalPeriod: Int? = null,
      val volume: Float,
      val page: Int,
      val showDisabledFreeTodayLabelHolder: Boolean,
      val showDisabledCmLabelHolder: Boolean,
      val displayVolume: String,
      val coinPrice: Int,
      val coinTotal: Int?,
      val movieRentalToken: String
    ) : RentalViewState()
  }
}
