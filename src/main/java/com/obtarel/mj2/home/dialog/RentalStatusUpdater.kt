/*
 * Decides which rental options the dialog offers for one episode. It reads the free and CM rental
 * statuses on the IO dispatcher, then shows a coin purchase, a free-today button, or CM viewing
 * with an optional white coin button. The free and CM statuses are always read first. A coin
 * status is fetched only in the branch that needs it. Each branch writes straight to the dialog's
 * binding, so any view a branch leaves alone keeps its earlier state.
 */
package com.obtarel.mj2.home.dialog

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.obtarel.mj.model.Episode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RentalStatusUpdater(private val dialog: RentalDialog, private val episode: Episode) {

    @Suppress("ComplexMethod")
    suspend operator fun invoke() {
        // The current time is taken once in whole seconds, so every start-date check uses the same
        // instant. For example, 12_345 ms becomes 12.
        val now = System.currentTimeMillis() / 1000
        // 1.無料レンタルの状況取得
        val freeRentalStatus = withContext(Dispatchers.IO) {
            OnCreateDialogFreeRentalStatus(dialog, episode)()
        }
        // 2.CMレンタルの状況取得
        val movieRentalStatus = withContext(Dispatchers.IO) {
            OnCreateDialogMovieRentalStatus(dialog, episode)()
        }
        // 無料レンタル・CMレンタルのどちらも利用できない場合
        if ((freeRentalStatus == null || episode.manga.freeRentalCount <= 0) && (movieRentalStatus == null || episode.manga.movieRentalCount <= 0)) {
            // 有料漫画で無料・CMレンタル取得中で無かった場合
            val coinRentalStatus = withContext(Dispatchers.IO) {
                OnCreateDialogCoinRentalStatus1(dialog, episode)()
            }
            // With no coin status, only the coin button is hidden. The other buttons and labels
            // keep whatever state they had.
            coinRentalStatus?.let { _coinRentalStatus ->
                dialog.binding.labelCoinCount.text = """${_coinRentalStatus.coinPrice}"""
                dialog.binding.readByCoinButton.setOnClickListener(
                    dialog.getReadByCoinClickListener(coinRentalStatus = _coinRentalStatus)
                )
                dialog.readByCoinButtonIsGone(false)
                dialog.binding.freeTodayButton.isGone = true
                dialog.binding.cmButtonHolder.isGone = true
                dialog.readByCoinWhiteButtonIsGone(true)
                // The disabled label appears only when a free status exists but the count is
                // exactly 0. It is hidden in every other case.
                if (freeRentalStatus != null && episode.manga.freeRentalCount == 0) {
                    dialog.binding.disabledFreeTodayLabelHolder.isVisible = true
                } else {
                    dialog.binding.disabledFreeTodayLabelHolder.isGone = true
                }
                if (movieRentalStatus != null && episode.manga.movieRentalCount == 0) {
                    dialog.binding.disabledCmLabelHolder.isVisible = true
                } else {
                    dialog.binding.disabledCmLabelHolder.isGone = true
                }
            } ?: run {
                dialog.binding.readByCoinButton.isGone = true
            }
            // Returning here keeps the free and CM branches below from running.
            return
        }
        // 無料読み取り時刻が有効か否か
        if (freeRentalStatus != null && freeRentalStatus.rentalStartedDate < now && episode.manga.freeRentalCount > 0) {
            dialog.readByCoinButtonIsGone(true)
            dialog.binding.freeTodayButton.isVisible = true
            dialog.binding.disabledFreeTodayLabelHolder.isGone = true
            // The tap logs the episode id and volume before starting the free rental.
            dialog.binding.freeTodayButton.setOnClickListener {
                dialog.firebaseAnalytics.logEvent(
                    "free_rental_tap",
                    Bundle().apply {
                        putLong("episode_id", episode.id)
                        putFloat("volume", episode.volume)
                    }
                )
                dialog.rentFree()
            }
            dialog.binding.readByCmButton.isGone = true
            dialog.readByCoinWhiteButtonIsGone(true)
            dialog.binding.disabledCmLabelHolder.isGone = true
        } else {
            // CMレンタル時刻が有効か否
            if (movieRentalStatus == null || movieRentalStatus.rentalStartedDate >= now) {
                val coinRentalStatus = withContext(Dispatchers.IO) {
                    OnCreateDialogCoinRentalStatus2(dialog, episode)()
                }
                coinRentalStatus?.let { _coinRentalStatus ->
                    dialog.binding.labelCoinCount.text = """${_coinRentalStatus.coinPrice}"""
                    dialog.binding.readByCoinButton.setOnClickListener(
                        dialog.getReadByCoinClickListener(coinRentalStatus = _coinRentalStatus)
                    )
                    dialog.readByCoinButtonIsGone(false)
                    dialog.binding.freeTodayButton.isGone = true
                    dialog.binding.cmButtonHolder.isGone = true
                    dialog.readByCoinWhiteButtonIsGone(true)
                    if (freeRentalStatus != null && episode.manga.freeRentalCount == 0) {
                        dialog.binding.disabledFreeTodayLabelHolder.isVisible = true
                    } else {
                        dialog.binding.disabledFreeTodayLabelHolder.isGone = true
                    }
                    if (movieRentalStatus != null && episode.manga.movieRentalCount == 0) {
                        dialog.binding.disabledCmLabelHolder.isVisible = true
                    } else {
                        dialog.binding.disabledCmLabelHolder.isGone = true
                    }
                } ?: run {
                    dialog.binding.readByCoinButton.isGone = true
                }
                return
            } else {
                // On the CM path the coin offer moves to the white button. Its label and listener
                // are set only when a coin status exists.
                val coinRentalStatus = withContext(Dispatchers.IO) {
                    OnCreateDialogCoinRentalStatus3(dialog, episode)()
                }
                coinRentalStatus?.let { _coinRentalStatus ->
                    dialog.binding.labelCoinWhiteCount.text = _coinRentalStatus.coinPrice
                        .toString()
                    dialog.binding.readByCoinButtonWhite.setOnClickListener(
                        dialog.getReadByCoinClickListener(coinRentalStatus = _coinRentalStatus)
                    )
                }
                dialog.readByCoinButtonIsGone(true)
                dialog.binding.freeTodayButton.isGone = true
                // With movieRentalCount at 0, the CM buttons and the white coin button keep their
                // earlier visibility.
                if (episode.manga.movieRentalCount > 0) {
                    dialog.binding.readByCmButton.isVisible = true
                    dialog.binding.cmButtonHolder.isVisible = true
                    dialog.binding.disabledCmLabelHolder.isGone = true
                    dialog.readByCoinWhiteButtonIsGone(false)
                }
                if (freeRentalStatus != null && episode.manga.freeRentalCount == 0) {
                    dialog.binding.disabledFreeTodayLabelHolder.isVisible = true
                } else {
                    dialog.binding.disabledFreeTodayLabelHolder.isGone = true
                }
            }
        }
    }
}

/**
 * Sets up the dialog's free, CM and coin buttons for the episode.
 */
internal suspend fun loadDialogDetails(episode: Episode, dialog: RentalDialog) = RentalStatusUpdater(dialog, episode)()
