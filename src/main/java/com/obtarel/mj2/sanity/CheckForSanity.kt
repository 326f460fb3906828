package com.obtarel.mj2.sanity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect

@Composable
fun CheckForSanity(
    model: SanityCheckViewModel = hiltViewModel(),
    onTimeCheatConfirmed: () -> Unit,
    onPermitTemporaryPass: () -> Unit,
    onForceUpdateRequired: () -> Unit,
) {
    // A null state means no check has finished yet, so nothing is drawn until the first result
    // arrives.
    val sanityType by model.state.collectAsState()

    // onResume will be called every single time we return to this screen,
    // so the check is run again each time.
    LifecycleResumeEffect(Unit) {
        model.check()

        onPauseOrDispose {
            // Doesn't need stopping
        }
    }

    // The dialogs stay composed only while the state holds that type, and a later check returning
    // Sane removes them.
    when (sanityType) {
        null -> {}
        SanityCheckType.Sane -> {}
        SanityCheckType.TimeCheatDetected -> {
            TimeCheatDialog(onTimeCheatConfirmed)
        }

        SanityCheckType.ForceUpdateRequired -> {
            ForceUpdateDialog(onForceUpdateRequired)
        }

        SanityCheckType.UnderMaintenance -> {
            // "See details" (the dismiss button) opens the details; "close" quits like the
            // time-cheat confirmation.
            UnderMaintenanceDialog(onDismiss = onPermitTemporaryPass, onConfirm = onTimeCheatConfirmed)
        }
    }
}
