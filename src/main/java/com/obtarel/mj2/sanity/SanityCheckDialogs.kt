/*
 * Shows three blocking alert dialogs: ForceUpdateDialog, TimeCheatDialog and
 * UnderMaintenanceDialog. Each one ignores dismiss requests and turns off back-press and
 * outside-tap dismissal, so a button callback from the caller is the only way out.
 */
package com.obtarel.mj2.sanity

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * Has a single confirm button, and with the default onConfirm that button does nothing.
 */
@Composable
fun ForceUpdateDialog(onConfirm: () -> Unit = {}) {
    // The empty onDismissRequest and both DialogProperties flags stop back presses and outside
    // taps from closing the dialog.
    AlertDialog(
        onDismissRequest = {
            // NOOP
        },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                content = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$596285164`,
            )
        },
        modifier = Modifier,
        text = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$_265001403`,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Uses the same blocking setup as ForceUpdateDialog and differs only in its button and body
 * content.
 */
@Composable
fun TimeCheatDialog(onConfirm: () -> Unit = {}) {
    AlertDialog(
        onDismissRequest = {
            // NOOP so users can't dismiss this themselves
        },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                content = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$1816261278`,
            )
        },
        modifier = Modifier,
        text = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$_1348877257`,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/**
 * Adds a second button, and only that button runs onDismiss.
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
                onClick = onDismiss,
                content = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$_708851259`,
            )
        },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                content = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$_220804153`,
            )
        },
        modifier = Modifier,
        text = `ComposableSingletons$SanityCheckDialogsKt`.`lambda$1611939148`,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
