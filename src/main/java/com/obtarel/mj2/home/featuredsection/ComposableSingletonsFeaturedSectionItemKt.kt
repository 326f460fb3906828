/*
 * Holds five composable lambdas as fixed fields of one object. Each wraps a single Item call in a
 * Box with the MjColors.grayscale01 background. The first is the baseline, and each later one
 * changes only the inputs noted at it. All use the same thumbnail URL and a favorite handler that
 * does nothing, so nothing is shared or changed between them.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obtarel.mj2.theme.MjColors

@Suppress("ClassName")
object ComposableSingletonsFeaturedSectionItemKt {
	internal val `lambda-1`: @Composable () -> Unit = {
		Box(modifier = Modifier.background(MjColors.grayscale01)) {
			Item(
				itemTitle = "家庭教師ヒットマンREBORN!",
				bookTitle = "天野明",
				thumbnailUrl = "https://thumbnailUrl",
				isFavored = false,
				onClickFavoredButton = {}
			)
		}
	}

	internal val `lambda-2`: @Composable () -> Unit = {
		Box(modifier = Modifier.background(MjColors.grayscale01)) {
			// Both titles become 100 characters through repeat(100), the long-text case.
			Item(
				itemTitle = "あ".repeat(100),
				bookTitle = "あ".repeat(100),
				thumbnailUrl = "https://thumbnailUrl",
				isFavored = false,
				onClickFavoredButton = {}
			)
		}
	}

	internal val `lambda-3`: @Composable () -> Unit = {
		Box(modifier = Modifier.background(MjColors.grayscale01)) {
			// Only itemTitle is emptied; the other inputs match the baseline.
			Item(
				itemTitle = "",
				bookTitle = "天野明",
				thumbnailUrl = "https://thumbnailUrl",
				isFavored = false,
				onClickFavoredButton = {}
			)
		}
	}

	internal val `lambda-4`: @Composable () -> Unit = {
		Box(modifier = Modifier.background(MjColors.grayscale01)) {
			// Only bookTitle is emptied here.
			Item(
				itemTitle = "家庭教師ヒットマンREBORN!",
				bookTitle = "",
				thumbnailUrl = "https://thumbnailUrl",
				isFavored = false,
				onClickFavoredButton = {}
			)
		}
	}

	internal val `lambda-5`: @Composable () -> Unit = {
		Box(modifier = Modifier.background(MjColors.grayscale01)) {
			// Only isFavored differs from the baseline, set to true.
			Item(
				itemTitle = "家庭教師ヒットマンREBORN!",
				bookTitle = "天野明",
				thumbnailUrl = "https://thumbnailUrl",
				isFavored = true,
				onClickFavoredButton = {}
			)
		}
	}

}
