/*
 * Builds the app bar settings from the indies and store switches, asking for the indies update
 * flag only when indies is on and mapping each switch to its Show or Hide state.
 */
package com.obtarel.mj2.home.home

import javax.inject.Inject

/**
 * Fetch settings for the app bar, consisted of 'indies' status and 'store' status.
 */
class FetchAppBarSettingsUseCase @Inject constructor(
    private val fetchStoreOnUseCase: FetchStoreOnUseCase,
    private val fetchIndiesOnUseCase: FetchIndiesOnUseCase,
    private val fetchIndiesUpdateUseCase: FetchIndiesUpdateUseCase
) {
    suspend operator fun invoke(): HomeScreenState.AppBarSettings {
        val indiesEnabled = fetchIndiesOnUseCase.invoke()
        // With indies off the update fetch is skipped and the flag defaults to false, which Hide
        // does not use anyway.
        val indiesUpdate = if (indiesEnabled) fetchIndiesUpdateUseCase.invoke() else false
        val storeEnabled = fetchStoreOnUseCase.invoke()
        return HomeScreenState.AppBarSettings(
            if (indiesEnabled) {
                HomeScreenState.AppBarSettings.Indies.Show(indiesUpdate)
            } else {
                HomeScreenState.AppBarSettings.Indies.Hide
            },
            if (storeEnabled) {
                HomeScreenState.AppBarSettings.Store.Show
            } else {
                HomeScreenState.AppBarSettings.Store.Hide
            }
        )
    }
}
