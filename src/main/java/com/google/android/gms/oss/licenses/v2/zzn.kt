/*
 * Shows one licence picked by index from zzbk's loaded list: a top bar with the library name and a
 * back button, over the licence text drawn by zzb. The state is read on every composition, so the
 * screen draws nothing until the list has loaded.
 */
package com.google.android.gms.oss.licenses.v2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
 * LicenseDetailScreen: the library's name over its licence text.
 */
object zzn {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun zza(index: Int, model: zzbk, onBack: () -> Unit = {}) {
        // Draws nothing unless the state is loaded and index is in range. Example: index 5 with
        // three licences gives null from getOrNull, and the function returns early.
        val license = (model.zza.value as? zzbd)?.zza()?.getOrNull(index) ?: return
        // dropUnlessResumed runs onBack only while the lifecycle is at least RESUMED, so taps
        // during a screen transition are dropped; the test tag lets UI tests find the button.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(license.zza) },
                    navigationIcon = {
                        IconButton(onClick = dropUnlessResumed(block = onBack),
                                modifier = Modifier.testTag("LicenseDetailNavigationIcon")) {
                            // The icon's content description comes from the
                            // back_button_content_description string, for accessibility services.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_button_content_description))
                        }
                    },
                )
            },
        ) { padding -> zzb(license.zzb, Modifier.padding(padding)) }
    }

    @JvmStatic
    @Composable
    fun zzb(text: String, modifier: Modifier = Modifier) {
        // The padding comes after verticalScroll, so it sits inside the scrolling content and
        // scrolls with the text instead of framing a fixed viewport.
        Text(text, modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp))
    }
}
