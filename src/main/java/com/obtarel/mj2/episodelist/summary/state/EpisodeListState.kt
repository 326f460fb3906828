/*
 * Holds immutable state built around optional ViewData, which pairs a time with EpisodeListData,
 * along with loading and failure status and nullable fields for an intent, an episode to open,
 * dialogs, a toast string resource and a favorite result.
 */
package com.obtarel.mj2.episodelist.summary.state

import android.content.Intent
import androidx.annotation.StringRes
import java.util.Date

data class EpisodeListState(
    val viewData: ViewData? = null,
    val isInitialized: Boolean = false,
    val loadingState: LoadingState = LoadingState.None,
    val failedState: FailedState? = null,
    val shareIntent: Intent? = null,
    val episodeIdToOpen: Long? = null,
    val showReadAheadDialog: Long? = null,
    val showRentalDialog: RentalDialogData? = null,
    @StringRes
    val failureToastMessage: Int? = null,
    val didSetFavorite: Boolean? = null
) {
    data class ViewData(
        val now: Date,
        val episodeListData: EpisodeListData
    )

    /**
     * A null failedState means there is no failure, so only these two singletons represent
     * failure.
     */
    sealed class FailedState {
        object Other: FailedState()
        object Expired: FailedState()
    }

    /**
     * Shadow and Loading both report isLoading as true, and only None reports false.
     */
    enum class LoadingState(val isLoading: Boolean) {
        None(false),
        Shadow(true),
        Loading(true)
    }

    data class RentalDialogData(val episodeId: Long)
}
