/*
 * Draws a top app bar with a single-line title and a back-arrow button that invokes onBack when
 * tapped. Its height is fixed at 56dp. All of its colors are taken from MjColors, so the bar
 * ignores the default Material3 color scheme.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(
    title: String,
    onBack: () -> Unit
) {
    // The container and scrolled container colors are the same, so the bar keeps one color when
    // content scrolls beneath it. The title is capped at one line and ends in an ellipsis once it
    // runs out of width.
    TopAppBar(
        title = {
            Text(
                title,
                style = MjTypography.whale.copy(fontWeight = FontWeight.Medium),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = stringResource(R.string.featured_details_back_button_description)
                    )
                }
            )
        },
        expandedHeight = 56.dp,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MjColors.primaryMagazine,
            scrolledContainerColor = MjColors.primaryMagazine,
            navigationIconContentColor = MjColors.grayscale01,
            titleContentColor = MjColors.grayscale01
        )
    )
}
