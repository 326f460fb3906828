/*
 * Binds one end-roll item: it loads its image with Picasso and shows its label as a link button.
 * That button can be tinted with the item's color. Taps on the whole item and taps on the label go
 * to separate callbacks. The label callback receives the Endroll last passed to setEndroll.
 */
package com.obtarel.mj.viewer.adapter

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
) : RecyclerView.ViewHolder(itemView) {
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val label: TextView = itemView.findViewById(R.id.label)
    /**
     * Remembered so the label listener set up in init can pass the bound item; it stays null until
     * setEndroll, so earlier label taps do nothing.
     */
    private var endroll: Endroll? = null

    init {
        itemView.setOnClickListener { onClick() }
        label.setOnClickListener {
            endroll?.let(onClickEndroll)
        }
    }

    fun setEndroll(endroll: Endroll) {
        this.endroll = endroll
        // The same placeholder drawable is used while loading and on load failure.
        Picasso.get()
            .load(endroll.imageUrl)
            .placeholder(R.drawable.grid_placeholder_3)
            .error(R.drawable.grid_placeholder_3)
            .into(image)
        endroll.linkButtonColor.let { linkButtonColor ->
            if (linkButtonColor != 0) {
                val submitButtonDrawable = StateListDrawable()
                submitButtonDrawable.addState(
                    intArrayOf(android.R.attr.state_pressed),
                    ContextCompat.getDrawable(itemView.context, R.drawable.link_button_bg_darker)
                )
                submitButtonDrawable.addState(
                    StateSet.WILD_CARD,
                    ContextCompat.getDrawable(itemView.context, R.drawable.link_button_bg)
                )
                // MULTIPLY tints both states with the item's color. The pressed state still looks
                // darker because it starts from the darker drawable.
                submitButtonDrawable.setColorFilter(linkButtonColor, PorterDuff.Mode.MULTIPLY)
                label.background = submitButtonDrawable
            }
        }
        label.text = endroll.label
    }
}
