/*
 * Declares the GraphQL object type PickupCardGridSectionItem as implementing the SectionItem
 * interface.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class PickupCardGridSectionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("PickupCardGridSectionItem").interfaces(listOf(
        SectionItem.type
        )).build()
  }
}
