/*
 * Holds one featured section with its items and dates, identified by id alone.
 */
package com.obtarel.mj.data.repository.models

data class FeaturedSection(
    val id: Long,
    val priority: Int,
    val type: String?,
    val title: String?,
    val expDate: Long,
    val appearDate: Long,
    val updatedDate: Long,
    val lastNotifyDate: Long,
    val sectionItems: List<FeaturedSectionItem>,
    val modHash: String
) {

    /**
     * Only id is compared, so sections with the same id but different items or modHash count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FeaturedSection::class.java != other.javaClass) return false
        val section = other as FeaturedSection
        return id == section.id
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into an Int by xoring its high half into its low half. For id
        // 4294967297 this gives 0.
        return (id xor (id ushr 32)).toInt()
    }

    /**
     * Known values for the type field.
     */
    companion object {
        const val TYPE_CAROUSEL = "carousel"
        const val TYPE_NEW_ARRIVALS = "newArrivals"
        const val TYPE_RANKING = "ranking"
        const val TYPE_PICKUP_CARD_GRID = "pickupCardGrid"
        const val TYPE_RECTANGLE = "rectangle"
        const val TYPE_READ_MORE = "readMore"
        const val TYPE_ALL_READABLE = "allReadable"
        const val TYPE_PICKUP = "pickup"
    }
}
