/*
 * Holds the featured details screen state: a loading flag and the query outcome, where a null
 * result, as in Init, means no fetch has finished.
 */
package com.obtarel.mj2.home.featureddetails

import androidx.compose.runtime.internal.StabilityInferred

import com.obtarel.mj.FeaturedDetailsQuery

import kotlin.Result

@StabilityInferred(parameters = 0)
data class FeaturedDetailsState(
    val isLoading: Boolean,
    val result: Result<FeaturedDetailsQuery.Data>?,
) {
    companion object {
        val Init = FeaturedDetailsState(
            isLoading = false,
            result = null,
        )
    }
}
