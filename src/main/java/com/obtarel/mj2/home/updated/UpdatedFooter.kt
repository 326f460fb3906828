/*
 * Footer row model of the updated list, identified by the constant id "footer".
 */
package com.obtarel.mj2.home.updated

class UpdatedFooter: UpdatedListRowData() {
    override val id = "footer"
}
