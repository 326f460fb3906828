/*
 * Draws the top app bar of the featured section page: a one-line title and a back arrow that calls
 * onClickBack, with the arrow's accessibility label read from a string resource.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.obtarel.mj.R

@Composable
internal fun AppBar(
    barTitle: String,
    onClickBack: () -> Unit,
) {
    // The title never wraps: with softWrap = false and maxLines = 1, a long title is cut off with
    // an ellipsis.
    TopAppBar(
        title = {
            Text(
                text = barTitle,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        },
        navigationIcon = {
            IconButton(onClick = onClickBack) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.common_back_button_description)
                )
            }
        }
    )
}
