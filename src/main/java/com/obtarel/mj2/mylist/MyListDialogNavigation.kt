/*
 * Holds MyListDialog helpers that open a manga's episode list, send analytics for taps, deletions
 * and tab views on the favorites, history and daily-free tabs, and show error toasts. Tap helpers
 * share the Firebase event name mylist_manga_tap and differ only in the from label and the
 * reproLogger and KPI calls. Tab-view helpers log a Firebase screen view, then the reproLogger and
 * KPI appear events.
 */
package com.obtarel.mj2.mylist

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.logs.kpi.logs.Favorite
import com.obtarel.mj2.logs.kpi.logs.History
import com.obtarel.mj2.logs.kpi.logs.Readable
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

/**
 * Builds the intent with a null third argument and hands it to startActivitySafely; requireContext
 * throws if the dialog is not attached.
 */
internal fun MyListDialog.navigateToEpisodeList(mangaId: Long) {
    startActivitySafely(EpisodeListActivity.generateIntent(requireContext(), mangaId, null))
}

// Starts the activity only when an intent is available
private fun Fragment.startActivitySafely(intent: Intent?) {
    // When intent is null the elvis operator returns from the function, so startActivity is
    // skipped.
    startActivity(intent ?: return)
}

/**
 * index is the row position in the list and goes only to the KPI event; the Firebase bundle
 * carries the id, title and source label.
 */
internal fun MyListDialog.sendFavoriteItemClickLogs(index: Int, mangaId: Long, mangaTitle: String) {
    firebaseAnalytics.logEvent(
        "mylist_manga_tap",
        Bundle().apply {
            putLong("manga_id", mangaId)
            putString("title", mangaTitle)
            putString("from", "お気に入り")
        },
    )
    reproLogger.trackFavoriteItemTap()
    kpiLogger.send(Favorite.TapContent(mangaId, index))
}

internal fun MyListDialog.sendFavoriteItemDeleteLogs(mangaId: Long) {
    kpiLogger.send(Favorite.TapDelete(mangaId))
}

internal fun MyListDialog.sendHistoryItemClickLogs(index: Int, mangaId: Long, mangaTitle: String) {
    firebaseAnalytics.logEvent(
        "mylist_manga_tap",
        Bundle().apply {
            putLong("manga_id", mangaId)
            putString("title", mangaTitle)
            putString("from", "履歴")
        },
    )
    reproLogger.trackHistoryItemTap()
    kpiLogger.send(History.TapContent(mangaId, index))
}

internal fun MyListDialog.sendHistoryItemDeleteLogs(mangaId: Long) {
    kpiLogger.send(History.TapDelete(mangaId))
}

internal fun MyListDialog.sendReadableItemClickLogs(index: Int, mangaId: Long, mangaTitle: String) {
    firebaseAnalytics.logEvent(
        "mylist_manga_tap",
        Bundle().apply {
            putLong("manga_id", mangaId)
            putString("title", mangaTitle)
            putString("from", "毎日¥0")
        },
    )
    reproLogger.trackReadableItemTap()
    kpiLogger.send(Readable.TapContent(mangaId, index))
}

internal fun MyListDialog.sendReadableItemDeleteLogs(mangaId: Long) {
    kpiLogger.send(Readable.TapDelete(mangaId))
}

internal fun MyListDialog.sendShowFavoriteTabLogs() {
    // Uses the KTX logEvent builder, so the only parameter sent is the screen name.
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "マイリスト_お気に入り")
    }
    reproLogger.trackFavoriteTabDisplay()
    kpiLogger.send(Favorite.Appear())
}

internal fun MyListDialog.sendShowHistoryTabLogs() {
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "マイリスト_履歴")
    }
    reproLogger.trackHistoryTabDisplay()
    kpiLogger.send(History.Appear())
}

internal fun MyListDialog.sendShowReadableTabLogs(state: MyListState) {
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "マイリスト_毎日¥0")
    }
    reproLogger.trackReadableTabDisplay()
    kpiLogger.send(Readable.Appear())

    // The empty-tab event fires only when the view state is Success, so a null or empty list in
    // any other view state is not reported as empty.
    if (state.readableViewState == MyListState.MyListViewState.Success) {
        if (state.readableItems.isNullOrEmpty()) {
            reproLogger.trackReadableTabEmptyDisplay()
        }
    }
}

internal fun MyListDialog.showErrorToast(@StringRes messageRes: Int) {
    Toast.makeText(context, getString(messageRes), Toast.LENGTH_LONG).show()
}
