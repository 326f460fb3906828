/*
 * List row data for the footer button, holding its label variant and tap action.
 */
package com.obtarel.mj2.home.updated

data class UpdatedBottomButton(
    val buttonType: ButtonType,
    val onClick: () -> Unit,
) : UpdatedListRowData() {

    enum class ButtonType {
        Oldest,
        Normal,
    }

    override val id: String = "bottom_button"
}
