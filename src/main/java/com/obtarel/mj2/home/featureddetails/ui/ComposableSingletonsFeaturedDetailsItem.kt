/*
 * Holds five cached composable bodies, each drawing Item inside a Box filled with
 * MjColors.grayscale01, differing only in the two strings and the boolean passed. The cases are a
 * normal title and author, both strings at 100 repeated characters, an empty author, an empty
 * title, and the boolean set to true. Each body asks the composer whether to run, wraps its output
 * in a trace section when tracing is active, and otherwise skips to the group end. A no-op click
 * lambda is remembered on first composition and reused after, so Item always gets the same
 * instance. The object wraps each body once in a keyed composable lambda shared by every caller.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import com.obtarel.mj2.theme.MjColors

import kotlin.Unit

/**
 * Draws Item with a sample title and author, the boolean false and a no-op click handler over a
 * grayscale01 background.
 */
@Composable
private fun lambda524243807Content(
    composer: Composer,
    changed: Int,
) {
    // The infix and binds tighter than !=, so this reads (changed and 3) != 2; the body runs when
    // those bits differ from 2 or the composer cannot skip.
    if (composer.shouldExecute(
            changed and 0x3 != 0x2,
            changed and 0x1,
        )
    ) {
        // Trace start and end share the same guard, so with tracing off neither runs and they
        // never come unpaired.
        if (isTraceInProgress()) {
            traceEventStart(
                524243807,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsItemKt.lambda\$524243807.<anonymous> (FeaturedDetailsItem.kt:122)"
            )
        }
        // The Box paints the background behind Item, so the text is shown against the app's
        // grayscale01 color and not the default surface.
        Box(
            modifier =
                Modifier.background(
                    color = MjColors.grayscale01
                )
        ) {
            // The no-op click handler is cached across recompositions
            var onClick = composer.rememberedValue()
            // An unwritten slot reads as Composer.Empty; only then is a new lambda stored, so
            // recompositions pass Item the identical reference.
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            // The slot is typed Any?, so the stored lambda is cast back to a no-argument function;
            // 28086 is the changed-flag word forwarded to Item.
            @Suppress("UNCHECKED_CAST")
            Item(
                "家庭教師ヒットマンREBORN!",
                "天野明",
                "https://thumbnailUrl",
                false,
                onClick as Function0<Unit>,
                composer,
                28086
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // With nothing changed, the whole group is skipped and the Item from the previous pass
        // stays on screen.
        composer.skipToGroupEnd()
    }
}

/**
 * Passes 100 copies of one character as both title and author, so Item must fit text far longer
 * than the normal case.
 */
@Composable
private fun lambda838961219Content(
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
                838961219,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsItemKt.lambda\$838961219.<anonymous> (FeaturedDetailsItem.kt:138)"
            )
        }
        Box(
            modifier =
                Modifier.background(
                    color = MjColors.grayscale01
                )
        ) {
            // Remembered the same way as the first body: created once on an Empty slot, then
            // reused.
            var onClick = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            // The changed word here is 28032, not the 28086 used by the other bodies.
            @Suppress("UNCHECKED_CAST")
            Item(
                "あ".repeat(100),
                "あ".repeat(100),
                "https://thumbnailUrl",
                false,
                onClick as Function0<Unit>,
                composer,
                28032
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Passes the normal title with an empty author string, leaving Item nothing to show in the author
 * position.
 */
@Composable
private fun lambda2073323539Content(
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
                2073323539,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsItemKt.lambda\$2073323539.<anonymous> (FeaturedDetailsItem.kt:170)"
            )
        }
        Box(
            modifier =
                Modifier.background(
                    color = MjColors.grayscale01
                )
        ) {
            // Stored only when the slot is still Empty, so every recomposition reuses one lambda.
            var onClick = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            Item(
                "家庭教師ヒットマンREBORN!",
                "",
                "https://thumbnailUrl",
                false,
                onClick as Function0<Unit>,
                composer,
                28086
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Passes an empty title with the normal author, the mirror of the previous case.
 */
@Composable
private fun lambda126176720Content(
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
                126176720,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsItemKt.lambda\$126176720.<anonymous> (FeaturedDetailsItem.kt:154)"
            )
        }
        Box(
            modifier =
                Modifier.background(
                    color = MjColors.grayscale01
                )
        ) {
            // First composition stores the no-op lambda; later passes read it back unchanged.
            var onClick = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            Item(
                "",
                "天野明",
                "https://thumbnailUrl",
                false,
                onClick as Function0<Unit>,
                composer,
                28086
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/**
 * Identical to the first body except the boolean argument is true, so it shows Item in its other
 * state.
 */
@Composable
private fun lambda1958128418Content(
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
                1958128418,
                changed,
                -0x1,
                "com.obtarel.mj2.home.featureddetails.ui.ComposableSingletons\$FeaturedDetailsItemKt.lambda\$1958128418.<anonymous> (FeaturedDetailsItem.kt:186)"
            )
        }
        Box(
            modifier =
                Modifier.background(
                    color = MjColors.grayscale01
                )
        ) {
            // Same remembered no-op handler as the other bodies, created on an Empty slot only.
            var onClick = composer.rememberedValue()
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            Item(
                "家庭教師ヒットマンREBORN!",
                "天野明",
                "https://thumbnailUrl",
                true,
                onClick as Function0<Unit>,
                composer,
                28086
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
}

/** Cached composable lambdas for the featured-details item previews. */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$FeaturedDetailsItemKt` {
    /**
     * Created once, when the object loads; each key matches the trace key inside its body, and
     * tracked is false because the blocks capture no values.
     */
    internal val `lambda$524243807`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 524243807,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda524243807Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with 100-character strings.
     */
    internal val `lambda$838961219`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 838961219,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda838961219Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with the empty title.
     */
    internal val `lambda$126176720`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 126176720,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda126176720Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with the empty author.
     */
    internal val `lambda$2073323539`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 2073323539,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda2073323539Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>

    /**
     * Wraps the body with the boolean set to true.
     */
    internal val `lambda$1958128418`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1958128418,
            tracked = false,
            block = { composer: Composer, changed: Int ->
                lambda1958128418Content(composer, changed)
            }
        ) as Function2<Composer, Int, Unit>
}
