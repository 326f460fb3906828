/*
 * Holds fixed composable lambdas for the details screen: a back-arrow icon, a store icon tinted
 * grayscale01, an empty-list body, and an AppBar whose callbacks do nothing.
 */
package com.obtarel.mj2.episodelist.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obtarel.mj.R
import com.obtarel.mj2.episodelist.summary.ui.EmptyListBody
import com.obtarel.mj2.theme.MjColors

object ComposableSingletonsEpisodeListDetailsScreenKt {
  /**
   * The content description is the text accessibility services read aloud for the icon.
   */
  internal val `lambda$944501835`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = "Back"
    )
  }

  internal val `lambda$934984741`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_store),
      contentDescription = "Store",
      tint = MjColors.grayscale01
    )
  }

  /**
   * The LazyItemScope receiver means this can only run as the content of a lazy list item.
   */
  internal val `lambda$_874858639`: @Composable LazyItemScope.() -> Unit = {
    EmptyListBody()
  }

  /**
   * Passes Int.MAX_VALUE, the largest Int, as the first, unnamed argument.
   */
  internal val `lambda$_1436805253`: @Composable () -> Unit = {
    AppBar(
      Int.MAX_VALUE,
      onBackClick = {},
      onActionClick = {}
    )
  }
}
