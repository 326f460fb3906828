/*
 * Declares the GraphQL object type CarouselSectionItem as implementing the SectionItem interface.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class CarouselSectionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("CarouselSectionItem").interfaces(listOf(
        SectionItem.type
        )).build()
  }
}
