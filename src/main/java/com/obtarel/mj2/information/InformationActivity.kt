package com.obtarel.mj2.information

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.obtarel.mj.data.repository.models.Information
import com.obtarel.mj2.theme.MjColors

@Composable
fun InformationList(list: List<Information>, onClickInformation: (Information) -> Unit)
        : Unit = LazyColumn {
    // A divider follows every row, including the last one.
    items(list) { info ->
        InformationRow(info) { onClickInformation(info) }
        HorizontalDivider(thickness = 1.dp, color = MjColors.grayscale04)
    }
}
