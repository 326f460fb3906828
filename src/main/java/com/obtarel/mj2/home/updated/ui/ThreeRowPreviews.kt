package com.obtarel.mj2.home.updated.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Updates

class ThreeRowPreviews {

    /**
     * The same label-free placeholder as in OneRowPreviews, kept separately in this class.
     */
    private val dummyManga =
        Updates.Update.UpdatedManga(0, 0, "", "", null, null)

    @Preview(
        showBackground = true,
        backgroundColor = 0xFFF6F7F9
    )
    @Composable
    private fun ThreeRowPreview() {
        // Each of the three slots gets a different label, so one preview covers the plain,
        // left-label and right-label looks side by side.
        ThreeRow(
            manga = dummyManga,
            backManga = dummyManga.copy(
                leftLabel = Updates.Update.LeftLabel.New
            ),
            nextManga = dummyManga.copy(
                rightLabel = Updates.Update.RightLabel.AllFree
            )
        ) {}
    }

    @Preview(
        showBackground = true,
        backgroundColor = 0xFFF6F7F9
    )
    @Composable
    private fun PlaceHolderPreview() {
        // Null backManga and nextManga show how ThreeRow renders when only the centre item exists.
        ThreeRow(
            manga = dummyManga.copy(
                leftLabel = Updates.Update.LeftLabel.Extra,
                rightLabel = Updates.Update.RightLabel.Original
            ),
            backManga = null,
            nextManga = null,
            onClick = {}
        )
    }

}
