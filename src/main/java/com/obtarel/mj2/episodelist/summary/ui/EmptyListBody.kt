/*
 * Shows a full-width gray panel of fixed height holding two centered, bold lines of localized
 * text: a title and a smaller subtitle. The content is fixed, since the function takes no
 * parameters and reads only string resources and theme values.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun EmptyListBody() {
    // The background is listed before the size modifiers but still fills the whole 85dp full-width
    // box, because a background paints the final measured bounds of its node.
    Column(
        modifier = Modifier
            .background(MjColors.grayscale04)
            .fillMaxWidth()
            .height(85.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and subtitle share the same color and bold weight and differ only in their
        // base type style, sunfish versus clownfish.
        Text(
            text = stringResource(id = R.string.episode_list_row_empty_title),
            style = MjTypography.sunfish.copy(
                color = MjColors.grayscale08,
                fontWeight = FontWeight.Bold,
            ),
        )

        // This fixed 6dp gap is the only spacing between the two lines; the column's vertical
        // centering places the pair as a whole.
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.episode_list_row_empty_sub),
            style = MjTypography.clownfish.copy(
                color = MjColors.grayscale08,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}
