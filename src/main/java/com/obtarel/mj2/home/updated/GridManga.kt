/*
 * Binds one manga cell of a grid: it loads a cover image into the image view through Picasso, and
 * it shows or hides two corner badges based on an update's labels. The grid type chosen at
 * construction picks the drawable shown while loading and after a failed load. The class keeps no
 * state beyond the views passed in, so each method can be called again when the cell is rebound.
 */
package com.obtarel.mj2.home.updated

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.util.PicassoCallback
import com.obtarel.mj2.util.logTag
import com.squareup.picasso.Picasso
import timber.log.Timber

class GridManga(private val imageView: ImageView,
                private val loadingIcon: ProgressBar,
                private val leftLabel: ImageView,
                private val rightLabel: ImageView,
                private val gridType: GridType,
) {
    enum class GridType {
        Wide,
        Normal
    }

    /**
     * Placeholder and error use the same drawable for a grid type. The loading spinner is hidden
     * only in onSuccess; errors are just logged under the image view's log tag.
     */
    fun loadImage(url: String) {
        Picasso.get()
                .load(url)
                .placeholder(when(gridType) {
                    GridType.Wide -> R.drawable.grid_placeholder_1
                    GridType.Normal -> R.drawable.grid_placeholder_2
                })
                .error(when(gridType) {
                    GridType.Wide -> R.drawable.grid_placeholder_1
                    GridType.Normal -> R.drawable.grid_placeholder_2
                })
                .into(
                    imageView,
                    PicassoCallback(
                        onError = { e -> Timber.tag(imageView.logTag).e(e) },
                        onSuccess = {
                            loadingIcon.visibility = View.GONE
                        }
                    )
                )
    }

    /**
     * A null label hides the badge; any other value shows it and maps its case to an icon. Because
     * the when is exhaustive with no else branch, adding a case to the label type makes this stop
     * compiling.
     */
    fun setLeftLabel(labelLeft: Updates.Update.LeftLabel?) {
        if (labelLeft == null) {
            leftLabel.visibility = View.GONE
        } else {
            leftLabel.visibility = View.VISIBLE
            leftLabel.setImageResource(
                when (labelLeft) {
                    Updates.Update.LeftLabel.NewSeries -> R.drawable.icon_new_series
                    Updates.Update.LeftLabel.New -> R.drawable.icon_new
                    Updates.Update.LeftLabel.Concluded -> R.drawable.icon_concluded
                    Updates.Update.LeftLabel.Extra -> R.drawable.icon_extra
                    Updates.Update.LeftLabel.OneShot -> R.drawable.icon_one_shot
                }
            )
        }
    }

    /**
     * Same pattern as setLeftLabel, for the two right-side badges.
     */
    fun setRightLabel(labelRight: Updates.Update.RightLabel?) {
        if (labelRight == null) {
            rightLabel.visibility = View.GONE
        } else {
            rightLabel.visibility = View.VISIBLE
            rightLabel.setImageResource(
                when (labelRight) {
                    Updates.Update.RightLabel.Original -> R.drawable.icon_original
                    Updates.Update.RightLabel.AllFree -> R.drawable.icon_all_free
                }
            )
        }
    }
}
