/*
 * Shows two design-time previews of TwoRow on a light background: one with both items set, each
 * with a different label, and one whose second item is null.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Updates

class TwoRowPreviews {

    /**
     * Blank base item; each preview uses copy on it, so the item differs only in the labels being
     * previewed.
     */
    private val dummyManga = Updates.Update.UpdatedManga(0, 0, "", "", null, null)

    @Preview(showBackground = true, backgroundColor = 0xFFF6F7F9)
    @Composable
    private fun TwoRowPreview() {
        TwoRow(
            manga = dummyManga.copy(labelLeft = Updates.Update.LeftLabel.Concluded),
            otherManga = dummyManga.copy(labelRight = Updates.Update.RightLabel.AllFree),
            onClick = { },
        )
    }

    @Preview(showBackground = true, backgroundColor = 0xFFF6F7F9)
    @Composable
    private fun PlaceHolderPreview() {
        // The null otherManga covers TwoRow given a single item, with both labels set on it.
        TwoRow(
            manga = dummyManga.copy(
                labelLeft = Updates.Update.LeftLabel.NewSeries,
                labelRight = Updates.Update.RightLabel.Original,
            ),
            otherManga = null,
            onClick = { },
        )
    }
}
