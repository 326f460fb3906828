/*
 * Immutable snapshot the home screen renders; every field has a default, so HomeScreenState() is
 * the loading state before anything has been fetched.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.repository.models.InformationPopup

data class HomeScreenState(
    val isLoading: Boolean = true,
    val appBarSettings: AppBarSettings = AppBarSettings(),
    val initialSelectedTab: SelectedTab = SelectedTab.Featured,
    val informationPopup: InformationPopup? = null
) {
    /**
     * Entry order matters, because the view model turns stored ordinals into these entries by
     * index.
     */
    enum class SelectedTab {
        Featured,
        Updated
    }

    data class AppBarSettings(
        val indies: Indies = Indies.Hide,
        val store: Store = Store.Hide,
    ) {
        sealed class Indies {
            data object Hide : Indies()
            data class Show(val hasNew: Boolean) : Indies()
        }

        sealed class Store {
            data object Hide : Store()
            data object Show : Store()
        }
    }
}
