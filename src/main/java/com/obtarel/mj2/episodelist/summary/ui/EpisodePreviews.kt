/*
 * Previews four titled sections stacked in a column inside the app theme. Each section has no
 * subtitle, has read more turned on and ignores its click. Each holds an EpisodeLazyRowForPreview
 * set for a different case: plain, with maxLanguageUUID of 2, magazine, and plain with a banner.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj2.theme.MjTheme

/**
 * The class holds no state and only hosts the private preview function.
 */
class EpisodePreviews {

    @Preview
    @Composable
    private fun EpisodePreview() {
        MjTheme {
            Column {

                Section(
                    title = "Free", subTitle = null,
                    hasReadMore = true, onReadMoreClicked = {}
                ) {
                    EpisodeLazyRowForPreview(isMagazine = false)
                }

                Section(title = "Free(Display Language Difference)",  subTitle = null,
                    hasReadMore = true, onReadMoreClicked = {}
                ) {
                    EpisodeLazyRowForPreview(isMagazine = false, maxLanguageUUID = 2)
                }

                Section(title = "Magazine",  subTitle = null,
                    hasReadMore = true, onReadMoreClicked = {}
                ) {
                    EpisodeLazyRowForPreview(isMagazine = true)
                }

                Section(
                    title = "Free + Magazine Promotion Banner",  subTitle = null,
                    hasReadMore = true, onReadMoreClicked = {}
                ) {
                    EpisodeLazyRowForPreview(isMagazine = false, isWithBanner = true)
                }
            }
        }
    }
}
