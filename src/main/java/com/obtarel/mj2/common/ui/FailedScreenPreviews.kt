/*
 * Shows three design-time previews of FailedScreen inside MjTheme, each on a grayscale01
 * background with the content pinned to the top start. Two previews pair a message with a button
 * label: the error text with the error button, and the expired text with the back button. The
 * third passes only a message. Every text comes from string resources, so each preview shows the
 * current localized wording.
 */
package com.obtarel.mj2.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme

class FailedScreenPreviews {
    @Preview
    @Composable
    private fun FailedScreenPreview() {
        MjTheme {
            // The Box supplies the background that FailedScreen is drawn over and places it at the
            // top start instead of centering it.
            Box(
                modifier = Modifier.background(MjColors.grayscale01),
                contentAlignment = Alignment.TopStart,
            ) {
                // buttonClick is an empty lambda, so tapping the button in the preview does
                // nothing.
                FailedScreen(
                    message = stringResource(R.string.error_view_error_label),
                    buttonLabel = stringResource(R.string.error_view_error_button_label),
                    buttonClick = {}
                )
            }
        }
    }

    @Preview
    @Composable
    private fun ExpiredScreenPreview() {
        MjTheme {
            Box(
                modifier = Modifier.background(MjColors.grayscale01),
                contentAlignment = Alignment.TopStart,
            ) {
                // The layout matches the error preview; only the two string resources differ.
                FailedScreen(
                    message = stringResource(R.string.error_view_expired_label),
                    buttonLabel = stringResource(R.string.error_view_back_button_label),
                    buttonClick = {}
                )
            }
        }
    }

    @Preview
    @Composable
    private fun FailedScreenTextOnlyPreview() {
        MjTheme {
            Box(
                modifier = Modifier.background(MjColors.grayscale01),
                contentAlignment = Alignment.TopStart,
            ) {
                // Without a button label and click the message-only form is shown.
                FailedScreen(
                    message = stringResource(R.string.error_view_error_label),
                )
            }
        }
    }
}
