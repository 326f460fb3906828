/*
 * Draws the body of a rental dialog from a RentalState by switching on its rentalViewState. Init
 * draws nothing and Loading shows LoadingScreen. Free, Movie and Coin each stack the same header
 * over that variant's action buttons, followed by a cancel row. The header rounds only its top
 * corners and the last button rounds only its bottom corners, so the two read as one card. Buttons
 * never change state here; each click hands the volume and pricing values of the current view
 * state back through the callbacks, and the Movie layout also reads the separate adViewState to
 * enable the ad button or overlay an indicator.
 */
package com.obtarel.mj2.rental.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.obtarel.mj.R
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.rental.RentalState
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * Holds no state of its own, so the caller must feed back a new RentalState for anything on screen
 * to change. The lambdas passed to the buttons capture the rentalViewState of the composition that
 * built them, so a click reports the volume, display volume, coin price and coin total that were
 * on screen at that moment.
 */
@Composable
fun RentalContent(
    state: RentalState,
    onFreeVolumeChange: (volume: Float) -> Unit,
    onMovieVolumeChange: (volume: Float) -> Unit,
    onCoinRequest: (
        volume: Float,
        displayVolume: String,
        coinPrice: Int,
        coinTotal: Int?
    ) -> Unit,
    onCancel: () -> Unit,
) {
    // Binding the view state to a local val lets each is-branch smart-cast and read that subtype's
    // fields without repeated casts.
    when (val rentalViewState = state.rentalViewState) {
        // Nothing is emitted for Init, so the dialog area stays empty until the state moves to
        // another variant.
        RentalState.RentalViewState.Init -> {

        }
        RentalState.RentalViewState.Loading -> {
            LoadingScreen()
        }
        is RentalState.RentalViewState.Free -> {
            // The Free, Movie and Coin branches repeat identical column modifiers and alignment.
            // If one is changed and the others are not, the card will shift position when the view
            // state switches variants.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(color = Color.Transparent),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Arguments are positional and must follow RentalDialogHeader's order: thumbnail,
                // period, display volume, page, free-today flag, CM flag. Swapping the two
                // Booleans would still compile but would show the wrong badge.
                RentalDialogHeader(
                    rentalViewState.thumbnailUrl,
                    rentalViewState.rentalPeriod,
                    rentalViewState.displayVolume,
                    rentalViewState.page,
                    rentalViewState.showDisabledFreeTodayLabelHolder,
                    rentalViewState.showDisabledCmLabelHolder,
                )
                // Only the volume is reported for a free rental; price and balance are not part of
                // this callback.
                FreeButton(onClick = {
                    onFreeVolumeChange(rentalViewState.volume)
                })
                CancelButton(onClick = onCancel)
            }

        }
        is RentalState.RentalViewState.Movie -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(color = Color.Transparent),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                RentalDialogHeader(
                    rentalViewState.thumbnailUrl,
                    rentalViewState.rentalPeriod,
                    rentalViewState.displayVolume,
                    rentalViewState.page,
                    rentalViewState.showDisabledFreeTodayLabelHolder,
                    rentalViewState.showDisabledCmLabelHolder,
                )
                // Ad availability comes from the outer state rather than from the Movie view
                // state. It can therefore change, for example from Loading to Enable, while the
                // rental variant stays Movie.
                val adViewState = state.adViewState
                // Movie offers two routes, watching an ad or paying coins. The coin route reports
                // the same four values as the Coin branch, so the caller can handle both with one
                // handler.
                MovieButtons(
                    state = adViewState,
                    coinPrice = rentalViewState.coinPrice,
                    coinTotal = rentalViewState.coinTotal,
                    onAdClick = { onMovieVolumeChange(rentalViewState.volume) },
                    onCoinClick = {
                        onCoinRequest(
                            rentalViewState.volume,
                            rentalViewState.displayVolume,
                            rentalViewState.coinPrice,
                            rentalViewState.coinTotal
                        )
                    }
                )
                CancelButton(onClick = onCancel)
            }

        }
        is RentalState.RentalViewState.Coin -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .background(color = Color.Transparent),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                RentalDialogHeader(
                    rentalViewState.thumbnailUrl,
                    rentalViewState.rentalPeriod,
                    rentalViewState.displayVolume,
                    rentalViewState.page,
                    rentalViewState.showDisabledFreeTodayLabelHolder,
                    rentalViewState.showDisabledCmLabelHolder,
                )
                // The Coin variant shows only the green coin button, with no ad option.
                CoinButton(coinPrice = rentalViewState.coinPrice,
                    coinTotal = rentalViewState.coinTotal,
                    onClick = {
                        onCoinRequest(
                            rentalViewState.volume,
                            rentalViewState.displayVolume,
                            rentalViewState.coinPrice,
                            rentalViewState.coinTotal
                        )
                    })
                CancelButton(onClick = onCancel)
            }
        }
    }


}

