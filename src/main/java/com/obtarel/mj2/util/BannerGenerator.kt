/*
 * Picks one Banner at random among those whose start and end times both include the given moment,
 * or null if none do.
 */
package com.obtarel.mj2.util

import java.util.Date
import kotlin.random.Random

class BannerGenerator {
    fun generateBanner(now: Date): Banner? {
        val banners = Banner.values()
        val bHappen = banners.filter { now >= it.startTime }
        val bExpire = bHappen.filter { now <= it.endTime }
        // Each live banner has an equal chance.
        return if (bExpire.isEmpty()) null else bExpire[Random.nextInt(bExpire.size)]
    }
}
