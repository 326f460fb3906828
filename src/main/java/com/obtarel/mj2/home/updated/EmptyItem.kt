/*
 * Row model for the placeholder item, with a constant id and its layout resource exposed as a Java
 * field.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.R

class EmptyItem: UpdatedListRowData() {
    override val id = "empty_item"
    companion object {
        @JvmField
        val layout = R.layout.list_item_updated_empty
    }
}
