/*
 * Loads the featured sections for the recommended screen on an IO coroutine. Each step is
 * published as a RecommendedViewState through a StateFlow that the screen observes.
 */
package com.obtarel.mj2.home.recommended

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.repository.MagazineRepository
import com.obtarel.mj2.util.logTag
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class RecommendedViewModel @Inject constructor(
    private val magazineRepository : MagazineRepository
    ) : ViewModel() {
    private val _viewState = MutableStateFlow<RecommendedViewState>(RecommendedViewState.Init)
    val viewState: StateFlow<RecommendedViewState> = _viewState



    fun fetchFeaturedSections(){
        // A refresh after Success counts as background loading, while a first load or a retry
        // after Failed does not. A call made while Loading returns without starting another fetch.
        val isBackground = when(_viewState.value){
            is RecommendedViewState.Init,
            is RecommendedViewState.Failed -> false
            is RecommendedViewState.Success -> true
            is RecommendedViewState.Loading -> return
        }
        _viewState.value = RecommendedViewState.Loading(background = isBackground)

        viewModelScope.launch(Dispatchers.IO) {
            // An exception from the repository is logged and turns into Failed, and the coroutine
            // stops there.
            val featuredSections = try {
                magazineRepository.fetchMagazineFeatures()
            } catch (e :Exception) {
                Timber.tag(this@RecommendedViewModel.logTag).e(e)
                _viewState.value = RecommendedViewState.Failed
                return@launch
            }

            // A null result also becomes Failed.
            _viewState.value = featuredSections?.let { RecommendedViewState.Success(it) } ?: RecommendedViewState.Failed

        }
    }
}
