/*
 * Builds the header shown above an episode list with Jetpack Compose: a cover image, a title and
 * author block beside favorite and share buttons, a read button, and an optional expandable
 * description. EpisodeListHeader is the only public entry point and holds no state of its own. It
 * takes all data and callbacks from the caller and passes them down, so every change to favorite
 * status or read position has to come back in as new arguments. The private pieces keep only local
 * UI state: Title and Description track expansion and measured overflow from text layout, and
 * FavoriteButton remembers the time of its last accepted click.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A null expireDate hides the rental limit line, and a null description hides both the divider and
 * the description. The button variant decides the read button's label, its subtext and whether it
 * is enabled.
 */
@Composable
fun EpisodeListHeader(
    coverImageUrl: String?,
    title: String,
    author: String,
    expireDate: Date?,
    isFavorite: Boolean,
    button: ReadButton,
    description: String?,
    onReadClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit,
    onShareClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(MjColors.grayscale01),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CoverImage(coverImageUrl = coverImageUrl, modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .defaultMinSize(minHeight = 52.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Title(title)
                Spacer(Modifier.height(8.dp))
                Author(author)
                if (expireDate != null) {
                    Spacer(Modifier.width(8.dp))
                    RentalLimit(expireDate)
                }
            }

            Spacer(Modifier.width(8.dp))
            FavoriteButton(isFavorite, onFavoriteClick)

            Spacer(Modifier.width(8.dp))
            ShareButton(onClick = onShareClick)
        }

        Spacer(Modifier.height(12.dp))

        // The when has no else branch, so it must cover every ReadButton case. NextEpisode is
        // matched with is because it carries data, while the other two are matched as single
        // values.
        val text = when (button) {
            ReadButton.Beginning -> stringResource(R.string.episode_list_read_button_beginning)
            is ReadButton.NextEpisode -> stringResource(R.string.episode_list_read_button_middle)
            ReadButton.None -> stringResource(R.string.episode_list_read_button_none)
        }

        // Only NextEpisode supplies a subtext; for Beginning and None this is null.
        val subText = (button as? ReadButton.NextEpisode)?.nextUnreadEpisode

        // The button is disabled only for ReadButton.None, and onReadClick is handed over
        // unchanged, so the caller decides what reading means for each case.
        PrimaryButton(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            subText = subText,
            enabled = button != ReadButton.None,
            onClick = onReadClick
        )

        Spacer(Modifier.height(16.dp))
        // The 16dp spacer above is always added, even when there is no description.
        if (description != null) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            Spacer(Modifier.height(16.dp))
            Description(
                modifier = Modifier.padding(horizontal = 16.dp),
                description = description
            )
        }
    }
}

