/*
 * Renders each sanity-check dialog inside MjTheme with empty callbacks, so the dialogs can be
 * viewed in the Compose preview without a view model or a running check.
 */
package com.obtarel.mj2.sanity

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj2.theme.MjTheme

class SanityCheckDialogPreviews {

    @Preview
    @Composable
    fun UnderMaintenanceDialogPreview() {
        MjTheme {
            // Both lambdas are empty, so neither button does anything in the preview.
            UnderMaintenanceDialog({}) {}
        }
    }

    @Preview
    @Composable
    fun TimeCheatDialogPreview() {
        MjTheme {
            TimeCheatDialog {  }
        }
    }

    @Preview
    @Composable
    fun ForceUpdateDialogPreview() {
        MjTheme {
            ForceUpdateDialog {  }
        }
    }
}
