package com.google.android.gms.oss.licenses.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.gms.oss.licenses.R

/**
 * Draws the body of the license list screen from the ui state.
 * If no licenses are available it shows a message. Otherwise, as long the requested library data
 * is loading it will show the loader, in case of any error it shows an error message and in case
 * it is loaded it will show the actual data.
 */
internal class zzs(
    // false when there are no licenses to show
    private val zza: Boolean,
    // handed on to the list content builder
    private val zzb: Function1<*, Unit>,
    private val zzc: State<zzbf>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Inner padding from the scaffold is applied before filling, so content stays clear of the
        // bars.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The empty-list message takes precedence over every load state, so the load state is
            // never read while there is nothing to show.
            if (!zza) {
                Text(
                    text = stringResource(R.string.no_licenses_available),
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                // Reading the state value here subscribes this composable, so a change in the load
                // state redraws the box.
                when (val stateValue = zzc.value) {
                    is zzbe -> {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                    is zzbc -> {
                        // Errors are drawn in the theme's error color, centered like the loader.
                        Text(
                            text = stateValue.zza(),
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    is zzbd -> {
                        // Keyed on both the loaded state and the callback, so the item builder is
                        // rebuilt only when either changes and not on every recomposition.
                        @Suppress("UNCHECKED_CAST")
                        val itemsBuilder = remember(stateValue, zzb) {
                            zzx(stateValue, zzb) as LazyListScope.() -> Unit
                        }

                        // The list fills the box itself so it scrolls inside the padded area.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            content = itemsBuilder
                        )
                    }
                }
            }
        }
    }
}
