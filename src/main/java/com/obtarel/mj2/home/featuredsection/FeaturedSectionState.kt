/*
 * Models the four states of the featured-section screen; only Success carries data, namely the
 * FeaturedSection that was found.
 */
package com.obtarel.mj2.home.featuredsection

import com.obtarel.mj.data.repository.models.FeaturedSection

sealed class FeaturedSectionState {

    object Init : FeaturedSectionState()

    object Loading : FeaturedSectionState()

    object Failed : FeaturedSectionState()

    data class Success(
        val featuredSection: FeaturedSection
    ) : FeaturedSectionState()
}
