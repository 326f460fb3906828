/*
 * Covers all available space with a centered 40dp circular progress indicator drawn with a 2dp
 * stroke, for display while content is loading.
 */
package com.obtarel.mj2.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingScreen() {
    // The clickable is registered with enabled = false, so its empty handler never runs.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .clickable(enabled = false) { },
        contentAlignment = Alignment.Center
    ) {
        // The indicator uses the component's default circular color from the theme
        // rather than fixing one here.
        CircularProgressIndicator(
            strokeWidth = 2.dp,
            color = ProgressIndicatorDefaults.circularColor,
            modifier = Modifier.size(40.dp)
        )
    }
}
