/*
 * Draws one my-list row followed by a divider. The clickable Row holds a 45x64dp thumbnail, a
 * title and badge column that takes the remaining width, and either a delete button or a spinner
 * at the end. Tapping the row calls onNavigateToIssue, and the delete button calls
 * onNavigateToRemove. Badge draws each small coloured label.
 */
package com.obtarel.mj2.mylist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obtarel.mj2.mylist.MyListItemResult
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * One my-list row: thumbnail, title, the unread / free-every-day / pre-readable badges and a delete
 * button. While the row is being removed the button gives way to a progress indicator.
 */
@Composable
fun MyListItem(
    result: MyListItemResult,
    isRemoving: Boolean,
    onNavigateToIssue: () -> Unit,
    onNavigateToRemove: () -> Unit,
) {
    // clickable comes before padding, so the whole row, including its padding, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavigateToIssue() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideAsyncImage(
            modifier = Modifier.size(width = 45.dp, height = 64.dp),
            url = result.thumbnailUrl,
            contentDescription = result.title,
            scale = ContentScale.Crop
        )
        // weight(1f) gives this column all the width left after the thumbnail and the end control.
        // Long titles therefore wrap to two lines and then ellipsize, without pushing the button
        // off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = result.title,
                style = MjTypography.blowfish,
                color = MjColors.grayscale09,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                if (result.isUnread) Badge("新着", MjColors.secondaryRed)
                if (result.isFreeEveryday) Badge("毎日¥0", MjColors.primaryMagazine)
                // The remaining-count badge needs both conditions. With isFreeEveryday set and
                // freeRentalCount 3 it reads "あと3話". A count of 0, or isFreeEveryday false, shows
                // nothing.
                if (result.isFreeEveryday && result.freeRentalCount > 0) {
                    Badge("あと${result.freeRentalCount}話", MjColors.secondaryOrange)
                }
                if (result.hasPrereadable) Badge("先読み", MjColors.secondaryGreen)
            }
        }
        // The spinner replaces the button, so the row offers no delete tap while a removal is in
        // progress.
        if (isRemoving) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MjColors.primaryMagazine)
        } else {
            TextButton(onClick = onNavigateToRemove) {
                Text(text = "削除", style = MjTypography.clownfish, color = MjColors.grayscale07)
            }
        }
    }
    // The divider is emitted after the Row as a second child of the calling layout, so it sits
    // below the row only in a vertically stacking parent.
    Divider(color = MjColors.grayscale04)
}

@Composable
private fun Badge(text: String, color: Color) {
    // The background comes before the padding, so the colour fills the 4dp by 1dp padding around
    // the text.
    Text(
        text = text,
        modifier = Modifier
            .background(color, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        style = MjTypography.guppy,
        color = MjColors.grayscale01
    )
}