@Composable
private fun CoverImage(coverImageUrl: String?, modifier: Modifier = Modifier) {
    // The aspect ratio fixes the height from the width: at 360dp wide the image is about 188dp
    // tall. The placeholder drawable fills that box until the request finishes, and crossfade
    // fades the loaded image in.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(coverImageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = modifier.aspectRatio(1.9132653f),
        placeholder = painterResource(R.drawable.grid_placeholder_1),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
private fun Author(author: String) {
    Text(
        text = author,
        style = MjTypography.blowfish.copy(
            color = MjColors.grayscale07,
            fontSize = 18.sp,
        ),
    )
}

@Composable
private fun Title(
    title: String
) {
    // Collapsed titles show at most 3 lines and expanded titles at most 8.
    var expanded by remember { mutableStateOf(false) }
    var hasOverflow by remember { mutableStateOf(false) }
    // hasOverflow is set from every layout as expanded || hasVisualOverflow. The expanded term
    // keeps the title clickable after it opens, so the user can collapse it again. For example, a
    // 5-line title overflows at 3 lines and becomes clickable; at 8 lines it no longer overflows,
    // but expanded is true, so it stays clickable. Before the first layout hasOverflow is false,
    // so clicks are ignored.
    Text(
        text = title,
        modifier = Modifier
            .clickable(
                enabled = hasOverflow,
            ) {
                expanded = !expanded
            }
            .animateContentSize(),
        style = MjTypography.sunfish.copy(
            color = MjColors.grayscale09,
            fontWeight = FontWeight.Bold,
            fontSize = 21.sp
        ),
        overflow = TextOverflow.Ellipsis,

        maxLines = if (expanded) 8 else 3,
        onTextLayout = { result ->
            hasOverflow = expanded || result.hasVisualOverflow
        }
    )
}

@Composable
private fun Description(modifier: Modifier = Modifier, description: String) {
    // overflow has three states: null means not yet measured, and true or false is the result. It
    // is not keyed on description, so it keeps its first result for as long as this composable
    // stays in the composition.
    var overflow: Boolean? by remember { mutableStateOf(null) }
    var expanded by remember { mutableStateOf(false) }

    // 0 degrees when expanded and 180 when collapsed, so the ExpandLess arrow points down while
    // the text is closed and rotates smoothly on each toggle.
    val angle by animateFloatAsState(if (expanded) 0f else 180f)

    val interactionSource = remember { MutableInteractionSource() }

    // A tap anywhere in the box toggles expanded without a ripple. The tap is accepted even when
    // the text fits in two lines, in which case nothing visible changes.
    Box(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            expanded = !expanded
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Measuring pass: the full text is laid out once with no line limit, and its line count is
        // reported back through onOverflowChanged. This sets overflow, and the next composition
        // switches to the collapsible layout.
        if (overflow == null) {
            DescriptionText(
                description,
                expanded = true,
                onOverflowChanged = { overflow = it }
            )
        } else {
            Column(
                modifier = modifier.animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // No callback is passed here, so the default no-op is used and later layouts never
                // change overflow again.
                DescriptionText(description, expanded = expanded)

                // The expand and collapse label appears only when the full text measured more than
                // two lines.
                if (overflow == true) {
                    BoxWithConstraints(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        ToggleExpandLabel(expanded, angle)
                    }
                }
            }
        }
    }
}

@Composable
private fun DescriptionText(
    text: String,
    expanded: Boolean,
    onOverflowChanged: (Boolean) -> Unit = {},
) {
    // maxLines is unlimited when expanded and 2 otherwise. The callback reports lineCount > 2,
    // which only tells something in the measuring pass: collapsed text is capped at 2 lines, so it
    // always reports false. A 4-line description reports true. The lambda is remembered per
    // callback, so it stays the same instance while the callback does.
    Text(
        text = text,
        style = TextStyle(
            color = MjColors.grayscale08,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
        ),
        maxLines = if (expanded) Int.MAX_VALUE else 2,
        overflow = TextOverflow.Ellipsis,
        onTextLayout = remember(onOverflowChanged) {
            { result: TextLayoutResult -> onOverflowChanged(result.lineCount > 2) }
        }
    )
}

@Composable
private fun FavoriteButton(isFavorite: Boolean, onFavoriteChange: (Boolean) -> Unit) {
    // The timestamp starts at first composition, so a click within 600ms of the button appearing
    // is also ignored.
    var lastClickLog by remember { mutableStateOf(System.currentTimeMillis()) }
    val source = remember { MutableInteractionSource() }

    val favoriteImage =
        if (isFavorite) R.drawable.ic_favorite_pink else R.drawable.ic_favorite_border_pink

    BoxWithConstraints(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(MjColors.grayscale03)
            .clickable(interactionSource = source, indication = null) {
                // Throttle: clicks at 1000ms, 1400ms and 1700ms after the last accepted one are
                // accepted, ignored (400 < 600) and accepted (700 ≥ 600); only accepted clicks
                // update lastClickLog.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickLog >= 600) {
                    lastClickLog = currentTimeMillis
                    // The new value is the negation of the isFavorite passed in. The icon changes
                    // only after the caller recomposes with the updated flag.
                    onFavoriteChange.invoke(!isFavorite)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The crossfade is keyed on the drawable id, so it fades only when the filled and outlined
        // heart swap.
        Crossfade(
            targetState = favoriteImage
        ) {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = MjColors.primaryMagazine,
            )
        }
    }
}

@Composable
private fun RentalLimit(expireDate: Date) {
    // The formatted text is recomputed only when expireDate changes. SimpleDateFormat uses the JVM
    // default time zone, and the single-letter M and d fields print without leading zeros.
    val formattedDate = remember(expireDate) {
        val sdf = SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE)
        sdf.format(expireDate)
    }

    // The formatted date is inserted as the format argument of the localized string.
    Text(
        text = stringResource(R.string.episode_list_expire_date, formattedDate),
        style = MjTypography.clownfish.copy(
            color = MjColors.grayscale08,
            fontSize = 10.sp,
        ),
    )
}

@Composable
private fun ShareButton(onClick: () -> Unit) {
    // Same 52dp circular look as FavoriteButton, but with no throttle: every tap calls onClick
    // directly.
    val source = remember { MutableInteractionSource() }

    BoxWithConstraints(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(MjColors.grayscale03)
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_share),
            tint = MjColors.primaryMagazine,
            contentDescription = null
        )
    }
}

@Composable
private fun ToggleExpandLabel(expanded: Boolean, angle: Float) {
    // The label switches instantly between the collapse and expand strings, while the arrow beside
    // it rotates through the animated angle from Description.
    val text = stringResource(
        if (expanded) {
            R.string.episode_list_description_collapse
        } else {
            R.string.episode_list_description_expand
        }
    )

    val style = MjTypography.blowfish.copy(
        color = MjColors.primaryMagazine,
        fontWeight = FontWeight.Bold
    )

    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            style = style
        )
        Icon(
            Icons.Outlined.ExpandLess,
            modifier = Modifier.graphicsLayer(rotationZ = angle),
            contentDescription = null,
            tint = MjColors.primaryMagazine,
        )
    }
}
