/*
 * Declares the GraphQL object type FeaturedPage, with no declared interfaces.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class FeaturedPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeaturedPage").build()
  }
}