/**
 * This is the only public helper here. It is a plain clickable text row rather than a Button, so
 * it draws no button background.
 */
@Composable
fun CancelButton(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(Color.Transparent)
            .clickable(
                indication = null,
                interactionSource = remember {
                    // Passing indication = null removes the ripple, and this clickable overload
                    // then needs an explicit interaction source. remember keeps that same source
                    // across recompositions instead of creating a new one each time.
                    MutableInteractionSource()
                }
            ) { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.rental_dialog_button_cancel),
            style = MjTypography.sunfish.copy(
                color = MjColors.grayscale01,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * The button has square top corners and 16dp rounded bottom corners so it closes off the header's
 * card. A null coinTotal drops the balance line and leaves only the price line.
 */
@Composable
private fun CoinButton(
    coinPrice: Int,
    coinTotal: Int?,
    onClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 16.dp,
                bottomStart = 16.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MjColors.secondaryGreen,
                contentColor = MjColors.grayscale01,
            )
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Because padding comes after size, the 2dp start padding is taken from inside
                    // the 13dp box, so the icon itself is drawn in an 11dp-wide area.
                    Image(
                        painter = painterResource(R.drawable.rental_dialog_icon_coin),
                        contentDescription = null,
                        modifier = Modifier
                            .size(13.dp)
                            .padding(start = 2.dp)
                    )
                    // The end padding separates the price digits from the label text that follows.
                    // For example, coinPrice 50 renders as the icon, "50", a 2dp gap, then the
                    // coin2 string.
                    Text(
                        text = coinPrice.toString(),
                        modifier = Modifier.padding(end = 2.dp),
                        style = MjTypography.sunfish.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = stringResource(R.string.rental_dialog_button_coin2),
                        style = MjTypography.sunfish.copy(fontWeight = FontWeight.Bold)
                    )
                }

                // A known balance adds a second, smaller line. A null total hides it completely
                // rather than showing zero.
                if (coinTotal != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.rental_dialog_button_coin3),
                            style = MjTypography.clownfish.copy(
                                fontWeight = FontWeight.Medium
                            )
                        )
                        // This is the same size-then-padding pattern, so the 9dp box leaves a
                        // 7dp-wide icon.
                        Image(
                            painter = painterResource(R.drawable.rental_dialog_icon_coin),
                            contentDescription = null,
                            modifier = Modifier
                                .size(9.dp)
                                .padding(start = 2.dp)
                        )
                        Text(
                            text = coinTotal.toString(),
                            style = MjTypography.clownfish.copy(
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }

            }
        }
    }
}

/**
 * Draws one badge: a grey rounded box holding the given text in a light inverted chip, followed by
 * a fixed reset-time caption.
 */
