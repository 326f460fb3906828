package com.obtarel.mj2.viewer.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp

@Composable
fun PageLabel(index: Int, pageCount: Int) {
  Box(
    modifier = Modifier
      .background(Color(0xAA919191))
      .padding(8.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // Subcomposition lets the label be measured against a wider sample text before layout.
    SubcomposeLayout { constraints ->
      // The widest possible label fixes the size so the layout doesn't jump as the index changes.
      val numberPlaceable = subcompose(1) {
        // With pageCount 120, "120 / 120" sets the width, so "7 / 120" keeps the same box.
        Text("$pageCount / $pageCount")
      }.first().measure(constraints)
      val allPlaceable = subcompose(2) {
        // If index ever exceeds pageCount, this text may be wider than the reserved box and the x
        // offset turns negative.
        Text("$index / $pageCount")
      }.first().measure(constraints)
      layout(
        numberPlaceable.width,
        numberPlaceable.height
      ) {
        // Right-align the actual label within the reserved width.
        allPlaceable.place(numberPlaceable.width - allPlaceable.width, 0)
      }
    }
  }
}
