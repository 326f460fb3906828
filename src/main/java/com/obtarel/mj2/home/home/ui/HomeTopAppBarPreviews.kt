/*
 * Groups three IDE previews of the top app bar, each invoking a prepared bar value inside MjTheme
 * so it renders with the app theme.
 */
package com.obtarel.mj2.home.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

internal class HomeTopAppBarPreviews {
    @Preview
    @Composable
    fun Base() {
        MjTheme {
            defaultAppBar.invoke()
        }
    }

    @Preview
    @Composable
    fun HasNew() {
        MjTheme {
            showAppBar.invoke()
        }
    }

    @Preview
    @Composable
    fun Hidden() {
        MjTheme {
            hideAppBar.invoke()
        }
    }
}
