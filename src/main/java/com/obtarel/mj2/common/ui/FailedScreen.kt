/*
 * Shows a full-screen centered error state: an image, a 32 dp gap, then the message in centered
 * gray text. Both public overloads share the private image and label pieces, and the second adds
 * another gap and an outlined button that passes its click to the caller. Nothing is stored, so
 * each recomposition rebuilds the column from the arguments alone.
 */
package com.obtarel.mj2.common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

/**
 * Message-only variant with no button, so this screen has nothing to click.
 */
@Composable
fun FailedScreen(message: String) =
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ErrorImage()
        Spacer(modifier = Modifier.height(32.dp))
        ErrorLabel(message = message)
    }

/**
 * Same layout as the message-only overload, plus a button below a second 32 dp gap; buttonClick
 * becomes the button's onClick unchanged.
 */
@Composable
fun FailedScreen(
    message: String,
    buttonLabel: String,
    buttonClick: () -> Unit,
) = Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    ErrorImage()
    Spacer(modifier = Modifier.height(32.dp))
    ErrorLabel(message = message)
    Spacer(modifier = Modifier.height(32.dp))
    ErrorButton(label = buttonLabel, onClick = buttonClick)
}

/**
 * With a null contentDescription, accessibility services treat the image as decorative, so only
 * the message is announced.
 */
@Composable
private fun ErrorImage() =
    Image(
        painter = painterResource(R.drawable.ic_error_sorry),
        contentDescription = null,
    )

@Composable
private fun ErrorLabel(message: String) = Text(
    style = MjTypography.blowfish.copy(color = MjColors.grayscale08),
    text = message,
    textAlign = TextAlign.Center,
)

/**
 * BoxWithConstraints provides maxWidth from the parent's constraints, so the button width can
 * follow the space available.
 */
@Composable
private fun ErrorButton(
    label: String,
    onClick: () -> Unit,
) = BoxWithConstraints {
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .size(
                width = minOf(maxWidth - 80.dp, 280.dp),
                height = 48.dp,
            ),
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(
            width = 1.dp,
            color = MjColors.primaryMagazine,
        )
    ) {
        Text(
            text = label,
            style = MjTypography.orca.copy(
                color = MjColors.primaryMagazine,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
