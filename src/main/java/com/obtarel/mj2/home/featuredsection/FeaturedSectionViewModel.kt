/*
 * Loads one featured section through the magazine repository and publishes progress as a
 * FeaturedSectionState stream that starts at Init. Each fetchSection call sets Loading, fetches
 * the whole feature list on the IO dispatcher, then picks the section whose id matches.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obtarel.mj.data.repository.MagazineRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FeaturedSectionViewModel @Inject constructor(
    private val magazineRepository: MagazineRepository
) : ViewModel() {

    private val _state = MutableStateFlow<FeaturedSectionState>(FeaturedSectionState.Init)
    val state: StateFlow<FeaturedSectionState> = _state.asStateFlow()

    fun fetchSection(sectionId: Long, forceReload: Boolean) {
        viewModelScope.launch {
            _state.value = FeaturedSectionState.Loading

            // Any exception from the fetch becomes null, so a failed request and a missing section
            // id both end in Failed.
            val features = runCatching {
                withContext(Dispatchers.IO) {
                    magazineRepository.fetchMagazineFeatures(forceReload)
                }
            }.getOrNull()

            val section = features?.firstOrNull { it.id == sectionId }
            _state.value = if (section == null) {
                FeaturedSectionState.Failed
            } else {
                FeaturedSectionState.Success(section)
            }
        }
    }
}
