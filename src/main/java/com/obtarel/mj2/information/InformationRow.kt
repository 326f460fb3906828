/*
 * Draws one information entry as a full-width clickable column. The date is formatted with
 * Android's DateFormat, and the title weight is chosen from hasRead.
 */
package com.obtarel.mj2.information

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.data.repository.models.Information
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * One entry of the information list: its published date over its title; entries not read yet
 * have a bold title.
 */
@Composable
fun InformationRow(info: Information, onClick: () -> Unit) {
    // Modifier order matters here: the background is painted first, the click area also covers the
    // padding, and the 16dp by 12dp padding applies inside both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MjColors.grayscale01)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The pattern gives a four-digit year, a two-digit month and a two-digit day, separated by
        // slashes, in the device's default time zone.
        Text(
            text = DateFormat.format("yyyy/MM/dd", info.publishedDate).toString(),
            style = MjTypography.clownfish.copy(color = MjColors.grayscale07),
        )
        Text(
            text = info.title,
            modifier = Modifier.padding(top = 4.dp),
            style = MjTypography.blowfish.copy(
                color = MjColors.grayscale09,
                fontWeight = if (info.hasRead) FontWeight.Normal else FontWeight.Bold,
            ),
        )
    }
}
