/*
 * Renders the page shown at the end of an episode in the viewer, in a landscape and a portrait
 * layout. Both layouts stack an optional next-volume button above a row that holds a favorite
 * toggle and a share action, split by a thin vertical divider. Portrait also puts an image block
 * above them: either a cover loaded from a URL or an Android view supplied by the caller, chosen
 * by the page's image type. Presses and taps that reach the column are reported through callbacks.
 * All page state and actions come from the caller, except the favorite debounce timestamp, which
 * is kept locally.
 */
package com.obtarel.mj2.viewer.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj2.episodelist.summary.ui.PrimaryButton
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.viewer.ViewerViewState

/**
 * Same as the portrait layout but without the image block, so a change to the shared parts usually
 * has to be made in both functions.
 */
@Composable
fun EndPageLandscape(
    page: ViewerViewState.ViewContent.EndPage,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTapMiddle: () -> Unit,
    onNextClick: () -> Unit,
    onFavoriteClick: (isAddingFavorite: Boolean) -> Unit,
    onShareClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // On touch-down, onPress always fires first. A release leads to onTap, which calls
                // onPressEventFinished after onTapMiddle. A cancelled press makes tryAwaitRelease
                // return false and ends the event there, so each press is finished exactly once.
                // Because pointerInput is keyed on Unit, this block is not restarted when the
                // callbacks change.
                detectTapGestures(
                    onPress = {
                        onPress()
                        // A cancelled press (e.g. turned into a drag) still ends the press event
                        if (!tryAwaitRelease()) onPressEventFinished()
                    },
                    onTap = {
                        onTapMiddle()
                        onPressEventFinished()
                    }
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button and the spacer after it appear only when nextButton is non-null, so there is
        // no empty gap without it. The button fills narrow screens but stops at 280dp.
        page.nextButton?.also { button ->
            PrimaryButton(
                text = stringResource(R.string.viewer_endpage_next_button_label),
                subText = button.volume,
                enabled = true,
                onClick = onNextClick,
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // With IntrinsicSize.Min the row is only as tall as its tallest child. The fillMaxHeight
        // divider below therefore matches the favorite and share rows instead of stretching to the
        // full column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The two side boxes have equal weight and split the leftover width evenly, which
            // keeps the divider centred. Favorite sits against the divider's left side and share
            // against its right, each 16dp away.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Favorite(
                    isFavorite = page.isFavorite,
                    onClick = onFavoriteClick,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(MjColors.grayscale07)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Share(
                    onClick = onShareClick,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
        }
    }
}

/**
 * The view parameter is the caller's own instance and is used only when the image type is Ad.
 */
@Composable
fun EndPagePortrait(
    page: ViewerViewState.ViewContent.EndPage,
    view: View,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTapMiddle: () -> Unit,
    onNextClick: () -> Unit,
    onFavoriteClick: (isAddingFavorite: Boolean) -> Unit,
    onShareClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        onPress()
                        // A cancelled press (e.g. turned into a drag) still ends the press event
                        if (!tryAwaitRelease()) onPressEventFinished()
                    },
                    onTap = {
                        onTapMiddle()
                        onPressEventFinished()
                    }
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A cover URL is loaded at full width, with the placeholder drawable shown until it
        // arrives. The Ad case embeds the given view instead.
        when (val imageType = page.imageType) {
            is ViewerViewState.ViewContent.EndPage.ImageType.CoverImage -> {
                AsyncImage(
                    model = imageType.imageUrl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = painterResource(R.drawable.ic_error_sorry)
                )
            }
            ViewerViewState.ViewContent.EndPage.ImageType.Ad -> {
                // The factory runs each time this AndroidView enters composition and returns the
                // same View object every time. Android throws when a view that already has a
                // parent is added to another, which is why the detach comes first.
                AndroidView(
                    factory = { context ->
                        // The ad view may still be attached to a previous parent
                        (view.parent as? ViewGroup)?.removeView(view)
                        view
                    }
                )
            }
        }
        // This gap follows the image in both cases, whether or not a next button is present.
        Spacer(modifier = Modifier.height(16.dp))
        page.nextButton?.also { button ->
            PrimaryButton(
                text = stringResource(R.string.viewer_endpage_next_button_label),
                subText = button.volume,
                enabled = true,
                onClick = onNextClick,
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Favorite(
                    isFavorite = page.isFavorite,
                    onClick = onFavoriteClick,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(MjColors.grayscale07)
            )

            Spacer(modifier = Modifier.width(16.dp))
            // Mirrors the favorite box: equal weight and start alignment, so the share action hugs
            // the divider from the right.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Share(
                    onClick = onShareClick,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
        }
    }
}

/**
 * onClick receives the requested new state, the negation of isFavorite. The icon only changes once
 * the caller feeds an updated isFavorite back in.
 */
@Composable
private fun Favorite(
    isFavorite: Boolean,
    onClick: (isSetFavorite: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions and seeded with the time of first composition. Taps in the first
    // 600 ms after the toggle appears are therefore ignored as well.
    val lastClicked = remember { mutableLongStateOf(System.currentTimeMillis()) }

    Row(
        modifier = modifier.clickable {
            // Ignore repeated taps within 600 ms
            val currentTime = System.currentTimeMillis()
            // Example: composed at t=1000, a tap at 1400 gives 400 and is dropped. A tap at 1700
            // gives 700 and is accepted, which sets the stamp to 1700, so the next accepted tap is
            // at 2300 or later.
            if (currentTime - lastClicked.longValue >= 600L) {
                lastClicked.longValue = currentTime
                // Only accepted taps update the stamp. Rejected taps do not extend the wait.
                onClick(!isFavorite)
            }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Filled icon when favorited, outline otherwise. The label text stays the same in both
        // states.
        val iconResId =
            if (isFavorite) R.drawable.ic_favorite_pink else R.drawable.ic_favorite_border_pink
        Image(painter = painterResource(id = iconResId), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.viewer_endpage_favorite),
            style = MjTypography.sunfish,
            color = MjColors.primaryIndies
        )
    }
}

/**
 * Unlike Favorite, there is no debounce here, so every click is forwarded to onClick.
 */
@Composable
private fun Share(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_endpage_share),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.viewer_endpage_share),
            style = MjTypography.sunfish,
            color = MjColors.primaryMagazine
        )
    }
}
