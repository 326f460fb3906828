/*
 * Base of the updated list's row types; each supplies a string id.
 */
package com.obtarel.mj2.home.updated

/**
 * 更新マンガ一覧の表示アイテム。
 */
abstract class UpdatedListRowData {
    abstract val id: String
}
