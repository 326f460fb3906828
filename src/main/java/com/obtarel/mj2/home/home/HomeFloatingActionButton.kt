/*
 * Shows the home screen's floating action button and hides it with a fade-and-scale animation once
 * the top app bar has mostly collapsed. The scroll-aware overload wraps the plain pink button, and
 * the preview renders that plain button directly.
 */
package com.obtarel.mj2.home.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.FloatingActionButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

@Composable
internal fun HomeFloatingActionButton(onClick: () -> Unit = {}) {
    FloatingActionButton(
        onClick = onClick,
        backgroundColor = Color(0xFFFC6084),
        content = HomeFloatingActionButtonSingletons.favoriteIcon,
    )
}

@Composable
fun HomeFloatingActionButton(scrollBehavior: TopAppBarScrollBehavior, onClick: () -> Unit) {
    // derivedStateOf reads the collapse fraction on every scroll change but recomposes only when
    // the result flips. For example, collapsedFraction 0.5 keeps the button shown, while 0.8 hides
    // it.
    val visible by remember {
        derivedStateOf { scrollBehavior.state.collapsedFraction < 0.7f }
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        HomeFloatingActionButton(onClick = onClick)
    }
}

@Preview
@Composable
fun HomeFloatingActionButtonPreview() {
    MjTheme {
        // Uses the default no-op click handler, since the preview has no action to run.
        HomeFloatingActionButton()
    }
}
