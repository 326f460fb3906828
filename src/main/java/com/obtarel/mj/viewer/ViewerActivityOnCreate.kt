/*
 * Sets up the viewer by restoring its data from saved state or by fetching it through the
 * presenter. A failed fetch closes the activity. After that it initializes the presenter, fills in
 * the toolbar, fades in the list, and sends tracking events. The lifecycle observer is registered
 * last.
 */
package com.obtarel.mj.viewer

import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

internal suspend fun ViewerActivity.setUpViewer(savedInstanceState: Bundle?){

    val tempViewerEpisode = with(ViewerActivity) { savedInstanceState?.getViewerEpisode() }
    val tempEpisode = with(ViewerActivity) { savedInstanceState?.getEpisode() }
    val tempEndrolls = with(ViewerActivity) { savedInstanceState?.getEndrolls() }

    // Saved state is used only when all three values are present. If any one is missing, the data
    // is fetched again.
    if (tempEpisode != null && tempViewerEpisode != null && tempEndrolls != null) {
        viewerEpisode = tempViewerEpisode
        episode = tempEpisode
        endrolls = tempEndrolls.toList()
    } else {
        val episodeId = with(ViewerActivity) { getEpisodeId(intent) }
        val fetchResult = viewerPresenter.fetchEpisode(episodeId)
        if (fetchResult.isFailure) {
            showDataRetrievalFailureToast(999)
            finish()
            // The return is needed because finish() does not stop this function, and the code
            // below reads episode.
            return
        }
        val fetchResultUnwrapped = fetchResult.getOrThrow()
        viewerEpisode = fetchResultUnwrapped.viewerEpisode
        episode = fetchResultUnwrapped.episode
        endrolls = fetchResultUnwrapped.endrolls
    }
    viewerPresenter.init(episode)

    with(binding) {
        supportActionBar?.title = episode.manga.title
        toolbar.subtitle = episode.displayVolume?: ""
        recyclerView.alpha = 0f
        recyclerView.animate().setDuration(500).alpha(1f)
    }
    reproLogger.trackViewContent()
    val adjustEvent = AdjustEvent("rdpmik")
    adjustEvent.addCallbackParameter("uid", mjUtil.uid)
    adjustEvent.addCallbackParameter("uuid", prefs.getString("uuid", null))
    Adjust.trackEvent(adjustEvent)

    lifecycle.addObserver(ViewerActivityLifecycleObserver(this))
}