@Composable
private fun DisabledLabel(text: String) {
    Box(
        modifier = Modifier
            .background(
                MjColors.grayscale07,
                shape = RoundedCornerShape(2.dp)
            )
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .background(MjColors.grayscale01)
                    .padding(horizontal = 2.dp),
                color = MjColors.grayscale07,
                fontSize = with(LocalDensity.current) {
                    // Converting 8dp to sp divides by the device font scale, so the text renders
                    // at 8dp no matter the user's font setting. At fontScale 1.3 this gives about
                    // 6.15sp, which scales back to 8dp and keeps the badge from growing out of its
                    // box.
                    8.dp.toSp()
                },
                fontWeight = FontWeight.SemiBold,
                lineHeight = with(LocalDensity.current) {
                    // The line height gets the same 8dp conversion, so the single line has no
                    // extra leading and the badge stays compact.
                    8.dp.toSp()
                },
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(2.dp))
            // The caption uses the inverse colours of the chip (light text on the grey box), and
            // it uses the same fixed 8dp sizing for the same reason.
            Text(
                text = stringResource(R.string.rental_dialog_label_reset_time),
                color = MjColors.grayscale01,
                fontSize = with(LocalDensity.current) {
                    8.dp.toSp()
                },
                fontWeight = FontWeight.SemiBold,
                lineHeight = with(LocalDensity.current) {
                    8.dp.toSp()
                },
                maxLines = 1
            )
        }
    }
}

/**
 * Besides drawing badges, this sets the header's bottom spacing, because the header itself has 0dp
 * bottom padding. With no badges the gap is 16dp. With one or both badges it is 8dp above the row,
 * the row's height, and 12dp below it.
 */
@Composable
private fun DisabledLabels(showFreeLabel: Boolean, showCmLabel: Boolean) {
    if (!showFreeLabel && !showCmLabel) {
        Spacer(modifier = Modifier.height(16.dp))
    } else {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // When both flags are set, the badges sit side by side with a 4dp gap. The row is
            // centered, so a single badge appears in the middle.
            if (showFreeLabel && showCmLabel) {
                DisabledLabel(stringResource(R.string.rental_dialog_free_label))
                Spacer(modifier = Modifier.width(4.dp))
                DisabledLabel(stringResource(R.string.rental_dialog_cm_label))
            } else if (showFreeLabel) {
                DisabledLabel(stringResource(R.string.rental_dialog_free_label))
            } else if (showCmLabel) {
                DisabledLabel(stringResource(R.string.rental_dialog_cm_label))
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Uses the same flat-top, rounded-bottom shape as the coin button so it joins the header. The two
 * text lines get explicit sizes of 15sp and 12sp on top of their typography styles.
 */
@Composable
private fun FreeButton(onClick: () -> Unit) {
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomEnd = 16.dp,
            bottomStart = 16.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MjColors.primaryMagazine,
            contentColor = MjColors.grayscale01,
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.rental_dialog_button_free1),
                style = MjTypography.sunfish.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                )
            )
            Text(
                text = stringResource(R.string.rental_dialog_button_free2),
                style = MjTypography.orca.copy(
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp
                )
            )
        }
    }
}

/**
 * The ad button keeps fully square corners because it sits between the header and the coin button.
 * Only the coin button below it is rounded at the bottom, which completes the card.
 */
