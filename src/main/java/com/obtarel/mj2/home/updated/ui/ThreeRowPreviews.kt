/*
 * Shows previews of ThreeRow against a light background. The first preview fills all three slots
 * from one blank UpdatedManga: the first item has no label, the second has only a left label and
 * the third has only a right label. The second preview passes only a first item, which carries
 * both labels.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Updates

class ThreeRowPreviews {

    private val dummyManga =
        Updates.Update.UpdatedManga(0, 0, "", "", null, null)

    @Preview(
        showBackground = true,
        backgroundColor = 0xFFF6F7F9
    )
    @Composable
    private fun ThreeRowPreview() {
        // All three items are copies of one base, so any visual difference between them comes from
        // the labels alone.
        ThreeRow(
            manga0 = dummyManga,
            manga1 = dummyManga.copy(
                labelLeft = Updates.Update.LeftLabel.New
            ),
            manga2 = dummyManga.copy(
                labelRight = Updates.Update.RightLabel.AllFree
            )
        ) {}
    }

    @Preview(
        showBackground = true,
        backgroundColor = 0xFFF6F7F9
    )
    @Composable
    private fun PlaceHolderPreview() {
        // Null manga1 and manga2 show how ThreeRow renders when only the first item exists.
        ThreeRow(
            manga0 = dummyManga.copy(
                labelLeft = Updates.Update.LeftLabel.Extra,
                labelRight = Updates.Update.RightLabel.Original
            ),
            manga1 = null,
            manga2 = null,
            onClick = {}
        )
    }

}
