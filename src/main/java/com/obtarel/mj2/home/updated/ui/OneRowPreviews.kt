/*
 * Shows design-time previews of OneRow. One blank UpdatedManga is shown as it is, then copied with
 * only a left label or only a right label set, so each preview shows one label slot on its own.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.Updates

class OneRowPreviews {

    /**
     * Every preview starts from this shared base. The label previews get their variants through
     * copy and do not change it.
     */
    private val dummyManga =
        Updates.Update.UpdatedManga(0, 0, "", "", null, null)

    @Preview(
        showBackground = true,
        backgroundColor = 0x99000000
    )
    @Composable
    private fun OneRowPreview() {
        // The empty trailing lambda fills OneRow's last parameter, so taps do nothing in the
        // preview.
        OneRow(updatedManga = dummyManga) {}
    }

    @Preview(
        showBackground = true,
        backgroundColor = 0x99000000
    )
    @Composable
    private fun LeftLabelPreview() {
        OneRow(
            updatedManga = dummyManga.copy(
                labelLeft = Updates.Update.LeftLabel.OneShot
            )
        ) {}
    }

    @Preview(
        showBackground = true,
        backgroundColor = 0x99000000
    )
    @Composable
    private fun RightLabelPreview() {
        OneRow(
            updatedManga = dummyManga.copy(
                labelRight = Updates.Update.RightLabel.AllFree
            )
        ) {}
    }
}
