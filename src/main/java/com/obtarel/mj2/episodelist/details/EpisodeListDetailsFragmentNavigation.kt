/*
 * Extension functions that carry out the fragment's navigation and UI side effects: going up the
 * nav graph after logging an analytics event, launching the viewer through viewerLauncher, opening
 * the web store activity, showing the rental and read-ahead dialogs, and showing long toasts.
 * Dialogs go on parentFragmentManager, and the read-ahead dialog is tagged with its class name so
 * closeReadAheadDialog can find it again.
 */
package com.obtarel.mj2.episodelist.details

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.obtarel.mj2.episodelist.details.state.ViewState
import com.obtarel.mj2.home.dialog.ReadAheadDialog
import com.obtarel.mj2.rental.RentalDialog
import com.obtarel.mj2.store.WebStoreActivity
import com.google.firebase.analytics.ParametersBuilder

fun EpisodeListDetailsFragment.navigateBack() {
  // The event is logged with an empty parameter bundle before navigating up.
  firebaseAnalytics.logEvent("navigateBack", ParametersBuilder().bundle)
  findNavController().navigateUp()
}

fun EpisodeListDetailsFragment.navigateToViewer(episodeId: Long) {
  viewerLauncher.launch(episodeId)
}

fun EpisodeListDetailsFragment.navigateToStore(storeUrl: String) {
  val intent = WebStoreActivity.generateIntent(requireContext(), storeUrl)
  startActivity(intent)
}

fun EpisodeListDetailsFragment.showRentalDialog(rentalDialogData: ViewState.RentalDialogData) {
  RentalDialog.newInstance(rentalDialogData.episodeId)
      .show(parentFragmentManager, "rental_dialog")
}

fun EpisodeListDetailsFragment.showReadAheadDialog(episodeId: Long) {
  val readAheadDialog = ReadAheadDialog.newInstance(episodeId)
  readAheadDialog.show(parentFragmentManager, ReadAheadDialog::class.java.name)
}

fun EpisodeListDetailsFragment.closeReadAheadDialog() {
  // Uses the same tag as showReadAheadDialog; if no fragment has that tag, or it is not a
  // ReadAheadDialog, nothing happens.
  parentFragmentManager.findFragmentByTag(ReadAheadDialog::class.java.name)?.let {
    if (it is ReadAheadDialog) {
      it.dismiss()
    }
  }
}

fun EpisodeListDetailsFragment.showErrorToast(@StringRes messageRes: Int) {
  Toast.makeText(context, getString(messageRes), Toast.LENGTH_LONG).show()
}
