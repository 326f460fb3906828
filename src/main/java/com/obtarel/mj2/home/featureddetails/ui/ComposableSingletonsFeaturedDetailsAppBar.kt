/*
 * Holds four cached composable bodies: one draws a back-arrow icon, and the other three render
 * AppBar with a three-character title, a long title and an empty title, each with a no-op back
 * handler. Every body follows the same sequence: ask the composer whether it must run, open a
 * trace section when tracing is active, emit its UI and close the trace section, or else skip to
 * the group end. The object at the end wraps each body once in a composable lambda keyed by the
 * same number as its trace event, so callers share one instance instead of building a new lambda
 * on each composition.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

import kotlin.Unit

/**
 * Draws a back-arrow icon described as "Back"; the default mask 12 is 4 + 8, bits 2 and 3, marking
 * the third and fourth Icon arguments, so the null modifier and zero color given here are ignored
 * in favor of Icon's own values.
 */
@Composable
private fun lambda440513394Content(
    composer: Composer,
    changed: Int,
) {
    // The infix and binds tighter than != in Kotlin, so this tests (changed and 3) != 2; the body
    // runs when those low bits differ from 2 or when the composer cannot skip.
    if (composer.shouldExecute(
            changed and 0x3 != 0x2,
            changed and 0x1,
        )
    ) {
        // Start and end are guarded by the same check so they stay paired; with tracing off,
        // neither call is made.
        if (isTraceInProgress()) {
            traceEventStart(
                -440513394,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsAppBarKt.lambda\$-440513394.<anonymous> (FeaturedDetailsAppBar.kt:38)"
            )
        }
        // modifier and tint fall back to their defaults (default mask 12)
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            modifier = null,
            tint = Color(0UL),
            composer,
            48,
            12
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // When nothing changed, the previously emitted icon is kept, the whole group is skipped
        // and no trace event is written.
        composer.skipToGroupEnd()
    }
}

/**
 * Renders AppBar with a three-character title; the 54 passed last is the changed-flag word
 * forwarded to AppBar.
 */
@Composable
private fun lambda287483331Content(
    composer: Composer,
    changed: Int,
) {
    if (composer.shouldExecute(
            changed and 0x3 != 0x2,
            changed and 0x1,
        )
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                287483331,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsAppBarKt.lambda\$287483331.<anonymous> (FeaturedDetailsAppBar.kt:57)"
            )
        }
        // The no-op back handler is cached across recompositions
        var onBack = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so a new empty lambda is created and
        // stored only on the first composition; later passes hand AppBar the same instance.
        if (onBack === Composer.Empty) {
            onBack = {}
            composer.updateRememberedValue(onBack)
        }
        // The remembered slot is typed Any?, hence the unchecked cast back to a no-argument
        // function.
        @Suppress("UNCHECKED_CAST")
        AppBar("\u3042\u3042\u3042", onBack as Function0<Unit>, composer, 54)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // Skipping keeps the AppBar from the last composition unchanged.
        composer.skipToGroupEnd()
    }
}

/**
 * Same as the previous body, but the title is one character repeated many times.
 */
@Composable
private fun lambda1347928359Content(
    composer: Composer,
    changed: Int,
) {
    if (composer.shouldExecute(
            changed and 0x3 != 0x2,
            changed and 0x1,
        )
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1347928359,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsAppBarKt.lambda\$1347928359.<anonymous> (FeaturedDetailsAppBar.kt:68)"
            )
        }
        var onBack = composer.rememberedValue()
        if (onBack === Composer.Empty) {
            onBack = {}
            composer.updateRememberedValue(onBack)
        }
        @Suppress("UNCHECKED_CAST")
        AppBar(
            "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
            onBack as Function0<Unit>,
            composer,
            54
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Same again with an empty title, so AppBar is composed with no text.
 */
@Composable
private fun lambda1774594784Content(
    composer: Composer,
    changed: Int,
) {
    if (composer.shouldExecute(
            changed and 0x3 != 0x2,
            changed and 0x1,
        )
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1774594784,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsAppBarKt.lambda\$1774594784.<anonymous> (FeaturedDetailsAppBar.kt:79)"
            )
        }
        var onBack = composer.rememberedValue()
        if (onBack === Composer.Empty) {
            onBack = {}
            composer.updateRememberedValue(onBack)
        }
        @Suppress("UNCHECKED_CAST")
        AppBar("", onBack as Function0<Unit>, composer, 54)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/** Cached composable lambdas for the featured-details app bar and its previews. */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$FeaturedDetailsAppBarKt` {
    /**
     * Built once, when the object is first loaded; the key matches the trace key in the body it
     * wraps, and the block captures no values, so tracked is false.
     */
    internal val `lambda$_440513394`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -440513394,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda440513394Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with the three-character title.
     */
    internal val `lambda$287483331`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 287483331,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda287483331Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with the long repeated-character title.
     */
    internal val `lambda$1347928359`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1347928359,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda1347928359Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with the empty title.
     */
    internal val `lambda$1774594784`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1774594784,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda1774594784Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>
}
