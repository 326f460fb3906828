/*
 * Renders the featured-section item composable in five design-time previews, each wrapped in
 * MjTheme so the theme applies. Every preview passes the same background image URL, a null
 * assetId, a black background color, companyLabel and hasUnread set to true, and a no-op clickable
 * modifier. Only caption, title and author change, so each preview shows how the item lays out one
 * combination of those texts.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

/**
 * The FeaturedSectionItem called here resolves to the same-package composable, not the data model
 * of that name, because this file imports no model.
 */
class FeaturedSectionItemPreviews {

    @Preview
    @Composable
    private fun ItemPreview() {
        MjTheme {
            // Baseline case with all three texts present at short lengths, for the other previews
            // to be compared against.
            FeaturedSectionItem(
                backgroundImageUrl = "https://cdn.example/public/ONE_PIECE_NOVEL_Taiyou_and_Assistants/banner.jpg",
                assetId = null,
                backgroundImageColor = Color.Black,
                caption = "めざせ海賊王！",
                title = "ONE PIECE スピンオフ",
                author = "中村春香・森川雅人",
                companyLabel = true,
                hasUnread = true,
                modifier = Modifier.clickable {},
            )
        }
    }

    @Preview
    @Composable
    private fun ItemPreviewLong() {
        MjTheme {
            // Caption, title and author are each much longer than the baseline, with full-width
            // digits and a full-width space, to show how overlong text fits within the item.
            FeaturedSectionItem(
                backgroundImageUrl = "https://cdn.example/public/ONE_PIECE_NOVEL_Taiyou_and_Assistants/banner.jpg",
                assetId = null,
                backgroundImageColor = Color.Black,
                caption = "めざせ海賊王！ダニー将軍、ハン、フランキーとの楽しい日々！マルコさんとサッチさんの意外な一面を発見！ナミとビビの赤裸々トーク！青キジのその後！？黄猿もたまには日光浴。ネフェルタリ家の眩しい日常！",
                title = "ONE PIECE スピンオフ 　１２３４５６７８９０",
                author = "中村春香・森川雅人０１２３４５６７８９０",
                companyLabel = true,
                hasUnread = true,
                modifier = Modifier.clickable {},
            )
        }
    }

    @Preview
    @Composable
    private fun ItemPreviewNoTitle() {
        MjTheme {
            // Title is null while caption and author stay, showing the layout without a title.
            FeaturedSectionItem(
                backgroundImageUrl = "https://cdn.example/public/ONE_PIECE_NOVEL_Taiyou_and_Assistants/banner.jpg",
                assetId = null,
                backgroundImageColor = Color.Black,
                caption = "めざせ海賊王！",
                title = null,
                author = "中村春香・森川雅人",
                companyLabel = true,
                hasUnread = true,
                modifier = Modifier.clickable {},
            )
        }
    }

    @Preview
    @Composable
    private fun ItemPreviewNoAuthor() {
        MjTheme {
            // Author is null while caption and title stay.
            FeaturedSectionItem(
                backgroundImageUrl = "https://cdn.example/public/ONE_PIECE_NOVEL_Taiyou_and_Assistants/banner.jpg",
                assetId = null,
                backgroundImageColor = Color.Black,
                caption = "めざせ海賊王！",
                title = "ONE PIECE スピンオフ",
                author = null,
                companyLabel = true,
                hasUnread = true,
                modifier = Modifier.clickable {},
            )
        }
    }

    @Preview
    @Composable
    private fun ItemPreviewUnreadLabel() {
        MjTheme {
            // Caption, title and author are all null, so only the image, company label and unread
            // settings remain.
            FeaturedSectionItem(
                backgroundImageUrl = "https://cdn.example/public/ONE_PIECE_NOVEL_Taiyou_and_Assistants/banner.jpg",
                assetId = null,
                backgroundImageColor = Color.Black,
                caption = null,
                title = null,
                author = null,
                companyLabel = true,
                hasUnread = true,
                modifier = Modifier.clickable {},
            )
        }
    }
}
