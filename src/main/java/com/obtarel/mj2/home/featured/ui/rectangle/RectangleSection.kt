/*
 * Renders a featured rectangle section as one tappable card. The public overload takes the query's
 * section data, picks its first item and passes plain fields to the internal overload. The
 * internal overload lays out a header, an image and captions in a padded gray column. When the
 * debug settings read from the composition local ask for it, the internal overload also overlays a
 * label with the section id. The previews show the card with and without that label.
 */
package com.obtarel.mj2.home.featured.ui.rectangle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.repository.models.DebugSettings
import com.obtarel.mj2.home.featured.ui.common.DebugText
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.LocalDebugSettings

@Composable
fun RectangleSection(
    section: FeaturedQuery.Data.Featured.RectangleSectionSection,
    onClick: () -> Unit,
) {
    // A section with no items draws nothing, and only the first item is shown, so a section with
    // three items renders just items[0].
    val item = section.items.firstOrNull() ?: return
    RectangleSection(
        id = section.sectionID,
        title = section.title,
        thumbnailUrl = item.thumbnailURL,
        itemTitle = item.title,
        description = item.description,
        onClick = onClick,
    )
}

@Composable
internal fun RectangleSection(
    id: Int,
    title: String,
    thumbnailUrl: String,
    itemTitle: String,
    description: String,
    onClick: () -> Unit,
) {
    // A Box stacks its children, so the debug text emitted after the column is drawn on top of the
    // card at its top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .clickable(onClick = { onClick() })
                .background(color = MjColors.grayscale01)
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(title = title)
            Spacer(modifier = Modifier.height(12.dp))
            RectangleImage(imageUrl = thumbnailUrl)
            Spacer(modifier = Modifier.height(8.dp))
            Captions(title = itemTitle, subtitle = description)
        }
        // The label shows only when the current DebugSettings has showDebugInfo set, and it
        // carries the id for telling sections apart on screen.
        LocalDebugSettings.current.let {
            if (it.showDebugInfo) {
                DebugText(
                    text = "RectangleSection (id=${id})",
                    modifier = Modifier.padding(4.dp),
                )
            }
        }
    }
}

/** プレビュー用の文言 */
private object Dummy {
    const val baseTitle = "特集タイトル"
    const val baseComment = "特集の紹介文"
}

class RectangleSectionPreviews {
    @Preview
    @Composable
    fun Base() {
        MjTheme {
            RectangleSection(
                id = 999,
                title = Dummy.baseTitle,
                thumbnailUrl = "null",
                itemTitle = Dummy.baseTitle,
                description = Dummy.baseComment,
                onClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun Debug() {
        // This preview differs from Base only in these debug settings, so it shows the card with
        // the id label drawn over it.
        MjTheme(
            debugSettings = DebugSettings(
                showDebugInfo = true,
            ),
        ) {
            RectangleSection(
                id = 999,
                title = Dummy.baseTitle,
                thumbnailUrl = "null",
                itemTitle = Dummy.baseTitle,
                description = Dummy.baseComment,
                onClick = {},
            )
        }
    }
}
