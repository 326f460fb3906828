/*
 * Declares the GraphQL object type FeaturedDetailsPage, with no declared interfaces.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class FeaturedDetailsPage {
  companion object {
    val type: ObjectType = ObjectType.Builder("FeaturedDetailsPage").build()
  }
}
