/*
 * Shows a single ad row: a full-width padded column holding a gray rounded box, which hosts an
 * AppLovin MaxAdView through AndroidView, with a PR label under it. The factory creates the ad
 * view once per view instance, sets its size, stops auto refresh, then loads one ad. Compose calls
 * onRelease when it drops the view, and that destroys the ad view.
 */
package com.obtarel.mj2.home.updated.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

@Composable
fun MaxAdRow() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = MjColors.grayscale04,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Recomposition reuses the view that the factory made, so the ad loads only when a new
            // view is created.
            AndroidView(
                factory = { context: Context ->
                    MaxAdView("YOUR_AD_UNIT_ID", MaxAdFormat.MREC, context).apply {
                        // Set the ad view's size programmatically.
                        val width = AppLovinSdkUtils.dpToPx(context, 300)
                        val height = AppLovinSdkUtils.dpToPx(context, 250)
                        // Both sizes are 300 by 250 dp converted to pixels, which matches the size
                        // modifier on this AndroidView, so the native view fills the composable
                        // slot.
                        layoutParams = FrameLayout.LayoutParams(width, height)

                        // This is set before stopAutoRefresh and loadAd, so the parameter is
                        // already in place when those calls run.
                        setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                        stopAutoRefresh() // Do not refresh ads automatically
                        // The ad loads last, after the size and refresh settings are applied.
                        loadAd()
                    }
                },
                modifier = Modifier
                    .size(300.dp, 250.dp)
                    .background(MjColors.grayscale04),

                onRelease = { maxAdView ->
                    maxAdView.destroy()
                }
            )
        }

        // align(Alignment.End) in the Column scope places the label at the right edge, below the
        // ad box.
        Text(
            modifier = Modifier.align(Alignment.End),
            text = stringResource(id = R.string.updated_ad_pr),
            style = MjTypography.clownfish,
        )
    }
}
