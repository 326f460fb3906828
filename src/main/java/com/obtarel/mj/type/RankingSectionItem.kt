/*
 * Declares the GraphQL object type RankingSectionItem as implementing the SectionItem interface.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class RankingSectionItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("RankingSectionItem").interfaces(listOf(
        SectionItem.type
        )).build()
  }
}
