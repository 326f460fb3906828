/*
 * Screen states for the recommended feed: Init before any fetch, Loading with its background flag,
 * Success holding the sections, and Failed.
 */
package com.obtarel.mj2.home.recommended

import com.obtarel.mj.data.repository.models.FeaturedSection

sealed class RecommendedViewState {
    object Init : RecommendedViewState()
    data class Loading(
        val background : Boolean
    ) : RecommendedViewState()
    data class Success(
        val featuredSections: List<FeaturedSection>
    ) : RecommendedViewState()
    object Failed : RecommendedViewState()
}
