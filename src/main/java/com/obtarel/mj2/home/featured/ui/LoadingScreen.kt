/*
 * Draws a screen-filling box that absorbs taps and shows a 100dp indicator drawable, loaded
 * through Coil, slightly above the vertical centre.
 */
package com.obtarel.mj2.home.featured.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj.R

@Composable
fun LoadingScreen() {
  // 下にある画面へのタップを遮るため、何もしないクリック処理を設定する
  Box(
      modifier =
          Modifier.fillMaxHeight().fillMaxWidth().clickable(onClick = {}),
      contentAlignment = Alignment.Center,
  ) {
    // The align modifier overrides the Box centring: vertical bias -0.25 sets the image top at
    // (free height/2)×0.75, e.g. 262.5dp in an 800dp box instead of 350dp.
    AsyncImage(
        model = R.drawable.activity_indicator,
        contentDescription = null,
        modifier = Modifier.height(100.dp).width(100.dp).align(BiasAlignment(0.0f, -0.25f)),
    )
  }
}
