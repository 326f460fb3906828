/*
 * Keeps Compose lambdas as vals of one object, so each is built once and then reused. Five draw a
 * bold label text inside a BoxWithConstraintsScope, each from its own string resource. The other
 * five take no receiver, and each calls one label composable. Every text lambda sets its font size
 * from 9.dp through the current density.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

/**
 * Singleton Compose lambdas for EpisodeLabels.kt.
 */
internal object ComposableSingletonsEpisodeLabels {
    /**
     * Converting 9.dp with toSp divides by the density's font scale, so the text stays 9dp tall
     * whatever the user's font setting. For example, at font scale 1.3 it becomes about 6.92sp,
     * which scales back to 9dp.
     */
    internal val `lambda$1162392027`: @Composable BoxWithConstraintsScope.() -> Unit = {
          Text(
              text = stringResource(R.string.episode_list_row_label_free),
              color = MjColors.grayscale01,
              fontSize = with(LocalDensity.current) { 9.dp.toSp() },
              fontWeight = FontWeight.Bold,
          )
    }

    /**
     * Has no receiver, so it fits a plain composable slot, which the BoxWithConstraintsScope text
     * lambdas cannot fill.
     */
    internal val `lambda$-583202376`: @Composable () -> Unit = {
          FreeLabel()
    }

    internal val `lambda$-1602074438`: @Composable () -> Unit = {
          MovieLabel()
    }

    internal val `lambda$-1611904709`: @Composable () -> Unit = {
          ReadAheadLabel()
    }

    internal val `lambda$1312440263`: @Composable BoxWithConstraintsScope.() -> Unit = {
          Text(
              text = stringResource(R.string.episode_list_row_label_movie),
              color = MjColors.grayscale01,
              fontSize = with(LocalDensity.current) { 9.dp.toSp() },
              fontWeight = FontWeight.Bold,
          )
    }

    internal val `lambda$206946233`: @Composable () -> Unit = {
          WaitingLabel()
    }

    internal val `lambda$570905715`: @Composable () -> Unit = {
          CoinLabel()
    }

    /**
     * Only this label uses MjColors.primaryMagazine; the other four text lambdas use
     * MjColors.grayscale01.
     */
    internal val `lambda$702353292`: @Composable BoxWithConstraintsScope.() -> Unit = {
          Text(
              text = stringResource(R.string.episode_list_row_label_read_ahead),
              color = MjColors.primaryMagazine,
              fontSize = with(LocalDensity.current) { 9.dp.toSp() },
              fontWeight = FontWeight.Bold,
          )
    }

    internal val `lambda$866417482`: @Composable BoxWithConstraintsScope.() -> Unit = {
          Text(
              text = stringResource(R.string.episode_list_row_label_waiting),
              color = MjColors.grayscale01,
              fontSize = with(LocalDensity.current) { 9.dp.toSp() },
              fontWeight = FontWeight.Bold,
          )
    }

    /**
     * Matches the other labels in size and weight, so changing 9.dp here alone would make the coin
     * label differ from the rest.
     */
    internal val `lambda$961092438`: @Composable BoxWithConstraintsScope.() -> Unit = {
          Text(
              text = stringResource(R.string.episode_list_row_label_coin),
              color = MjColors.grayscale01,
              fontSize = with(LocalDensity.current) { 9.dp.toSp() },
              fontWeight = FontWeight.Bold,
          )
    }
}
