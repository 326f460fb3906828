/*
 * Sorts an episode into one lifecycle state by comparing a given time with its available,
 * published and expired dates. Once the expired date has passed, it looks at purchase and coin
 * rental data instead. The three fromEpisode overloads run the same checks in the same order on
 * three episode models, so any rule change must be made in all three.
 */
package com.obtarel.mj.data.repository.models

import java.util.Date

sealed class EpisodeLifecycle {
    object BeforeAvailable : EpisodeLifecycle()
    object BeforePublished : EpisodeLifecycle()
    object Available : EpisodeLifecycle()
    object Purchased : EpisodeLifecycle()
    /**
     * The only state that carries data: the date rentalExpireDate returned for the same now.
     */
    data class Renting(val expiredDate: Date) : EpisodeLifecycle()
    object CanRent : EpisodeLifecycle()
    object Unavailable : EpisodeLifecycle()

    companion object {
        fun fromEpisode(now: Date, episode: com.obtarel.mj.data.repository.models.ViewerEpisode.EpisodeHead): EpisodeLifecycle {
            // Branches are tested top to bottom, so an episode not yet available gives
            // BeforeAvailable whatever its later dates are. Date.before is strict, so when now
            // equals availableDate the first branch does not match.
            return when {
                now.before(episode.availableDate) -> BeforeAvailable
                now.before(episode.publishedDate) -> BeforePublished
                // Ownership is checked only when expiredDate is strictly before now. When now
                // equals expiredDate, the result is Available.
                episode.expiredDate.before(now) -> {
                    when {
                        // A recorded purchase date wins over an active rental.
                        episode.coinRentalStatus?.purchasedDate != null -> Purchased
                        episode.rentalExpireDate(now) != null -> Renting(episode.rentalExpireDate(now)!!)
                        // This null check lets the next branch call canRent without a safe call. A
                        // missing rental status gives Unavailable.
                        episode.coinRentalStatus == null -> Unavailable
                        episode.coinRentalStatus.canRent(now) -> CanRent
                        else -> Unavailable
                    }
                }
                else -> Available
            }
        }

        /**
         * Same rules as the EpisodeHead overload, applied to a ViewerEpisode.
         */
        fun fromEpisode(now: Date, episode: com.obtarel.mj.data.repository.models.ViewerEpisode): EpisodeLifecycle {
            return when {
                now.before(episode.availableDate) -> BeforeAvailable
                now.before(episode.publishedDate) -> BeforePublished
                episode.expiredDate.before(now) -> {
                    when {
                        episode.coinRentalStatus?.purchasedDate != null -> Purchased
                        episode.rentalExpireDate(now) != null -> Renting(
                            episode.rentalExpireDate(
                                now
                            )!!
                        )
                        episode.coinRentalStatus == null -> Unavailable
                        episode.coinRentalStatus.canRent(now) -> CanRent
                        else -> Unavailable
                    }
                }
                else -> Available
            }
        }


        /**
         * Same rules again, for an episode list item.
         */
        fun fromEpisode(
            now: Date,
            episode: EpisodeList.Episode
        ): EpisodeLifecycle {
            return when {
                now.before(episode.availableDate) -> BeforeAvailable
                now.before(episode.publishedDate) -> BeforePublished
                episode.expiredDate.before(now) -> {
                    when {
                        episode.coinRentalStatus?.purchasedDate != null -> Purchased
                        episode.rentalExpireDate(now) != null -> Renting(
                            episode.rentalExpireDate(
                                now
                            )!!
                        )
                        episode.coinRentalStatus == null -> Unavailable
                        episode.coinRentalStatus.canRent(now) -> CanRent
                        else -> Unavailable
                    }
                }
                else -> Available
            }
        }
    }
}
