/*
 * Lays out the licences list screen as a Scaffold. Its top bar shows the title and, when showBack
 * is true, a back button. The body is drawn by zzs from zzbk's metadata check, the open callback
 * and the shared state. Each row is drawn by zzb, which the rows built through zzr call. onOpen
 * receives a row index rather than a licence.
 */
package com.google.android.gms.oss.licenses.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.dropUnlessResumed
import com.google.android.gms.oss.licenses.R

/**
 * LicenseListScreen: the title bar (with back when showBack) over the list body (zzs).
 */
object zzz {
    /**
     * showBack defaults to true; false leaves the navigation slot empty, so the bar shows only its
     * title.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun zza(model: zzbk, title: String, onBack: () -> Unit, onOpen: (Int) -> Unit, showBack: Boolean = true) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        if (showBack) {
                            // dropUnlessResumed ignores taps unless the lifecycle is at least
                            // RESUMED, so a second tap while the screen is leaving does not call
                            // onBack again.
                            IconButton(onClick = dropUnlessResumed(block = onBack),
                                    modifier = Modifier.testTag("LicenseListNavigationIcon")) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_button_content_description))
                            }
                        }
                    },
                )
            },
        ) { padding ->
            // Called as the class's own composable member: zzs has no erased Function3 bridge.
            zzs(model.zzb(), onOpen, model.zza).invoke(padding)
        }
    }

    /** One row of the list. */
    @JvmStatic
    @Composable
    fun zzb(name: String, onClick: () -> Unit) {
        // clickable comes before padding, so the whole row including its 16dp padding responds to
        // taps, and fillMaxWidth stretches that area across the screen.
        Text(name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
    }
}
