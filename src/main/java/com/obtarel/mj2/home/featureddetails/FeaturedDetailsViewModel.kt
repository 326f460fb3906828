/*
 * Fetches featured details for a section through the magazine repository and exposes progress as a
 * read-only StateFlow of FeaturedDetailsState. loadData runs in viewModelScope and starts a
 * delayed loading flag alongside the fetch. When the fetch returns, it stores the result and
 * clears the flag.
 */
package com.obtarel.mj2.home.featureddetails

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obtarel.mj.data.repository.MagazineRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@HiltViewModel
class FeaturedDetailsViewModel @Inject constructor(
    private val magazineRepository: MagazineRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(FeaturedDetailsState.Init)
    val state: StateFlow<FeaturedDetailsState> = _state.asStateFlow()

    fun loadData(sectionId: Int) {
        viewModelScope.launch {
            // Only show the loading state if the fetch takes longer than LOADING_DELAY_MS
            val loadingJob = async {
                delay(LOADING_DELAY_MS)
                _state.update { it.copy(isLoading = true) }
            }

            val result = magazineRepository.fetchMagazineFeaturedDetailsGraphQl(sectionId)

            // Cancelling the pending timer stops a fast fetch from ever setting isLoading to true,
            // for example a fetch taking 120 ms against the 300 ms delay.
            if (loadingJob.isActive) {
                loadingJob.cancel()
            }

            // isLoading is set to false in the same update as the result, so a slow fetch that
            // already showed loading ends in one state change.
            _state.update {
                it.copy(
                    isLoading = false,
                    result = result,
                )
            }
        }
    }

    companion object {
        private const val LOADING_DELAY_MS = 300L
    }
}
