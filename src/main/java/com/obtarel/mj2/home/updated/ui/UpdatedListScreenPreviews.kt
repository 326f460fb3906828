/*
 * Builds one preview that stacks a DateBar above a LazyColumn holding samples of the list's row
 * types and sub-headers, so they can be checked together. Every sample item comes from one blank
 * base through copy and differs only in which label is set.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Updates
import java.util.Date

class UpdatedListScreenPreviews {

    private val dummyManga = Updates.Update.UpdatedManga(0, 0, "", "", null, null)

    /**
     * Only the left label is set here, and only the right one below, so each label can be seen on
     * its own.
     */
    private val leftLabelManga = dummyManga.copy(labelLeft = Updates.Update.LeftLabel.New)

    private val rightLabelManga = dummyManga.copy(labelRight = Updates.Update.RightLabel.AllFree)

    @Preview(showBackground = true, backgroundColor = 0xFFF6F7F9)
    @Composable
    private fun UpdatedListScreenPreview() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Date() is the current time, so the date shown changes with each render.
            DateBar(Date())
            // All rows are emitted inside a single item block, so the LazyColumn treats them as
            // one entry.
            LazyColumn(
                content = {
                    item {
                        OneRow(
                            updatedManga = leftLabelManga,
                            onClickUpdatedManga = { },
                        )
                        TwoRow(
                            manga = leftLabelManga,
                            otherManga = rightLabelManga,
                            onClick = { },
                        )
                        // A null otherManga covers TwoRow given only one item.
                        TwoRow(
                            manga = dummyManga,
                            otherManga = null,
                            onClick = { },
                        )
                        PreviousUpdateSubHeader()
                        // A null manga2 covers a ThreeRow given only two items.
                        ThreeRow(
                            manga0 = dummyManga,
                            manga1 = dummyManga,
                            manga2 = null,
                            onClick = { },
                        )
                        SuspendedSubHeader()
                        // Same shape as the row above, but with labelled items under the other
                        // sub-header.
                        ThreeRow(
                            manga0 = leftLabelManga,
                            manga1 = rightLabelManga,
                            manga2 = null,
                            onClick = { },
                        )
                    }
                },
            )
        }
    }
}
