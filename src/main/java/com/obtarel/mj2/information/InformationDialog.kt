/*
 * Shows an information popup as a modal dialog with a header image, the popup title, an optional
 * count line and two side-by-side buttons. The caller supplies the popup data and two click
 * callbacks. The dialog never closes itself, so the caller must stop composing it, typically from
 * one of the callbacks. Two previews render it with counts 1 and 3 to show both layouts.
 */
package com.obtarel.mj2.information

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.InformationPopup
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * The callbacks receive no arguments, so the caller decides which action each one takes and
 * whether it hides the dialog.
 */
@Composable
fun InformationDialog(
    popup: InformationPopup,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    // onDismissRequest is empty, so back presses and taps outside do nothing and the dialog stays
    // on screen until the caller removes it.
    Dialog(
        onDismissRequest = {},
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 300dp image width sets the dialog width, and the text and button rows below
                // are sized to match it. The null content description means accessibility services
                // skip the image.
                Image(
                    painterResource(R.drawable.information_popup_label), null,
                    modifier = Modifier
                        .width(300.dp)
                        .height(150.dp)
                )


                // Padding comes before width, so 16 + 268 + 16 = 300dp fills the image width. The
                // background is applied after width, so it covers only the 268dp text area. A null
                // title renders as empty text.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        )
                        .width(268.dp)
                        .align(Alignment.CenterHorizontally)
                        .background(MjColors.grayscale01),
                    text = popup.popupTitle.orEmpty(),
                    color = MjColors.grayscale09,
                    fontWeight = FontWeight.Bold,
                    style = MjTypography.orca,
                    textAlign = TextAlign.Center,
                )


                // The line appears only for counts of 2 or more, so a count of 0 or 1 shows just
                // the title. The count is passed as the format argument of
                // R.string.check_new_information.
                if (popup.newArrivalCount > 1) {
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 4.dp,
                                end = 16.dp,
                            )
                            .width(268.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(MjColors.grayscale01),
                        text = stringResource(R.string.check_new_information, popup.newArrivalCount),
                        color = MjColors.grayscale09,
                        style = MjTypography.blowfish,
                        textAlign = TextAlign.Center,
                    )
                }


                // The 66dp height minus the 16dp top padding leaves exactly 50dp, which matches
                // the button height.
                Row(
                    modifier = Modifier
                        .width(300.dp)
                        .height(66.dp)
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons have weight 1f, so they split the width left after the spacer:
                    // (300 - 4) / 2 = 148dp each. This button uses RectangleShape and the next
                    // uses RoundedCornerShape(0.dp), so both have square corners.
                    Button(
                        onClick = { onFirstClick() },
                        modifier = Modifier
                            .height(50.dp)
                            .weight(1f),
                        shape = RectangleShape,
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = MjColors.grayscale04,
                            contentColor = MjColors.grayscale08,
                            disabledContentColor = MjColors.grayscale08
                        )
                    ) {
                        Text(stringResource(R.string.later))
                    }

                    // This 4dp gap is taken out of the row width before the weighted buttons
                    // divide the rest.
                    Spacer(Modifier.width(4.dp))

                    Button(
                        onClick = { onSecondClick() },
                        modifier = Modifier
                            .height(50.dp)
                            .weight(1f),
                        shape = RoundedCornerShape(0.dp),
                        colors = ButtonDefaults.textButtonColors(
                            backgroundColor = MjColors.grayscale04,
                            contentColor = MjColors.grayscale08,
                            disabledContentColor = MjColors.grayscale08
                        )
                    ) {
                        Text(stringResource(R.string.check))
                    }
                }
            }
        }
    }
}


/**
 * A count of 1 shows the single-line layout, with no count text under the title.
 */
@Preview
@Composable
fun InformationDialogPreview() {
    val popup = InformationPopup("一部連載マンガ作品の「CM見て無料で読む」回数変更のお知らせ", 1)
    InformationDialog(
        popup,
        onFirstClick = {},
        onSecondClick = {}
    )
}

/**
 * A count of 3 passes the greater-than-one check, so this preview shows the count line.
 */
@Preview
@Composable
fun InformationDialogPreviewMulti() {
    val popup = InformationPopup("一部連載マンガ作品の「CM見て無料で読む」回数変更のお知らせ", 3)
    InformationDialog(
        popup,
        onFirstClick = {},
        onSecondClick = {}
    )
}
