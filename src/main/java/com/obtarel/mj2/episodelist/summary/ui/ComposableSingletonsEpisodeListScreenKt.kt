/*
 * Holds four composable blocks as shared, object-wide instances: a back-arrow icon, a store icon
 * tinted grayscale01, and two AppBar previews that differ only in the third argument. Each block
 * is wrapped once by composableLambdaInstance with a fixed key and cast to a Function2 of Composer
 * and Int. Callers reach it through the matching internal getter, so every use shares the same
 * object.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

// Shared composable lambdas used by the episode list screen and its app bar previews.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsEpisodeListScreenKt {
    /**
     * With tracked set to false, the instance does not record the scopes that invoke it, which
     * suits a block that captures no changing state.
     */
    private val lambda1423271184 = composableLambdaInstance(
        key = 1423271184,
        tracked = false,
        block = @Composable {
            Icon(
                Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
    ) as Function2<Composer, Int, Unit>

    private val lambda562403434 = composableLambdaInstance(
        key = 562403434,
        tracked = false,
        block = @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_store),
                contentDescription = "Store",
                tint = MjColors.grayscale01
            )
        }
    ) as Function2<Composer, Int, Unit>

    private val lambda495712145 = composableLambdaInstance(
        key = 495712145,
        tracked = false,
        block = @Composable {
            // remember keeps one no-op lambda per call site across recompositions, so AppBar gets
            // the same callback object each time.
            val onBackClick: () -> Unit = remember { {} }
            val onActionClick: () -> Unit = remember { {} }
            AppBar(
                0L,
                onBackClick,
                onActionClick
            )
        }
    ) as Function2<Composer, Int, Unit>

    private val lambda626222534 = composableLambdaInstance(
        key = -626222534,
        tracked = false,
        block = @Composable {
            // Passing null as the third argument covers the case with no action callback, unlike
            // the block above that supplies one.
            val onBackClick: () -> Unit = remember { {} }
            AppBar(
                0L,
                onBackClick,
                null
            )
        }
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$1423271184`: Function2<Composer, Int, Unit>
        get() = lambda1423271184

    internal val `lambda$562403434`: Function2<Composer, Int, Unit>
        get() = lambda562403434

    internal val `lambda$495712145`: Function2<Composer, Int, Unit>
        get() = lambda495712145

    /**
     * The key is -626222534; the private field name drops the minus sign but this getter's name
     * keeps it.
     */
    internal val `lambda$-626222534`: Function2<Composer, Int, Unit>
        get() = lambda626222534
}
