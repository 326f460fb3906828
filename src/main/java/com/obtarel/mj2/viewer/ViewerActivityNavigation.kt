/*
 * Extension functions on ViewerActivity that send the user from the viewer to the account screen,
 * indies screen, web store, external browser or a fresh viewer, plus two short toasts. Every
 * activity start goes through the logging helper, which skips a null intent. Only the browser
 * launch catches failures from startActivity.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.obtarel.mj.R
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.indies.IndiesActivity
import com.obtarel.mj2.store.WebStoreActivity
import com.safedk.android.utils.Logger
import timber.log.Timber

internal fun ViewerActivity.navigateToAccountActivity(url: String) {
  safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, AccountActivity.generateIntent(this, url))
}

internal fun ViewerActivity.navigateToExternalBrowser(url: String) {
  val intent = Intent(Intent.ACTION_VIEW).apply {
    data = Uri.parse(url)
    // NEW_TASK lets the browser open in its own task rather than on top of the viewer's stack.
    flags = Intent.FLAG_ACTIVITY_NEW_TASK
  }
  // If no installed app can handle the URL, startActivity throws; the error is logged and the
  // viewer stays open.
  try {
    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
  } catch (throwable: Throwable) {
    Timber.e(throwable)
  }
}

internal fun ViewerActivity.navigateToIndiesActivity(indiesMangaId: Long) {
  val intent = Intent(this, IndiesActivity::class.java).apply {
    // An id of 0 means no specific manga, so the indies screen opens plainly with its bottom tab;
    // an id such as 42 sends manga_id 42 and hides the bottom tab.
    if (indiesMangaId != 0L) {
      putExtra("hide_indies_bottom_tab", true)
      putExtra("manga_id", indiesMangaId)
    }
  }
  safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
}

internal fun ViewerActivity.navigateToSelf(episodeId: Long) {
  // The result is set before finish so the calling screen receives it; the new viewer is then
  // started from the finishing activity, replacing it with the given episode.
  setResult(11)
  finish()
  safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, ViewerActivity.generateIntent(this, episodeId))
}

internal fun ViewerActivity.navigateToWebStoreActivity(keyValue: Pair<String, Long>?) {
  val intent = Intent(this, WebStoreActivity::class.java).apply {
    // A null pair leaves the intent without extras; otherwise the key and Long value go in as one
    // extra.
    keyValue?.let { (key, value) -> putExtra(key, value) }
  }
  safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
}

// Logs the call and ignores a null intent before starting the activity
fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
  Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
  if (intent == null) {
    return
  }
  context.startActivity(intent)
}

internal fun ViewerActivity.showFavoriteToast(favorite: Boolean) {
  Toast.makeText(
    this,
    getString(
      if (favorite) {
        // True shows the added message; false shows the removed message.
        R.string.viewer_toast_favorite_add
      } else {
        R.string.viewer_toast_favorite_remove
      }
    ),
    Toast.LENGTH_SHORT
  ).show()
}

internal fun ViewerActivity.showShareFailedToast() {
  Toast.makeText(
    this,
    getString(R.string.viewer_toast_network_error, 123453),
    Toast.LENGTH_SHORT
  ).show()
}
