/*
 * Builds the header shown above an episode list: a cover image, a bar with an optional rental
 * deadline and two sort toggles, and an optional rental-count row. EpisodeListDetailsHeader holds
 * no state of its own. It takes the cover URL, expiry date, current SortOrder and counts as
 * parameters and reports sort taps through the two callbacks, so the caller must pass a new order
 * for the highlight to move. The private helpers each draw one part and read only their arguments.
 */
package com.obtarel.mj2.episodelist.details.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.obtarel.mj.R
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import com.obtarel.mj2.episodelist.summary.ui.RentalRow
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads the cover asynchronously and fades it in once ready. The same placeholder drawable shows
 * while loading and also when loading fails.
 */
@Composable
private fun CoverImage(
  coverUrl: String?,
  modifier: Modifier = Modifier,
) {
  val builder = ImageRequest.Builder(LocalContext.current)
  // The fixed aspect ratio sets the height from the width, so at 375dp wide the image area is
  // 196dp tall even before the image arrives.
  AsyncImage(
    modifier = modifier.aspectRatio(375f / 196f),
    model =
      builder
        .data(coverUrl)
        .placeholder(R.drawable.grid_placeholder_1)
        .error(R.drawable.grid_placeholder_1)
        .crossfade(true)
        .build(),
    contentScale = ContentScale.FillWidth,
    contentDescription = null,
  )
}

/**
 * Lays out the whole header top to bottom. A null expireDate hides the deadline text, and two null
 * counts hide the rental row.
 */
@Composable
fun EpisodeListDetailsHeader(
  coverUrl: String?,
  expireDate: Date?,
  order: SortOrder,
  rentalFirst: Int?,
  rentalSecond: Int?,
  onAscendingClick: () -> Unit,
  onDescendingClick: () -> Unit,
) {
  Column(
    Modifier
      .background(MjColors.grayscale03),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CoverImage(
      coverUrl,
      Modifier
        .fillMaxWidth()
        .background(MjColors.grayscale01),
    )
    // The column's grayscale03 background shows through this gap, setting the cover apart from the
    // grayscale01 bar below.
    Spacer(Modifier.height(12.dp))
    Row(
      modifier =
        Modifier
          .background(MjColors.grayscale01)
          .padding(horizontal = 12.dp, vertical = 14.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start,
    ) {
      if (expireDate != null) {
        RentalLimit(expireDate)
      }
      // The weighted spacer takes all leftover width, so the sort buttons stay at the right edge
      // even when no deadline is shown.
      Spacer(modifier = Modifier.weight(1f))
      SortButtons(order, onAscendingClick, onDescendingClick)
    }

    // The row appears when at least one count is present, and the other count may still be passed
    // to it as null.
    if (rentalFirst != null || rentalSecond != null) {
      Divider(thickness = 1.dp, color = MjColors.grayscale05)
      RentalRow(
        freeCount = rentalFirst,
        movieCount = rentalSecond,
        modifier = Modifier.fillMaxWidth()
      )
    }
    // This default divider closes the header whether or not the rental row is shown.
    Divider()
  }
}

@Composable
private fun RentalLimit(expireDate: Date) {
  // Because remember is keyed on expireDate, the formatted text is rebuilt only when a different
  // date is passed in.
  val rentalLimitText by
    remember(expireDate) {
      derivedStateOf {
        // Formats year, month and day in a Japanese pattern, with month and day not zero-padded.
        SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE).format(expireDate)
      }
    }
  Text(
    text = stringResource(R.string.episode_list_expire_date, rentalLimitText),
    style = MjTypography.blowfish.copy(color = MjColors.grayscale08),
  )
}

/**
 * Shows the descending label, then the ascending one. The label that matches the current order is
 * drawn in primaryMagazine and its click is disabled, so only the other order can be picked.
 */
@Composable
private fun SortButtons(
  order: SortOrder,
  onAscendingClick: () -> Unit,
  onDescendingClick: () -> Unit,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // Tapping does nothing while order is Descending.
    Text(
      stringResource(R.string.episode_list_details_sort_desc),
      modifier =
        Modifier.clickable(
          enabled = order != SortOrder.Descending,
          onClick = onDescendingClick,
        ),
      style =
        MjTypography.blowfish.copy(
          color =
            when (order) {
              SortOrder.Ascending -> MjColors.grayscale07
              SortOrder.Descending -> MjColors.primaryMagazine
            },
          fontWeight = FontWeight.Bold,
        ),
    )
    // Vertical separator as tall as the sunfish font size
    Divider(
      modifier =
        Modifier
          .padding(horizontal = 12.dp)
          .height(with(LocalDensity.current) { MjTypography.sunfish.fontSize.toDp() })
          .width(1.dp),
      color = MjColors.grayscale04,
    )
    // Tapping does nothing while order is Ascending.
    Text(
      stringResource(R.string.episode_list_details_sort_asc),
      modifier =
        Modifier.clickable(
          enabled = order != SortOrder.Ascending,
          onClick = onAscendingClick,
        ),
      style =
        MjTypography.blowfish.copy(
          color =
            when (order) {
              SortOrder.Ascending -> MjColors.primaryMagazine
              SortOrder.Descending -> MjColors.grayscale07
            },
          fontWeight = FontWeight.Bold,
        ),
    )
  }
}
