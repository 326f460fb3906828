/*
 * Holds one featured-section entry with its nested manga summary. Both classes replace the
 * generated equals and hashCode with versions that use only id, so every other field is ignored
 * when comparing or hashing. Duplicate ids therefore collapse in sets and map keys even when dates
 * or descriptions differ.
 */
package com.obtarel.mj.data.repository.models

import java.util.Objects

data class FeaturedSectionItem(
  val id: Long,
  val mangaId: Long,
  val sectionId: Long,
  val expDate: Long,
  val appearDate: Long,
  val description: String?,
  val backgroundImageUrl: String?,
  val thumbnailUrl: String?,
  val manga: Manga,
  val hasUnreadFree: Boolean?,
  val isAllFreeEpisodes: Boolean?,
  val freeEpisodeCount: Int?,
  val numberOfEvidenceBasedForRanking: Long?
) {
  data class Manga(
    val id: Long,
    val title: String,
    val authors: Array<Author>,
    val isOriginal: Boolean,
    val thumbnailUrl: String? = null,
    val cardGridImageUrl: String? = null,
  ) {
    /**
     * Only id decides equality, so two Manga with different titles or authors arrays still compare
     * equal, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
      return if (this === other)
        true
      else if (other is Manga)
        id == other.id
      else
        false
    }

    override fun hashCode(): Int {
      return Objects.hash(id)
    }

  }

  /**
   * The dates, manga and free-episode fields are ignored here, and hashCode uses id alone to stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    return if (this === other)
      true
    else if (other is FeaturedSectionItem)
      id == other.id
    else
      false
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

}
