/*
 * Draws a full-width header for the flex grid that shows its label. Featured items reference it
 * through setHeader, which groups them under it.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarel.mj.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Flex grid header
 */

data class HeaderItem(val label: String) : AbstractHeaderItem<HeaderItem.ViewHolder>() {
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): HeaderItem.ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: HeaderItem.ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // Writes the label into the title view; a null holder leaves nothing bound.
        holder?.title?.text = label
    }

    override fun getLayoutRes(): Int {
        return R.layout.vh_grid_day_header
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Header set to full width size
        return spanCount
    }

    /**
     * The true argument is FlexibleViewHolder's stickyHeader flag.
     */
    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
            FlexibleViewHolder(view, adapter, true) {
        /**
         * The !! makes a layout without this id fail when the holder is built.
         */
        val title = view.findViewById<TextView>(R.id.title)!!
    }
}
