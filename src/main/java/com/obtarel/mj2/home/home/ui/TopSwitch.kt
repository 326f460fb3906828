/*
 * Draws a two-part toggle: TopSwitch lays out a fixed-size row, gives each half equal width, marks
 * a half selected when the passed tab equals that half's tab, and reports taps through
 * onTabSelected. LeftSwitch and RightSwitch differ only in which corners are rounded and in their
 * label, and both take their colours from TabColor. No selection state is kept here, so the caller
 * must pass the new tab back in for the highlight to move.
 */
package com.obtarel.mj2.home.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.obtarel.mj2.home.home.HomeScreenState
import com.obtarel.mj2.theme.MjColors

/**
 * Colours of a switch half: the selected half is filled with the brand colour.
 */
private enum class TabColor(val backgroundColor: Color, val textColor: Color) {
    /**
     * Selected half: filled with primaryMagazine with grayscale01 text, while Off swaps the two
     * colours so the unselected half shows them inverted.
     */
    On(MjColors.primaryMagazine, MjColors.grayscale01),
    Off(MjColors.grayscale01, MjColors.primaryMagazine),
}

@Composable
private fun LeftSwitch(selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val color = if (selected) TabColor.On else TabColor.Off
    // Only the start corners are rounded, so beside RightSwitch the pair forms one shape with a
    // square middle edge; the border comes after the background so its outline is drawn over the
    // fill.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = color.backgroundColor,
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    bottomStart = 4.dp,
                )
            )
            .border(
                border = BorderStroke(width = 1.dp, color = MjColors.primaryMagazine),
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    bottomStart = 4.dp,
                )
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "おすすめ",
            color = color.textColor,
            // Font size is given in dp so it does not scale with the user's font setting
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun RightSwitch(selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val color = if (selected) TabColor.On else TabColor.Off
    // Mirrors LeftSwitch with the end corners rounded; its 1dp border sits against LeftSwitch's,
    // so the middle edge shows both outlines side by side.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = color.backgroundColor,
                shape = RoundedCornerShape(
                    topEnd = 4.dp,
                    bottomEnd = 4.dp,
                )
            )
            .border(
                border = BorderStroke(width = 1.dp, color = MjColors.primaryMagazine),
                shape = RoundedCornerShape(
                    topEnd = 4.dp,
                    bottomEnd = 4.dp,
                )
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "更新",
            color = color.textColor,
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = FontWeight.Bold,
        )
    }

}

/**
 * The callback runs on every tap, even on the half that is already selected, and the default no-op
 * makes taps do nothing.
 */
@Composable
fun TopSwitch(
    tab: HomeScreenState.SelectedTab,
    modifier: Modifier = Modifier,
    onTabSelected: (HomeScreenState.SelectedTab) -> Unit = { },
) {
    // Both children have weight 1f, so each half is 84dp wide, and fillMaxSize makes each half
    // fill the 30dp height.
    Row(
        modifier = modifier.size(168.dp, 30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A tab equal to neither Featured nor Updated leaves both halves in the Off colours.
        LeftSwitch(
            selected = tab == HomeScreenState.SelectedTab.Featured,
            modifier = Modifier.weight(1f),
            onClick = { onTabSelected(HomeScreenState.SelectedTab.Featured) },
        )
        RightSwitch(
            selected = tab == HomeScreenState.SelectedTab.Updated,
            modifier = Modifier.weight(1f),
            onClick = { onTabSelected(HomeScreenState.SelectedTab.Updated) },
        )
    }
}
