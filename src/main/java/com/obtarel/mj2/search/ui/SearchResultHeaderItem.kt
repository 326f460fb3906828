/*
 * Draws one full-width header row in the search results, labelled with a single character or a
 * fixed fallback label.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun SearchResultHeaderItem(character: Char?) {
    // Padding comes before background, so the 12dp top gap stays uncolored and only the row
    // beneath it is filled.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .background(MjColors.primaryMagazine),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = character?.toString() ?: "その他",
            style = MjTypography.sunfish.copy(
                color = MjColors.grayscale01,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}
