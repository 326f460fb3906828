/*
 * Renders a full-screen ad page in a landscape or a portrait layout around a caller-supplied
 * Android View. Each layout places a balloon drawable beside or above the view, and the view is
 * hosted in a fixed 300 by 250 dp slot. Both layouts report presses on the whole padded area back
 * through the same three callbacks.
 */
package com.obtarel.mj2.viewer.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

/**
 * Lays the horizontal balloon and the ad view side by side in a Row, centred in the
 * magazine-coloured box.
 */
@Composable
fun EpisodeAdLandscape(
  view: View,
  onPress: () -> Unit,
  onPressEventFinished: () -> Unit,
  onTapMiddle: () -> Unit,
) {
  Box(
    modifier = Modifier
      .background(MjColors.primaryMagazine)
      .fillMaxSize()
      .padding(16.dp)
      .pointerInput(Unit) {
        // onPress fires when the finger goes down. If the gesture is cancelled, tryAwaitRelease
        // returns false and only onPressEventFinished follows. A completed tap runs onTapMiddle
        // and then onPressEventFinished.
        detectTapGestures(
          onPress = {
            onPress()
            if (!tryAwaitRelease()) {
              onPressEventFinished()
            }
          },
          onTap = {
            onTapMiddle()
            onPressEventFinished()
          }
        )
      },
    contentAlignment = Alignment.Center,
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(id = R.drawable.end_ad_balloon_h),
        contentDescription = null
      )
      // A View can have only one parent, and adding one that is still attached throws. The factory
      // therefore detaches the view from any earlier container, such as the other orientation's
      // layout, before handing it over.
      AndroidView(
       factory = { context ->
          (view.parent as? ViewGroup)?.removeView(view)
          view
       },
       modifier = Modifier
         .size(300.dp, 250.dp)
         .background(MjColors.grayscale01)
     )
   }
 }
}

/**
 * Same gesture handling and ad slot as the landscape version, but stacked vertically with the
 * vertical balloon drawable on top.
 */
@Composable
fun EpisodeAdPortrait(
  view: View,
  onPress: () -> Unit,
  onPressEventFinished: () -> Unit,
  onTapMiddle: () -> Unit,
) {
  Box(
    modifier = Modifier
      .background(MjColors.primaryMagazine)
      .fillMaxSize()
      .padding(16.dp)
      .pointerInput(Unit) {
        detectTapGestures(
          onPress = {
            onPress()
            if (!tryAwaitRelease()) {
              onPressEventFinished()
            }
          },
          onTap = {
            onTapMiddle()
            onPressEventFinished()
          }
        )
      },
    contentAlignment = Alignment.Center,
  ) {
   Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(id = R.drawable.end_ad_balloon_v),
        contentDescription = null
      )
      // Detaches the view from its previous parent, as in the landscape layout, so it can be
      // re-hosted here.
      AndroidView(
       factory = { context ->
          (view.parent as? ViewGroup)?.removeView(view)
          view
       },
       modifier = Modifier
         .size(300.dp, 250.dp)
         .background(MjColors.grayscale01)
     )
   }
 }
}
