/*
 * Sub-header row for earlier updates; every instance shares one fixed id and one layout resource.
 */
package com.obtarel.mj2.home.updated

import androidx.annotation.LayoutRes
import com.obtarel.mj.R

/**
 * サブヘッダー：以前の更新。
 */
class UpdatedSubHeaderPrevious : UpdatedListRowData() {
    override val id: String = "sub_header_previous"

    companion object {
        @LayoutRes
        const val layout = R.layout.list_item_updated_header_sub_previous
    }
}
