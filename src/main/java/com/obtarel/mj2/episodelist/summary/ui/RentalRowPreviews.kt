/*
 * Holds two private Compose preview functions, each wrapping an empty MjTheme block, so neither
 * renders any content.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class RentalRowPreviews {
  @Preview
  @Composable
  private fun PreviewRentalChip() {
    MjTheme {
    }
  }

  @Preview
  @Composable
  private fun RentalRowPreview() {
    MjTheme {
    }
  }
}
