package com.obtarel.mj2.home.featured.ui.readmore

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.theme.MjTheme
import kotlin.random.Random

class ReadMoreSectionPreviews {

  /** ダミーデータ */
  private val dummyItem
    get() =
      FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item(
        titleId = Random.nextInt(),
        thumbnailUrl = "thumbnailURL",
        title = "title",
        rank = 0,
        isNew = false,
        isFree = false,
        isLimited = false,
        productImageFlags = emptyList()
      )

  @Preview
  @Composable
  fun Base() {
    MjTheme {
      // Each item sets a different flag or rank, so one preview shows free, ranked, and
      // new-plus-limited badges.
      val itemList = listOf(
        dummyItem.copy(isFree = true),
        dummyItem.copy(rank = 3),
        dummyItem.copy(isNew = true, isLimited = true)
      )

      ReadMoreSection(
        typeId = 123,
        title = "続きを読む！",
        items = itemList,
        onTapItem = {},
        onTapMore = {}
      )
    }
  }

  @Preview
  @Composable
  fun Debug() {
    // Same items as Base, but with devDebugScreenEnabled set, to preview how the section renders
    // with the debug screen turned on.
    MjTheme(
      debugSettings = DebugSettings(devDebugScreenEnabled = true)
    ) {
      val itemList = listOf(
        dummyItem.copy(isFree = true),
        dummyItem.copy(rank = 3),
        dummyItem.copy(isNew = true, isLimited = true)
      )

      ReadMoreSection(
        typeId = 123,
        title = "続きを読む！",
        items = itemList,
        onTapItem = {},
        onTapMore = {},

      )
    }
  }
}
