/*
 * Declares the GraphQL object type RectangleSectionItem as implementing the SectionItem interface.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class RectangleSectionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("RectangleSectionItem").interfaces(listOf(
        SectionItem.type
        )).build()
  }
}
