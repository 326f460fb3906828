package com.obtarel.mj2.home.featured.ui

/** 注目タブ内でクリック可能な項目 */
sealed class ClickType {
  /** セクションタイトル */
  data class Section(val sectionId: Int) : ClickType()

  /** マンガ */
  data class Manga(val mangaId: Int) : ClickType()
}
