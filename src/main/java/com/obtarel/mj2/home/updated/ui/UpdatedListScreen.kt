/*
 * Builds the "updated works" screen: a date banner sits above a lazily scrolled list that maps
 * each UpdatedData variant to a manga row, an ad row or a section subheader. Row taps are sent to
 * the KPI logger with the row's section type, then passed to the caller as a manga id. The caller
 * owns the LazyListState, so scroll position survives recomposition and can be driven from
 * outside. The list also joins nested scrolling with any enclosing View-based parent through an
 * interop connection.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.home.updated.UpdatedData
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun DateBar(date: Date) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MjColors.grayscale03),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With Locale.JAPANESE, a Wednesday, March 5 gives "3月5日 (水) 更新作品": M and d are not
        // zero-padded, and E gives the short Japanese weekday.
        val dateText = SimpleDateFormat("M月d日 (E) 更新作品", Locale.JAPANESE).format(date)
        // The background comes before the 6dp vertical padding, so the magenta band includes that
        // padding and is 12dp taller than the text.
        Text(
            text = dateText,
            modifier = Modifier
                .fillMaxWidth()
                .background(MjColors.primaryMagazine)
                .padding(vertical = 6.dp)
                .wrapContentHeight(),
            style = MjTypography.blowfish.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = MjColors.grayscale01)
        )
    }
}

@Composable
fun PreviousUpdateSubHeader() {
    // The outer padding is applied before background, so the gray band is inset 8dp from each side
    // and 4dp from its neighbours; the second 4dp padding lies inside the band around the text.
    Text(
        text = stringResource(id = R.string.updated_sub_header_label_previous),
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth()
            .background(MjColors.grayscale06)
            .padding(vertical = 4.dp)
            .wrapContentHeight(),
        style = MjTypography.blowfish.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = MjColors.grayscale01)
    )
}

@Composable
fun SuspendedSubHeader() {
    // Same layout and style as PreviousUpdateSubHeader; only the string resource differs.
    Text(
        text = stringResource(id = R.string.updated_sub_header_label_suspended),
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth()
            .background(MjColors.grayscale06)
            .padding(vertical = 4.dp)
            .wrapContentHeight(),
        style = MjTypography.blowfish.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = MjColors.grayscale01)
    )
}

@Composable
fun UpdatedList(
    list: List<UpdatedData>,
    listState: LazyListState,
    onItemClick: (mangaId: Long) -> Unit,
) {
    // The logger is read from the composition local here and captured by every row's tap lambda
    // below.
    val logger = LocalKpiLogger.current
    // Forwards scroll deltas to an enclosing Android View nested-scroll parent, so that parent can
    // consume scrolling before or after this list does.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // The 60dp bottom content padding lets the last row scroll 60dp clear of the list's bottom
    // edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(MjColors.grayscale03)
            .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = PaddingValues(top = 4.dp, bottom = 60.dp)
    ) {
        // No key is given, so items are identified by position; reordering the list recomposes
        // rows by index, not by content.
        items(list) { data ->
            when (data) {
                is UpdatedData.OneRowData -> {
                    // Each row branch sends the TapManga event, built from this row's sectionType
                    // and the tapped manga, before calling onItemClick. The event is therefore
                    // logged even if the caller navigates away.
                    OneRow(updatedManga = data.updatedManga) { tappedManga ->
                        logger.send(UpdatedLogs.TapManga.fromUpdatedData(data.sectionType, tappedManga))
                        onItemClick(tappedManga.id)
                    }
                }
                is UpdatedData.TwoRowData -> {
                    TwoRow(manga = data.updatedMangaFirst, otherManga = data.updatedMangaSecond) { tappedManga ->
                        logger.send(UpdatedLogs.TapManga.fromUpdatedData(data.sectionType, tappedManga))
                        onItemClick(tappedManga.id)
                    }
                }
                is UpdatedData.ThreeRowData -> {
                    ThreeRow(
                        manga0 = data.updatedMangaFirst,
                        manga1 = data.updatedMangaSecond,
                        manga2 = data.updatedMangaThird
                    ) { tappedManga ->
                        logger.send(UpdatedLogs.TapManga.fromUpdatedData(data.sectionType, tappedManga))
                        onItemClick(tappedManga.id)
                    }
                }
                is UpdatedData.MaxAdRowData -> MaxAdRow()
                is UpdatedData.SuspendedSubHeaderData -> SuspendedSubHeader()
                is UpdatedData.PreviousUpdateSubHeaderData -> PreviousUpdateSubHeader()
            }
        }
    }
}

@Composable
internal fun UpdatedListScreen(
    date: Date,
    list: List<UpdatedData>,
    listState: LazyListState,
    onItemClick: (mangaId: Long) -> Unit,
) {
    // Only the LazyColumn scrolls, so DateBar stays pinned while the list takes the height left
    // below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MjColors.grayscale03),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // DateBar must come first in this Column to sit above the list.
        DateBar(date)
        UpdatedList(list = list, listState = listState, onItemClick = onItemClick)
    }
}