@Composable
private fun MovieButtons(
    state: RentalState.AdViewState,
    coinPrice: Int,
    coinTotal: Int?,
    onAdClick: () -> Unit,
    onCoinClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = { onAdClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            enabled = state is RentalState.AdViewState.Enable,
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MjColors.secondaryOrange,
                contentColor = MjColors.grayscale01,
                disabledBackgroundColor = MjColors.grayscale05,
                disabledContentColor = MjColors.grayscale01,
            )
        ) {
            // The Box stacks the loading indicator on top of the centered labels instead of
            // replacing them, so the button keeps its text while waiting.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.rental_dialog_button_movie),
                        style = MjTypography.sunfish.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = stringResource(R.string.rental_dialog_button_movie2),
                        style = MjTypography.clownfish.copy(
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
                // While ads are loading, a 60dp indicator drawable is shown through AsyncImage,
                // covering the full button height.
                if (state is RentalState.AdViewState.Loading) {
                    AsyncImage(
                        model = R.drawable.activity_indicator,
                        contentDescription = null,
                        modifier = Modifier
                            .height(60.dp)
                            .width(60.dp)
                    )
                }
            }

        }
        // This coin button uses grey colours instead of the green of the Coin-only layout, which
        // keeps the ad button as the main choice here.
        Button(
            onClick = { onCoinClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 16.dp,
                bottomStart = 16.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MjColors.grayscale03,
                contentColor = MjColors.grayscale09,
            )
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.rental_dialog_button_coin1),
                        style = MjTypography.sunfish.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Image(
                        painter = painterResource(R.drawable.rental_dialog_icon_coin),
                        contentDescription = null,
                        modifier = Modifier
                            .size(13.dp)
                            .padding(start = 2.dp)
                    )
                    Text(
                        text = coinPrice.toString(),
                        modifier = Modifier.padding(end = 2.dp),
                        style = MjTypography.sunfish.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = stringResource(R.string.rental_dialog_button_coin2),
                        style = MjTypography.sunfish.copy(fontWeight = FontWeight.Bold)
                    )
                }
                // This balance line is the same as in CoinButton, except its text is recoloured
                // grey07 so it stays readable on the grey background.
                if (coinTotal != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.rental_dialog_button_coin3),
                            style = MjTypography.clownfish.copy(
                                color = MjColors.grayscale07,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        Image(
                            painter = painterResource(R.drawable.rental_dialog_icon_coin),
                            contentDescription = null,
                            modifier = Modifier
                                .size(9.dp)
                                .padding(start = 2.dp)
                        )
                        Text(
                            text = coinTotal.toString(),
                            style = MjTypography.clownfish.copy(
                                color = MjColors.grayscale07,
                                fontWeight = FontWeight.Medium
                            )
                        )
                    }
                }
            }

        }
    }
}

/**
 * Rounds only the top corners and uses 0dp bottom padding, so the button that follows butts
 * directly against it. The vertical gap below the content comes from DisabledLabels.
 */
@Composable
private fun RentalDialogHeader(
    thumbnailUrl: String?,
    rentalPeriod: Int?,
    displayVolume: String,
    page: Int,
    showDisabledFreeTodayLabel: Boolean,
    showDisabledCmLabel: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MjColors.grayscale03,
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.rental_dialog_header_left),
                style = MjTypography.blowfish.copy(
                    color = MjColors.grayscale09,
                    fontWeight = FontWeight.Bold
                )
            )
            // A null rental period hides the right-hand text. Otherwise the number is passed as a
            // format argument to the string resource.
            if (rentalPeriod != null) {
                Text(
                    text = stringResource(
                        R.string.rental_dialog_header_right,
                        rentalPeriod
                    ),
                    style = MjTypography.blowfish.copy(
                        color = MjColors.secondaryRed,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MjColors.grayscale01)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same placeholder painter is used while loading and on failure, so a thumbnail
            // that fails to load keeps the 40dp slot filled instead of collapsing the row.
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                placeholder = painterResource(R.drawable.grid_placeholder_2),
                error = painterResource(R.drawable.grid_placeholder_2)
            )
            Spacer(modifier = Modifier.width(14.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = displayVolume,
                    style = MjTypography.orca.copy(
                        color = MjColors.grayscale09,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The page number is joined to a fixed literal suffix rather than a string
                // resource, so page 12 becomes "12ページ" in every locale.
                Text(
                    text = "${page}ページ",
                    style = MjTypography.clownfish.copy(
                        color = MjColors.grayscale07
                    )
                )
            }
        }
        // Called last so that the badges, or the plain 16dp gap, fall inside the header's grey
        // background above the buttons.
        DisabledLabels(showDisabledFreeTodayLabel, showDisabledCmLabel)
    }
}

// Whole volumes are shown without a decimal part.
private fun Float.toVolumeString(): String {
    // Returns digits only when the value has no fractional part. For example, 3.0F gives 3.0F % 1F
    // == 0F and prints "3", while 2.5F leaves 0.5 and prints through Float.toString as "2.5".
    return if (this % 1F == 0F) {
        "${this.toInt()}"
    } else {
        "${this}"
    }
}
