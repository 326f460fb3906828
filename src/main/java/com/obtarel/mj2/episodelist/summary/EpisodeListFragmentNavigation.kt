/*
 * Extension functions on EpisodeListFragment turn screen events into navigation, dialogs and
 * toasts. Going back logs an analytics event and then closes the host activity. Store links open a
 * web activity through a wrapper that skips a null intent, viewer opens go through the fragment's
 * viewerLauncher, and details use the navigation graph. The read-ahead dialog is shown and later
 * found again by one tag string, so both uses must match.
 */
package com.obtarel.mj2.episodelist.summary

import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obtarel.mj.R
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState
import com.obtarel.mj2.home.dialog.ReadAheadDialog
import com.obtarel.mj2.rental.RentalDialog
import com.obtarel.mj2.store.WebStoreActivity
import com.google.firebase.analytics.ParametersBuilder
import com.safedk.android.utils.Logger

// Shared

fun EpisodeListFragment.navigateBack() {
    // The event is sent with an empty parameter bundle, before the activity is finished.
    firebaseAnalytics.logEvent(
        "navigateBack",
        ParametersBuilder().bundle
    )

    // This closes the whole host activity rather than popping a fragment, and does nothing when
    // activity is null.
    activity?.finish()
}

fun EpisodeListFragment.navigateToStore(storeUrl: String) {
    // requireContext throws if the fragment is not attached.
    requireContext().let { context ->
        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(
            this,
            WebStoreActivity.generateIntent(
                context,
                storeUrl
            )
        )
    }
}

// Logs the call, then starts the activity unless the intent is null
fun safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment: Fragment, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    fragment.startActivity(intent)
}

fun EpisodeListFragment.navigateToViewer(episodeId: Long) {
    viewerLauncher.launch(episodeId)
}

fun EpisodeListFragment.showErrorToast(
    @StringRes messageRes: Int
) {
    Toast.makeText(context, getString(messageRes), Toast.LENGTH_LONG).show()
}

fun EpisodeListFragment.showFavoriteToast(favorite: Boolean) {
    // true shows the added-to-favorites message and false shows the removed one.
    if (favorite) {
        Toast.makeText(context, getString(R.string.add_to_favorite), Toast.LENGTH_SHORT)
            .show()
    } else {
        Toast.makeText(
            context,
            getString(R.string.remove_from_favorite),
            Toast.LENGTH_SHORT
        ).show()
    }
}

// Episode List
fun EpisodeListFragment.navigateToDetails(mangaId: Long) {
    findNavController().navigate(
        EpisodeListFragmentDirections
            .actionEpisodeListFragmentToEpisodeListDetailsFragment(
                mangaId
            )
    )
}

fun EpisodeListFragment.showReadAheadDialog(episodeId: Long) {
    // This tag is the one closeReadAheadDialog looks up.
    ReadAheadDialog.newInstance(episodeId).show(
        parentFragmentManager,
        "com.obtarel.mj2.home.dialog.ReadAheadDialog"
    )
}

/**
 * If no fragment has the tag, or it is not a ReadAheadDialog, the safe cast yields null and
 * nothing is dismissed.
 */
fun EpisodeListFragment.closeReadAheadDialog() {
    (parentFragmentManager.findFragmentByTag("com.obtarel.mj2.home.dialog.ReadAheadDialog")).let { fragment ->
        (fragment as? ReadAheadDialog)?.dismiss()
    }
}

fun EpisodeListFragment.showRentalDialog(rentalDialogData: EpisodeListState.RentalDialogData) {
    // Only episodeId is passed. Inside apply, this is the dialog, so this@showRentalDialog picks
    // the fragment's manager.
    RentalDialog.newInstance(rentalDialogData.episodeId).apply {
        show(
            this@showRentalDialog.parentFragmentManager,
            "rental_dialog"
        )
    }
}
