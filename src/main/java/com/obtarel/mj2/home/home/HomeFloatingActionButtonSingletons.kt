/*
 * Holds composable lambdas as single shared instances: a preview that renders the home floating
 * action button, and the favorite icon, drawn from ic_favorite with the grayscale01 tint and no
 * content description.
 */
package com.obtarel.mj2.home.home

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

object HomeFloatingActionButtonSingletons {
  // Preview content: the button with its default arguments
  internal val homeFloatingActionButtonPreview: @Composable () -> Unit = {
    HomeFloatingActionButton()
  }

  internal val favoriteIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_favorite),
      contentDescription = null,
      tint = MjColors.grayscale01
    )
  }
}
