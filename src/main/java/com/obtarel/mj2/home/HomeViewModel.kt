/*
 * Holds the home screen's one-off signals and forwards app-launch logging to a use case. The
 * reload and open-featured signals are StateFlows set to Unit and reset to null by the matching
 * consume call, so a collector must consume after acting or the signal stays pending for the next
 * collector. Requests to open a featured section or an episode list go through SharedFlows with no
 * replay, so an emission made while nothing collects is dropped.
 */
package com.obtarel.mj2.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj2.home.home.SendLaunchLogsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val sendLaunchLogsUseCase: SendLaunchLogsUseCase,
) : ViewModel() {
    private val _reloadFeaturedEvent: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val reloadFeaturedEvent: StateFlow<Unit?> = _reloadFeaturedEvent.asStateFlow()
    private val _reloadUpdatedEvent: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val reloadUpdatedEvent: StateFlow<Unit?> = _reloadUpdatedEvent.asStateFlow()
    private val _onOpenFeatured: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val onOpenFeatured: StateFlow<Unit?> = _onOpenFeatured.asStateFlow()
    /**
     * Fed only by openFeaturedSection, so the values it carries are section ids.
     */
    private val _openFeaturedComicId = MutableSharedFlow<Long?>()
    val openFeaturedComicId: SharedFlow<Long?> = _openFeaturedComicId.asSharedFlow()
    private val _openEpisodeListMangaId = MutableSharedFlow<Long>()
    val openEpisodeListMangaId: SharedFlow<Long> = _openEpisodeListMangaId.asSharedFlow()
    private val _loadRecommendedCompleteEvent = MutableStateFlow<List<FeaturedSection>?>(null)
    /** The sections of the last finished recommended-page load; null before one or after a failure. */
    val loadRecommendedCompleteEvent: StateFlow<List<FeaturedSection>?> =
        _loadRecommendedCompleteEvent.asStateFlow()

    fun logAppLaunch() {
        // Runs in viewModelScope, so the send is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { sendLaunchLogsUseCase() }
    }

    fun openFeatured() {
        viewModelScope.launch {
            _onOpenFeatured.update { Unit }
        }
    }

    /** Asks the home screen to open the details of a featured section. */
    fun openFeaturedSection(sectionId: Long) {
        viewModelScope.launch { _openFeaturedComicId.emit(sectionId) }
    }

    /** Asks the home screen to open the episode list of a manga. */
    fun openEpisodeList(mangaId: Long) {
        viewModelScope.launch { _openEpisodeListMangaId.emit(mangaId) }
    }

    /** Told by the recommended page after each load, with null when the load failed. */
    fun loadRecommendedComplete(featuredSections: List<FeaturedSection>?) {
        // This is set directly, not inside a coroutine. StateFlow does not re-emit a value equal
        // to the current one, so reporting the same result twice in a row reaches collectors once.
        _loadRecommendedCompleteEvent.update { featuredSections }
    }

    /**
     * Because StateFlow skips equal values, calling this twice before the consume calls delivers
     * only one reload. Consuming resets each flow to null so that the next Unit is seen again.
     */
    fun reloadChildren() {
        _reloadFeaturedEvent.update { Unit }
        _reloadUpdatedEvent.update { Unit }
    }

    fun consumeReloadFeaturedEvent() {
        _reloadFeaturedEvent.update { null }
    }

    fun consumeReloadUpdatedEvent() {
        _reloadUpdatedEvent.update { null }
    }

    fun consumeOpenFeaturedEvent() {
        viewModelScope.launch {
            _onOpenFeatured.update { null }
        }
    }
}
