/*
 * Declares two header previews, each rendering one prebuilt lambda inside MjTheme so the header
 * picks up the app theme.
 */
package com.obtarel.mj2.episodelist.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class EpisodeListDetailsHeaderPreviews {
  @Preview
  @Composable
  private fun EpisodeListDetailsHeaderPreview(){
    // Uses the lambda where both rental counts are 3.
    MjTheme(content = ComposableSingletonsEpisodeListDetailsHeaderKt.`lambda$906733045`)
  }

  // Episode count and remain count are null
  @Preview
  @Composable
  private fun EpisodeListDetailsHeaderNoRemainCountPreview(){
    MjTheme(content = ComposableSingletonsEpisodeListDetailsHeaderKt.`lambda$262671297`)
  }
}
