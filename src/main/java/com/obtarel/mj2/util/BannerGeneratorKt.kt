/*
 * Defines a private file-level cutoff instant from the default Calendar.
 */
@file:JvmName("BannerGeneratorKt")

package com.obtarel.mj2.util

import java.util.Calendar
import java.util.Date

/**
 * set() keeps the current milliseconds, so the instant shifts slightly per run.
 */
private val limit = Calendar.getInstance().apply {
    set(2022, Calendar.APRIL, 8, 23, 59, 59)
}.time
