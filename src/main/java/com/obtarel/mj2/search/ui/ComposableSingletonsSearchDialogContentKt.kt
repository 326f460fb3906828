/*
 * Renders SearchDialogContent once for each screen state: Init, Loading, a Success holding one
 * group of results, and a Success with an empty map. Every preview passes three empty lambdas as
 * its callbacks, so interaction does nothing, and Success data is built from persistent immutable
 * collections.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import com.obtarel.mj2.search.SearchDialogState
import com.obtarel.mj2.search.SearchResult
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

object ComposableSingletonsSearchDialogContentKt {
    internal val initPreview = @Composable {
        SearchDialogContent(
            SearchDialogState.ScreenState.Init,
            {},
            {},
            {}
        )
    }

    internal val loadingPreview = @Composable {
        SearchDialogContent(
            SearchDialogState.ScreenState.Loading,
            {},
            {},
            {}
        )
    }

    // Two sample results grouped under the same initial character
    internal val successPreview = @Composable {
        // The two results differ in their numeric, third and last arguments, so both values of the
        // final boolean appear together under the 'あ' key.
        SearchDialogContent(
            SearchDialogState.ScreenState.Success(
                persistentMapOf(
                    'あ' to persistentListOf(
                        SearchResult(1L, "title", "あいうえお", "", true),
                        SearchResult(2L, "title", "かきくけこ", "", false)
                    )
                )
            ),
            {},
            {},
            {}
        )
    }

    internal val emptySuccessPreview = @Composable {
        SearchDialogContent(
            SearchDialogState.ScreenState.Success(
                persistentMapOf()
            ),
            {},
            {},
            {}
        )
    }
}
