package com.obtarel.mj2.home.updated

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
