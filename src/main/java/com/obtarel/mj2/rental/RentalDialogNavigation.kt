/*
 * Extension functions give RentalDialog its outward actions: error toasts, alert dialogs for a
 * coin shortfall, coin-rental confirmation and login, a fragment result asking the host to open an
 * episode, and analytics events. Several actions end with dismissAllowingStateLoss, so the rental
 * dialog closes once control passes elsewhere. Tap and view events go to kpiLogger as
 * SaleEpisodePopup events, and most also go to Firebase. Completion events go only to Firebase.
 */
package com.obtarel.mj2.rental

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.obtarel.mj.R
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.logs.kpi.logs.SaleEpisodePopup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.safedk.android.utils.Logger

fun RentalDialog.showAdErrorToast(@StringRes messageRes: Int) {
    Toast.makeText(context, getString(messageRes), Toast.LENGTH_LONG).show()
}

/**
 * A null errNumber shows the message unformatted; otherwise errNumber fills the string's format
 * argument. The dialog is dismissed either way, unlike showAdErrorToast, which leaves it open.
 */
fun RentalDialog.showErrorToast(@StringRes messageRes: Int, errNumber: Int?) {
    if (errNumber == null) {
        Toast.makeText(context, getString(messageRes), Toast.LENGTH_LONG).show()
    } else {
        Toast.makeText(context, getString(messageRes, errNumber), Toast.LENGTH_LONG).show()
    }
    dismissAllowingStateLoss()
}

fun RentalDialog.openEpisode(episodeId: Long) {
    // The host listening on key_rental_dialog reads the episode id under key_open_episode. The
    // result is set before the dialog is dismissed.
    setFragmentResult(
        "key_rental_dialog",
        bundleOf("key_open_episode" to episodeId),
    )
    dismissAllowingStateLoss()
}

fun RentalDialog.showInsufficientCreditDialog(insufficientAmount: Int) {
    // Returns without showing anything when the fragment has no context.
    val context = context ?: return
    AlertDialog.Builder(context)
        .setMessage(
            context.getString(
                R.string.rental_insufficient_coin_message,
                insufficientAmount,
            ),
        )
        .setPositiveButton(R.string.rental_buy_coin_button) { _, _ ->
            startActivityFromFragment(this, AccountActivity.generateIntent(requireContext(), mjDomains.coinPurchase))
            // The rental dialog closes only when the user chooses to buy. Cancel closes just this
            // alert and leaves RentalDialog open.
            dismissAllowingStateLoss()
        }
        .setNegativeButton(R.string.cancel, null)
        .create()
        .show()
}

/**
 * The caller supplies the positive action, and RentalDialog is not dismissed here. displayedVolume
 * and coinPrice fill, in that order, the two format arguments of rental_coin_confirmation.
 */
fun RentalDialog.showRentByCoinConfirmationDialog(
    displayedVolume: String,
    coinPrice: Int,
    onClickPositiveButton: () -> Unit,
) {
    val context = context ?: return
    val message = context.getString(
        R.string.rental_coin_confirmation,
        displayedVolume,
        coinPrice,
    )
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.read) { _, _ ->
            onClickPositiveButton()
        }
        .setNegativeButton(R.string.cancel) { _, _ ->
        }
        .create()
        .show()
}

/**
 * Follows the same flow as the coin shortfall dialog, but opens the login page URL instead of the
 * coin purchase page.
 */
fun RentalDialog.showLoginDialog() {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setMessage(R.string.rental_login_to_read_with_coin)
        .setPositiveButton(R.string.user_login) { _, _ ->
            startActivityFromFragment(this, AccountActivity.generateIntent(requireContext(), mjDomains.loginPageUrl))
            dismissAllowingStateLoss()
        }
        .setNegativeButton(R.string.cancel, null)
        .create()
        .show()
}

/**
 * The three tap loggers differ only in the KPI event type and the Firebase event name. Keep their
 * episode_id and volume keys in step.
 */
fun RentalDialog.sendMovieRentalTapLog(episodeId: Long, volume: Float) {
    kpiLogger.send(SaleEpisodePopup.TapMovieRental(episodeId))
    firebaseAnalytics.logEvent(
        "movie_rental_tap",
        Bundle().apply {
            putLong("episode_id", episodeId)
            putFloat("volume", volume)
        },
    )
}

fun RentalDialog.sendCoinRentalTapLog(episodeId: Long, volume: Float) {
    kpiLogger.send(SaleEpisodePopup.TapPurchase(episodeId))
    firebaseAnalytics.logEvent(
        "coin_rental_tap",
        Bundle().apply {
            putLong("episode_id", episodeId)
            putFloat("volume", volume)
        },
    )
}

fun RentalDialog.sendFreeRentalTapLog(episodeId: Long, volume: Float) {
    kpiLogger.send(SaleEpisodePopup.TapFreeRental(episodeId))
    firebaseAnalytics.logEvent(
        "free_rental_tap",
        Bundle().apply {
            putLong("episode_id", episodeId)
            putFloat("volume", volume)
        },
    )
}

/**
 * Cancel is recorded only in the KPI log, with no Firebase event.
 */
fun RentalDialog.sendCancelTapLog(episodeId: Long) {
    kpiLogger.send(SaleEpisodePopup.TapCancel(episodeId))
}

/**
 * Sends the same episode_id and volume keys as the matching tap event, so the two can be paired.
 */
fun RentalDialog.sendMovieRentalCompLog(episodeId: Long, volume: Float) {
    firebaseAnalytics.logEvent(
        "movie_rental_comp",
        Bundle().apply {
            putLong("episode_id", episodeId)
            putFloat("volume", volume)
        },
    )
}

fun RentalDialog.sendCoinRentalCompLog(episodeId: Long, volume: Float) {
    firebaseAnalytics.logEvent(
        "coin_rental_comp",
        Bundle().apply {
            putLong("episode_id", episodeId)
            putFloat("volume", volume)
        },
    )
}

fun RentalDialog.sendFreeRentalCompLog(episodeId: Long, volume: Float) {
    firebaseAnalytics.logEvent(
        "free_rental_comp",
        Bundle().apply {
            putLong("episode_id", episodeId)
            putFloat("volume", volume)
        },
    )
}

/**
 * The Firebase SCREEN_VIEW carries only a fixed screen name. The episode id goes only to the KPI
 * view event.
 */
fun RentalDialog.sendScreenViewLog(episodeId: Long) {
    kpiLogger.send(SaleEpisodePopup.View(episodeId))
    firebaseAnalytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "この話を読みますか？")
        }.bundle,
    )
}

/**
 * A null intent is ignored, so callers need no null check. The debug line is logged before that
 * check, so it appears even when nothing starts.
 */
fun startActivityFromFragment(fragment: Fragment, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    fragment.startActivity(intent)
}
