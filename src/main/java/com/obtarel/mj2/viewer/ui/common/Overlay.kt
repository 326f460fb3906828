/*
 * Draws the reader's overlay above the page content: a top bar with title, back button and a
 * two-item menu, a bottom page slider, and a centered reading-direction icon. Overlay reads two
 * visibility flags from OverlayState and fades the toolbar pair and the icon in and out
 * separately. Header and Footer are composed only while the toolbar flag is true, so their
 * remembered state starts over each time they reappear. Footer reports its measured height back
 * through OverlayState.setFooterHeight, and reports a picked page through onPageChange only when a
 * slider gesture ends.
 */
package com.obtarel.mj2.viewer.ui.common

import android.content.Context
import android.view.Surface
import android.view.WindowManager
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.viewer.ViewerViewState
import kotlin.math.roundToInt

/**
 * Shared by both crossfades, so the toolbar and the direction icon fade at the same speed.
 */
private const val OVERLAY_TOGGLE_DURATION_MS = 400

/**
 * Stateless apart from overlayState: page, title and mode come from the caller, and every user
 * action goes out through the callbacks unchanged, except footer height, which goes to
 * overlayState.
 */
@Composable
fun Overlay(
    title: String,
    subtitle: String,
    currentPageIndex: Int,
    pageCount: Int,
    direction: ScrollDirection,
    mode: ViewerViewState.ViewContent.ViewerSettings.ViewerMode,
    overlayState: OverlayState,
    onBackClick: () -> Unit,
    onFirstMenuClick: () -> Unit,
    onSecondMenuClick: () -> Unit,
    onPageChange: (Int) -> Unit,
) {
    // Reading through the delegate subscribes Overlay to these states, so toggling them in
    // OverlayState recomposes it and retargets the crossfades.
    val showToolbar by overlayState.toolbarVisible
    val showDirectionIndicator by overlayState.directionIndicatorVisible
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // When show is false nothing is emitted, so Header and Footer leave composition once the
        // fade-out ends; the open menu and the slider position are then lost and rebuilt from
        // currentPageIndex on the next show.
        Crossfade(
            targetState = showToolbar,
            animationSpec = tween(durationMillis = OVERLAY_TOGGLE_DURATION_MS, delayMillis = 0),
            label = "show_toolbar"
        ) { show ->
            if (show) {
                // SpaceBetween in a full-size column pins Header to the top edge and Footer to the
                // bottom edge, leaving the middle free for the page below.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Header(
                        title = title,
                        subtitle = subtitle,
                        mode = mode,
                        onBackClick = onBackClick,
                        onFirstMenuClick = onFirstMenuClick,
                        onSecondMenuClick = onSecondMenuClick,
                    )
                    // The height callback forwards raw pixel heights, not dp, to overlayState.
                    Footer(
                        pageCount = pageCount,
                        direction = direction,
                        currentPageIndex = currentPageIndex,
                        onPageChange = onPageChange,
                        onHeightChange = { height ->
                            overlayState.setFooterHeight(height)
                        }
                    )
                }
            }
        }
        // Aligned to the screen center independently of the toolbar fade, so the icon can show
        // while the toolbar is hidden.
        Crossfade(
            targetState = showDirectionIndicator,
            modifier = Modifier.align(Alignment.Center),
            animationSpec = tween(durationMillis = OVERLAY_TOGGLE_DURATION_MS, delayMillis = 0),
            label = "show_indicator"
        ) { show ->
            if (show) {
                // As an expression this when must be exhaustive, so these two branches cover every
                // ViewerMode; a new mode needs its own icon here.
                val id = when (mode) {
                    ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Horizontal -> R.drawable.ic_direction_h
                    ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical -> R.drawable.ic_direction_v
                }
                Image(
                    painter = painterResource(id),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Top bar with title and subtitle cut to one line each, a back button, and an overflow menu whose
 * two items close the menu before calling their callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Header(
    title: String,
    subtitle: String,
    mode: ViewerViewState.ViewContent.ViewerSettings.ViewerMode,
    onBackClick: () -> Unit,
    onFirstMenuClick: () -> Unit,
    onSecondMenuClick: () -> Unit,
) {
    // The menu's open flag lives only as long as Header is composed, so hiding the toolbar resets
    // it to closed.
    val isOpenMenu = remember { mutableStateOf(false) }
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MjTypography.whale.copy(fontWeight = FontWeight.Medium)
                )
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MjTypography.clownfish,
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(onClick = { isOpenMenu.value = !isOpenMenu.value }) {
                Icon(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                )
            }
            DropdownMenu(
                expanded = isOpenMenu.value,
                onDismissRequest = { isOpenMenu.value = false },
                modifier = Modifier.background(MjColors.grayscale01)
            ) {
                // Closing the menu first means it is already dismissed when onFirstMenuClick runs.
                DropdownMenuItem(
                    onClick = {
                        isOpenMenu.value = false
                        onFirstMenuClick()
                    },
                    text = ComposableSingletonsOverlayKt.reloadText
                )
                // The label names the mode the viewer will switch to, not the current one, since
                // onSecondMenuClick toggles the mode.
                DropdownMenuItem(
                    onClick = {
                        isOpenMenu.value = false
                        onSecondMenuClick()
                    },
                    text = {
                        Text(
                            text = when (mode) {
                                // Horizontal mode offers the vertical-reading option, and Vertical
                                // offers the horizontal one.
                                ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Horizontal -> "縦読みに変更"
                                ViewerViewState.ViewContent.ViewerSettings.ViewerMode.Vertical -> "横読みに変更"
                            },
                            style = MjTypography.orca
                        )
                    }
                )
            }
        },
        expandedHeight = 56.dp,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MjColors.primaryMagazine,
            scrolledContainerColor = MjColors.primaryMagazine,
            navigationIconContentColor = MjColors.grayscale01,
            titleContentColor = MjColors.grayscale01,
            actionIconContentColor = MjColors.grayscale01,
        ),
    )
}

