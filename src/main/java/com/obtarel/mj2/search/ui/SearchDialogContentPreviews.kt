package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

/**
 * One preview per content state, so each state of SearchDialogContent can be checked on its own.
 * Every callback is a no-op.
 */
class SearchDialogContentPreviews {
    @Preview
    @Composable
    fun SearchDialogContentLoadingPreview() {
        MjTheme {
            SearchDialogContent(
                contentUiState = SearchDialogContentUiState.Loading,
                onSearchQueryChanged = {},
                onSearchResultItemClick = {},
                onNoticeClearClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun SearchDialogContentInitPreview() {
        MjTheme {
            SearchDialogContent(
                contentUiState = SearchDialogContentUiState.Init,
                onSearchQueryChanged = {},
                onSearchResultItemClick = {},
                onNoticeClearClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun SearchDialogContentSuccessEmptyPreview() {
        MjTheme {
            SearchDialogContent(
                contentUiState = SearchDialogContentUiState.SuccessEmpty,
                onSearchQueryChanged = {},
                onSearchResultItemClick = {},
                onNoticeClearClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun SearchDialogContentSuccessPreview() {
        MjTheme {
            // Results are grouped by the first character of displayName into a map keyed by that
            // character. Indexing [0] throws on an empty string, so every sample name here must
            // stay non-empty.
            SearchDialogContent(
                contentUiState = SearchDialogContentUiState.Success(
                    searchKeyword = "ワンピース",
                    results = listOf(
                        SearchResultItem.Tag(Tag("1", "ワンピース")),
                        SearchResultItem.Title(
                            id = "magazine",
                            name = "週刊少年ジャンプ"
                        ),
                        SearchResultItem.Title(
                            id = "dash",
                            name = "となりのヤングジャンプ"
                        ),
                        SearchResultItem.Title(
                            id = "smartjump",
                            name = "少年ジャンプ＋"
                        ),
                    ).groupBy { it.displayName[0] }
                ),
                onSearchQueryChanged = {},
                onSearchResultItemClick = {},
                onNoticeClearClick = {},
            )
        }
    }
}
