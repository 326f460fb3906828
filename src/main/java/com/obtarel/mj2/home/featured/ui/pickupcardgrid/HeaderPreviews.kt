/*
 * Shows the base, long and empty Header contents as three separate Compose previews, each drawn
 * inside MjTheme.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class HeaderPreviews {

	@Preview
	@Composable
	fun Base() = MjTheme { ComposableSingletonsHeaderKt.baseContent.invoke() }

	@Preview
	@Composable
	fun Long() = MjTheme { ComposableSingletonsHeaderKt.longContent.invoke() }

	@Preview
	@Composable
	fun Empty() = MjTheme { ComposableSingletonsHeaderKt.emptyContent.invoke() }
}
