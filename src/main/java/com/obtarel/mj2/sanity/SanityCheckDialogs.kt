package com.obtarel.mj2.sanity

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * Stays on screen for as long as it is composed, so onConfirm must lead to the caller removing it
 * or navigating away; the default does nothing.
 */
@Composable
fun ForceUpdateDialog(onConfirm: () -> Unit = {}) {
    // Both the empty onDismissRequest and the DialogProperties flags are needed to make this
    // undismissable; the confirm button is the only way out.
    AlertDialog(
        onDismissRequest = {
            // NOOP
        },
        confirmButton = {
            TextButton(
                onClick = onConfirm
            ) {
                Text(text = "The app")
            }
        },
        modifier = Modifier,
        text = {
            Text("To continue using the app you need to upgrade to a newer version.")
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Blocks the app like ForceUpdateDialog; onConfirm is the only exit, and its default does nothing.
 */
@Composable
fun TimeCheatDialog(onConfirm: () -> Unit = {}) {
    AlertDialog(
        onDismissRequest = {
            // NOOP so users can't dismiss this themselves
        },
        confirmButton = {
            TextButton(
                onClick = onConfirm
            ) {
                Text(text = "System settings")
            }
        },
        modifier = Modifier,
        text = {
            Text("Oh? it looks like you've messed with your system time.")
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Back press and outside taps are ignored, so each of the two callbacks must take the user out of
 * this dialog.
 */
@Composable
fun UnderMaintenanceDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = {
            // NOOP so users can't dismiss this themselves
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                // This label is wired to onDismiss, not onConfirm.
                Text(text = "Show details")
            }
        },
        confirmButton = {
            TextButton(
                onClick = onConfirm
            ) {
                Text(text = "Quit the app")
            }
        },
        modifier = Modifier,
        text = {
            Text(
                "To prevent failures caused by battery drain," +
                    "this app also sometimes self-stops for all users."
            )
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
