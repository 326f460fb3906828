/*
 * Base class for the recommended grid items, requiring each item to expose a hash string.
 */
package com.obtarel.mj2.home.recommended.griditems

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

abstract class RecommendedFlexibleItem<VH : RecyclerView.ViewHolder> : AbstractFlexibleItem<VH>() {
    abstract val hash: String
}
