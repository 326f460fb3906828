package com.obtarel.mj2.home.updated

import com.obtarel.mj.data.repository.models.Updates
import java.util.Date

data class UpdatedViewState(
    val loadState: LoadState = LoadState.Init,
    val data: Data? = null
) {
    data class Data(
        val updatedDataLists: List<UpdatedDataList>,
        val isAdOn: Boolean,
    ) {
        data class UpdatedDataList(
            val date: Date,
            val updatedDataList: List<UpdatedData>
        )
    }

    /**
     * A finished load as the day pages of the View-based updated tab (UpdatedListFragment) read it:
     * the fetched updates, whether ads are on, and whether pages already showing a list must
     * rebuild it (a load after an earlier success).
     */
    data class Success(
        val updates: Updates,
        val isAdOn: Boolean,
        val shouldReloadTabs: Boolean,
    )

    sealed class LoadState {
        /**
         * When silent is true, loading runs without a visible indicator.
         */
        data class Loading(val silent: Boolean) : LoadState()
        data object Success : LoadState()
        data object Failed : LoadState()
        /**
         * Init is the default state before any load starts, while data is still null.
         */
        data object Init : LoadState()
    }
}
