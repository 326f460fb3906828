/*
 * Shows one end-roll entry as a Picasso-loaded image plus a label acting as a link button.
 * Clicking the item calls onClick, while clicking the label passes the currently bound Endroll to
 * onClickEndroll. Label clicks do nothing until setEndroll has been called.
 */
package com.obtarel.mj2.viewer.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.model.Endroll
import com.squareup.picasso.Picasso

internal class EndrollViewHolder(
    itemView: View,
    private val onClick: () -> Unit,
    private val onClickEndroll: (Endroll) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private val image: ImageView = itemView.findViewById(R.id.image)
    private val label: TextView = itemView.findViewById(R.id.label)
    private var endroll: Endroll? = null

    init {
        itemView.setOnClickListener(View.OnClickListener {
            onClick()
        })
        label.setOnClickListener {
            endroll?.also(onClickEndroll)
        }
    }

    fun setEndroll(endroll: Endroll) {
        this.endroll = endroll

        // The same placeholder is used while loading and on failure, so the slot shows it in both
        // cases.
        Picasso.get()
            .load(endroll.imageUrl)
            .placeholder(R.drawable.grid_placeholder_3)
            .error(R.drawable.grid_placeholder_3)
            .into(image)

        // A color of 0 skips the custom background and leaves the label's existing one.
        if (endroll.linkButtonColor != 0) {
            // States are matched in the order added, so the pressed drawable must come before the
            // WILD_CARD fallback, which matches every state.
            label.background = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_pressed),
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.link_button_bg_darker
                    )
                )
                addState(
                    StateSet.WILD_CARD,
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.link_button_bg
                    )
                )
                // MULTIPLY tints both state drawables with the entry's color.
                setColorFilter(endroll.linkButtonColor, PorterDuff.Mode.MULTIPLY)
            }
        }
        label.text = endroll.label
    }
}
