/*
 * Holds three composable lambdas as shared values: a hint text read from a string resource, a
 * search icon read from a drawable resource, and a preview that draws SearchBar at full width
 * inside a grey Box. Each lambda is created once with the object and reused wherever it is
 * referenced.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

object ComposableSingletonsSearchBarKt {
    // Placeholder text shown in the empty search field
    internal val searchBarHint = @Composable {
        Text(text = stringResource(id = R.string.search_bar_hint))
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val searchBarIcon = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_nav_drawer),
            contentDescription = null
        )
    }

    // Search bar on a grey background, searches are ignored
    internal val searchBarPreview = @Composable {
        Box(modifier = Modifier.background(MjColors.grayscale01)) {
            SearchBar(Modifier.fillMaxWidth()) {}
        }
    }
}
