/*
 * Renders the shared lower part of a menu screen: three groups of tappable rows separated by 32 dp
 * gaps, each row framed above and below by a divider, ending in a two-line footer. The composable
 * holds no state; every row just invokes the matching callback passed in, and announcementsNumber
 * only reaches the first row.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * Emits its children straight into the caller's layout without a container of its own, so it must
 * be called inside a vertical container such as a Column for the rows to stack.
 */
@Composable
fun CommonContent(
    announcementsNumber: Int,
    onAnnouncement: () -> Unit,
    onFaq: () -> Unit,
    onContact: () -> Unit,
    onSettings: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onAdInfo: () -> Unit,
    onTerms: () -> Unit,
    onOpenSourceLicenses: () -> Unit
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(32.dp))
    Divider(color = MjColors.grayscale05)
    InformationRow(
        "運営からのお知らせ",
        announcementsNumber
    ) {  onAnnouncement() }
    Divider(color = MjColors.grayscale05)
    MenuRow("よくある質問") { onFaq() }
    Divider(color = MjColors.grayscale05)
    MenuRow("お問い合わせ/ご意見・ご要望") { onContact() }
    Divider(color = MjColors.grayscale05)
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(32.dp))
    Divider(color = MjColors.grayscale05)
    MenuRow("設定") { onSettings() }
    Divider(color = MjColors.grayscale05)

    // その他
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(32.dp))
    Divider(color = MjColors.grayscale05)
    MenuRow("プライバシーポリシー") { onPrivacyPolicy() }
    Divider(color = MjColors.grayscale05)
    MenuRow("広告について") { onAdInfo() }
    Divider(color = MjColors.grayscale05)
    MenuRow("利用規約") { onTerms() }
    Divider(color = MjColors.grayscale05)
    MenuRow("オープンソースライセンス") { onOpenSourceLicenses() }
    Divider(color = MjColors.grayscale05)
    // Padding keeps the footer off the screen edges and away from the last divider.
    Text(
        "運営：株式会社サンプル\nバージョン2.18.1(227)",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = MjTypography.orca,
        color = MjColors.grayscale07
    )
}
