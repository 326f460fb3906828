/*
 * Result of a rental status lookup: success with both statuses, or one of three error objects.
 */
package com.obtarel.mj2.episodelist

import com.obtarel.mj.data.repository.models.EpisodeRentalStatus

sealed class RentalStatusResult {
    object InvalidUserError: RentalStatusResult()

    /**
     * A status is null when its lookup ended in a not-sale error.
     */
    data class Success(
        val freeRentalStatus: EpisodeRentalStatus?,
        val movieRentalStatus: EpisodeRentalStatus?
    ): RentalStatusResult()

    object NotSaleError: RentalStatusResult()

    object OtherError: RentalStatusResult()
}
