/*
 * Draws a filled Material button with a minimum height of 48dp, fixed theme colours and no
 * elevation. Its label is a bold line of text, optionally followed by a second, normal-weight line
 * centred under it. Whether subText is null decides both the bottom padding and which layout is
 * used.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.theme.MjTypography

@Preview
@Composable
fun PreviewPrimaryButton() {
  MjTheme {
  }
}

/**
 * enabled has no default, so every caller must pass it; when false the button shows the grey
 * disabled background and does not call onClick.
 */
@Composable
fun PrimaryButton(
  text: String,
  modifier: Modifier = Modifier,
  subText: String? = null,
  enabled: Boolean,
  onClick: () -> Unit
) {
  Button(
    onClick = onClick,
    modifier = modifier.defaultMinSize(minHeight = 48.dp),
    enabled = enabled,
    elevation = null,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = MjColors.primaryMagazine,
      contentColor = MjColors.grayscale01,
      disabledBackgroundColor = MjColors.grayscale07,
      disabledContentColor = MjColors.grayscale01,
    ),
    // Less bottom padding when a second line is shown
    contentPadding = PaddingValues(
      top = 12.dp,
      bottom = if (subText != null) 8.dp else 12.dp
    )
  ) {
    // Only null gives the single-line layout; an empty subText still takes the two-line layout and
    // the 8dp bottom padding.
    when (subText) {
      null -> {
        Text(text = text, style = MjTypography.orca.copy(fontWeight = FontWeight.Bold))
      }
      else -> {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
          Text(text = text, style = MjTypography.orca.copy(fontWeight = FontWeight.Bold))
          Text(
            text = subText,
            style = MjTypography.clownfish.copy(fontWeight = FontWeight.Normal)
          )
        }
      }
    }
  }
}
