/*
 * Immutable state holding the loaded episode list data, loading and failure flags, and pending
 * one-off requests: an episode to open, read-ahead or rental dialogs, a toast string resource.
 * Defaults describe the state before any load.
 */
package com.obtarel.mj2.episodelist.details.state

import androidx.annotation.StringRes
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import java.util.Date

data class ViewState(
    val viewData: ViewData? = null,
    val isInitialized: Boolean = false,
    val loadingState: LoadingState = LoadingState.None,
    val hasFailed: Boolean = false,
    val episodeIdToOpen: Long? = null,
    val showReadAheadDialog: Long? = null,
    val showRentalDialog: RentalDialogData? = null,
    @StringRes
    val failureToastMessage: Int? = null,
    val useNewViewer: Boolean = false,
) {

    /**
     * Shadow and Loading both report isLoading true, so code that checks only the flag cannot tell
     * them apart; only None is not loading.
     */
    enum class LoadingState(val isLoading: Boolean) {
        None(false),
        Shadow(true),
        Loading(true)
    }

    data class RentalDialogData(val episodeId: Long)

    /**
     * Keeps the episode list together with the Date stored as now, so both are replaced together.
     */
    data class ViewData(
        val now: Date,
        val episodeListData: EpisodeListData
    )

}
