/*
 * Fetches featured magazine data through the repository and publishes it as a FeaturedState
 * stream. A call to loadData is ignored while an earlier load is still running. Otherwise it can
 * mark the state as loading, then stores the result, clears the flag and runs the first-launch use
 * case.
 */
package com.obtarel.mj2.home.featured

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.repository.MagazineRepository
import com.obtarel.mj2.home.home.ProcessFirstLaunchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [FeaturedViewModel] は [MagazineRepository] を経由してGraphQl APIにMagazineの特集を問い合わせ、
 * 結果を[FeaturedState]に反映する
 */
@HiltViewModel
class FeaturedViewModel @Inject constructor(
  private val magazineRepository: MagazineRepository,
  private val processFirstLaunchUseCase: ProcessFirstLaunchUseCase,
) : ViewModel() {

  private var loadingJob: Job? = null

  private val _state: MutableStateFlow<FeaturedState> = MutableStateFlow(FeaturedState.Init)
  val state: StateFlow<FeaturedState> = _state.asStateFlow()

  fun loadData(showLoading: Boolean) {
    // Comparing with true handles a null job: before the first load the comparison is false, so
    // loading goes ahead.
    if (true == loadingJob?.isActive) return

    loadingJob = viewModelScope.launch {
      if (showLoading) _state.update { it.copy(isLoading = true) }

      val result = magazineRepository.fetchMagazineFeaturesGraphQl()

      _state.update { it.copy(isLoading = false, result = result) }

      // This runs only after the fetched result has been stored in the state.
      processFirstLaunchUseCase()
    }
  }
}
