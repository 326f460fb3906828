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
        mangaID = Random.nextInt(),
        thumbnailURL = "thumbnailURL",
        title = "title",
        freeEpisodeCount = 0,
        isAllFreeEpisodes = false,
        hasUnreadFree = false,
        isOriginal = false,
        authors = emptyList()
      )

  @Preview
  @Composable
  fun Base() {
    MjTheme {
      // Each item sets a different field, so one preview shows the free-episode-count badge, the
      // all-episodes-free badge, and the unread-free mark with the original label.
      val itemList = listOf(
        dummyItem.copy(freeEpisodeCount = 3),
        dummyItem.copy(isAllFreeEpisodes = true),
        dummyItem.copy(hasUnreadFree = true, isOriginal = true)
      )

      ReadMoreSection(
        sectionId = 123,
        title = "続きを読む！",
        items = itemList,
        onClickMore = {},
        onClickThumbnail = {}
      )
    }
  }

  @Preview
  @Composable
  fun Debug() {
    // Same items as Base, but with showDebugInfo set, to preview how the section renders with the
    // debug label turned on.
    MjTheme(
      debugSettings = DebugSettings(showDebugInfo = true)
    ) {
      val itemList = listOf(
        dummyItem.copy(freeEpisodeCount = 3),
        dummyItem.copy(isAllFreeEpisodes = true),
        dummyItem.copy(hasUnreadFree = true, isOriginal = true)
      )

      ReadMoreSection(
        sectionId = 123,
        title = "続きを読む！",
        items = itemList,
        onClickMore = {},
        onClickThumbnail = {}
      )
    }
  }
}
