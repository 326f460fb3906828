/*
 * A search text field that shows each keystroke at once but passes the text to its caller only
 * after typing pauses for 500 ms, with every edit cancelling the pending job and starting a new
 * one.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 検索バーのコンポーネント
 *
 * @param modifier Composeの装飾用Modifier
 *
 * @param onTextUpdate 検索バーに入力された文字列を渡すコールバック
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    onTextUpdate: (String) -> Unit,
) {
    // 入力された文字列を保持する
    var textState by remember { mutableStateOf("") }
    // debounce用のJobを保持する
    var debounceJob by remember { mutableStateOf<Job?>(null) }
    // The scope belongs to this composition, so a pending job is cancelled when the bar leaves the
    // screen.
    val scope = rememberCoroutineScope()

    // The change handler is remembered per scope and onTextUpdate, so passing a new callback
    // rebuilds it.
    TextField(
        value = textState,
        onValueChange = remember(scope, onTextUpdate) {
            { newText ->
                if (debounceJob?.isActive == true) {
                    // Typing "a" then "ab" within 500 ms delivers only "ab".
                    debounceJob?.cancel()
                }
                // The job is stored so the next edit can cancel it.
                debounceJob = scope.launch {
                    delay(500) // 0.5秒待つ（入力が続かない時のみ実行）
                    // Receives the text captured when this job started.
                    onTextUpdate(newText)
                }
                textState = newText // 表示用の値はすぐに更新
            }
        },
        placeholder = { Text(text = stringResource(R.string.search_placeholder)) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        modifier = modifier,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = MjColors.grayscale01,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            leadingIconColor = MjColors.primaryMagazine
        )
    )
}
