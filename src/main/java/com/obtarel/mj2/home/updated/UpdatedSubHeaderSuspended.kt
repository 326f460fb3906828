/*
 * Sub-header row for series on hiatus; every instance shares one fixed id and one layout resource.
 */
package com.obtarel.mj2.home.updated

import androidx.annotation.LayoutRes
import com.obtarel.mj.R

/**
 * サブヘッダー：休載。
 */
class UpdatedSubHeaderSuspended : UpdatedListRowData() {
    override val id: String = "sub_header_suspended"

    companion object {
        @LayoutRes
        const val layout: Int = R.layout.list_item_updated_header_sub_suspended
    }
}
