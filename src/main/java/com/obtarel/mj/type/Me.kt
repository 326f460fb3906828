/*
 * Declares the GraphQL object type Me, with no declared interfaces.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class Me {
  companion object {
    val type: ObjectType = ObjectType.Builder("Me").build()
  }
}
