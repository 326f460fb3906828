package com.obtarel.mj2.util

import java.util.Date

/**
 * Time-limited banners that BannerGenerator picks from: each is shown from startTime to endTime,
 * both inclusive. The tree names no banner campaign, so there are no entries and
 * BannerGenerator.generateBanner returns null.
 */
enum class Banner(val startTime: Date, val endTime: Date)