/**
 * Page slider with a one-based page label above it. The slider and label keep local state keyed to
 * currentPageIndex, so a new index from the caller resets both.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Footer(
    pageCount: Int,
    direction: ScrollDirection,
    currentPageIndex: Int,
    onPageChange: (Int) -> Unit,
    onHeightChange: (Int) -> Unit,
) {
    // Keyed on currentPageIndex: when the caller moves to another page this state is recreated
    // with the new index, dropping any stale preview.
    val previewPageIndex = remember(currentPageIndex) { mutableIntStateOf(currentPageIndex) }
    Column(
        modifier = Modifier.onGloballyPositioned {
            // Called on every layout pass that positions the column, so the same height may be
            // reported many times.
            onHeightChange(it.size.height)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Converts the zero-based index for display: index 0 shows as page 1.
        PageLabel(
            index = previewPageIndex.intValue + 1,
            pageCount = pageCount,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The inset paddings come before the background, so the colored strip is only the 46 dp
        // band; the empty clickable makes the bar itself a click target.
        Box(
            modifier = Modifier
                .padding(WindowInsets.statusBars.asPaddingValues())
                .padding(WindowInsets.navigationBars.asPaddingValues())
                .height(46.dp)
                .background(MjColors.primaryMagazine)
                .padding(horizontal = 12.dp)
                .clickable { },
            contentAlignment = Alignment.TopStart,
        ) {
            // Mapping RightToLeft to Rtl mirrors the slider, putting page 0 at the right end so
            // dragging follows the reading direction.
            val layoutDirection = when (direction) {
                ScrollDirection.LeftToRight -> LayoutDirection.Ltr
                ScrollDirection.RightToLeft -> LayoutDirection.Rtl
            }
            CompositionLocalProvider(
                LocalLayoutDirection provides layoutDirection,
                LocalRippleConfiguration provides null,
            ) {
                // Float slider position, reset to currentPageIndex whenever that key changes, like
                // previewPageIndex.
                val sliderPageIndex = remember(currentPageIndex) {
                    mutableFloatStateOf(currentPageIndex.toFloat())
                }
                val sliderColors = SliderDefaults.colors(
                    thumbColor = MjColors.grayscale01,
                    activeTrackColor = MjColors.grayscale01,
                    inactiveTrackColor = Color(0xFF83C0D5),
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent,
                )
                // A range of 0 to pageCount - 1 with pageCount - 2 steps gives one stop per page:
                // for 10 pages the range is 0..9 and 8 inner steps plus the two ends make 10
                // stops. With one page the range is 0..0 and steps is 0.
                Slider(
                    value = sliderPageIndex.floatValue,
                    onValueChange = { offset ->
                        // The preview takes the slider value from before this change.
                        previewPageIndex.intValue = sliderPageIndex.floatValue.roundToInt()
                        sliderPageIndex.floatValue = offset
                    },
                    valueRange = 0.toFloat()..(pageCount - 1).toFloat(),
                    steps = (pageCount - 2).coerceAtLeast(0),
                    onValueChangeFinished = {
                        val pageIndex = sliderPageIndex.floatValue.roundToInt()
                        previewPageIndex.intValue = pageIndex
                        onPageChange(pageIndex)
                    },
                    colors = sliderColors,
                    modifier = Modifier.edgePaddingModifier(),
                )
            }
        }
    }
}

/**
 * Pads the receiver on one side when the display is turned: ROTATION_90 adds end padding and
 * ROTATION_270 adds start padding, both taken from TopAppBar's default window insets; other
 * rotations return the receiver unchanged. Start and end resolve against the current
 * LocalLayoutDirection, so inside Footer's Rtl provider end padding lands on the left edge.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Modifier.edgePaddingModifier(): Modifier {
    val windowInsets = TopAppBarDefaults.windowInsets.asPaddingValues()
    val context = LocalContext.current
    val direction = LocalLayoutDirection.current
    // Rotation is read from the window manager during composition and is not observed, so the
    // padding only follows a rotation when this composable is recomposed.
    val buttonHoleRotation = (
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    )
        .defaultDisplay
        .rotation
    return when (buttonHoleRotation) {
        Surface.ROTATION_90 -> this.padding(
            end = windowInsets.calculateEndPadding(direction),
        )
        Surface.ROTATION_270 -> this.padding(
            start = windowInsets.calculateStartPadding(direction),
        )
        else -> this
    }
}
