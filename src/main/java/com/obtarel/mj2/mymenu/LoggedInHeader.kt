/*
 * Draws the account header for a logged-in user: a large total coin count, a purchased and bonus
 * breakdown split around a centred divider, two equal-width action buttons and a payment-history
 * menu row. It holds no state of its own, since the caller supplies every count and flag. Every
 * click is passed straight to one of the caller's lambdas. Any negative count is shown as "-"
 * instead of a number.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.util.convertToCommaValue

/**
 * Each callback is wired to exactly one control: coin charge button, bonus claim button, or the
 * payment-history row.
 */
@Composable
fun LoggedInHeader(
    normalCoin: Int,
    bonusCoin: Int,
    saleNow: Boolean,
    onCoinChargeClick: () -> Unit,
    onBonusClaimClick: () -> Unit,
    onPaymentHistoryClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MjColors.grayscale03),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.icon_coin),
                contentDescription = "coin icon",
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp)
            )
            // The sign check runs on the sum, not on each part, so normalCoin = -1 and bonusCoin =
            // 5 give a total of 4 here while the purchased count below shows "-". Kotlin Int
            // addition wraps on overflow, so a sum past Int.MAX_VALUE comes out negative and also
            // shows "-".
            val total = normalCoin + bonusCoin
            val totalText = if (total < 0) "-" else total.convertToCommaValue()
            Text(
                text = totalText,
                modifier = Modifier.padding(start = 12.dp, end = 8.dp),
                color = MjColors.grayscale09,
                style = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold)
            )
            Text(
                text = stringResource(id = R.string.logged_in_header_coin),
                color = MjColors.grayscale09,
                fontWeight = FontWeight.Bold,
                style = MjTypography.blowfish
            )
        }
        Spacer(Modifier.height(20.dp))
        // Modifier order matters here: padding comes before background, so the grey strip is inset
        // 16dp on each side rather than spanning the full width.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .padding(horizontal = 16.dp)
                .background(MjColors.grayscale04)
        ) {
            // The divider is the anchor for this layout. The purchased items are laid out leftward
            // from its start and the bonus items rightward from its end, so the split point stays
            // centred whatever the text widths.
            val (purchasedLabel, normalCoinCount, divider, bonusCoinLabel, bonusCoinCount) = createRefs()
            Text(
                text = stringResource(id = R.string.logged_in_header_purchased_coin),
                modifier = Modifier.constrainAs(purchasedLabel) {
                    // Linking top and bottom to the divider centres the text vertically on it, and
                    // the divider itself fills the 24dp height.
                    top.linkTo(divider.top)
                    bottom.linkTo(divider.bottom)
                    // This end is tied to the count's start rather than the divider, so the label
                    // sits 8dp left of the count, which sits 8dp left of the divider.
                    end.linkTo(normalCoinCount.start, margin = 8.dp)
                },
                color = MjColors.grayscale07,
                style = MjTypography.clownfish
            )
            val normalText = if (normalCoin < 0) "-" else normalCoin.convertToCommaValue()
            Text(
                text = normalText,
                modifier = Modifier.constrainAs(normalCoinCount) {
                    top.linkTo(divider.top)
                    bottom.linkTo(divider.bottom)
                    end.linkTo(divider.start, margin = 8.dp)
                },
                color = MjColors.grayscale07,
                style = MjTypography.clownfish
            )
            // fillMaxHeight gives 24dp and the 6dp vertical padding trims the drawn line to 12dp,
            // centred in the strip.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(vertical = 6.dp)
                    .constrainAs(divider) {
                        // Only horizontal links are set, which centres the divider in the parent.
                        // The vertical placement comes from fillMaxHeight.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = MjColors.grayscale07
            )
            Text(
                text = stringResource(id = R.string.logged_in_header_bonus_coin),
                modifier = Modifier.constrainAs(bonusCoinLabel) {
                    top.linkTo(divider.top)
                    bottom.linkTo(divider.bottom)
                    // Mirrors the left side: the label starts 8dp past the divider and the bonus
                    // count chains 8dp after the label.
                    start.linkTo(divider.end, margin = 8.dp)
                },
                color = MjColors.grayscale07,
                style = MjTypography.clownfish
            )
            val bonusText = if (bonusCoin < 0) "-" else bonusCoin.convertToCommaValue()
            Text(
                text = bonusText,
                modifier = Modifier.constrainAs(bonusCoinCount) {
                    top.linkTo(divider.top)
                    bottom.linkTo(divider.bottom)
                    start.linkTo(bonusCoinLabel.end, margin = 8.dp)
                },
                color = MjColors.grayscale07,
                style = MjTypography.clownfish
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both this Box and the second button take weight 1, so they split the row width
            // evenly after the 8dp spacer between them.
            Box(
                modifier = Modifier.weight(1.0f),
                contentAlignment = Alignment.TopStart,
            ) {
                Button(
                    onClick = onCoinChargeClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors(backgroundColor = MjColors.secondaryGreen),
                ) {
                    Text(
                        stringResource(id = R.string.logged_in_header_coin_charge),
                        color = MjColors.grayscale01,
                        style = TextStyle(fontSize = 15.sp)
                    )
                }
                // Box stacks its children in order, so this badge is drawn on top of the charge
                // button at its top-start corner, nudged 4dp right.
                if (saleNow) {
                    Text(
                        stringResource(id = R.string.logged_in_header_sale_now_on),
                        modifier = Modifier
                            .offset(x = 4.dp)
                            .background(MjColors.secondaryOrange, RoundedCornerShape(16.dp))
                            .padding(horizontal = 9.dp, vertical = 3.dp),
                        color = MjColors.grayscale01,
                        style = MjTypography.guppy
                    )
                }
            }
            Spacer(Modifier.width(8.dp))
            Button(
                onClick = onBonusClaimClick,
                modifier = Modifier.weight(1.0f),
                contentPadding = PaddingValues(0.dp),
                colors = ButtonDefaults.textButtonColors(backgroundColor = MjColors.secondaryGreen),
            ) {
                Text(
                    stringResource(id = R.string.logged_in_header_go_to_claim_bonus),
                    color = MjColors.grayscale01,
                    style = TextStyle(fontSize = 15.sp)
                )
            }
        }

        Spacer(Modifier.height(32.dp))
        // The payment-history row is framed by a divider above and below it.
        Divider(color = MjColors.grayscale05)
        MenuRow(
            text = stringResource(id = R.string.user_information_coin_payment_history),
            onClick = onPaymentHistoryClick
        )
        Divider(color = MjColors.grayscale05)
    }
}

@Preview
@Composable
fun LoggedInHeaderPreview() {
    MjTheme {
        // These sample values show a total of 9999 (0 + 9999) with the sale badge visible, which
        // previews the widest combination of content.
        LoggedInHeader(
            normalCoin = 0,
            bonusCoin = 9999,
            saleNow = true,
            onCoinChargeClick = { },
            onBonusClaimClick = { },
            onPaymentHistoryClick = { },
        )
    }
}
