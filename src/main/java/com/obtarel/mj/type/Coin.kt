/*
 * Declares the GraphQL object type Coin, with no declared interfaces.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class Coin {
  companion object {
    val type: ObjectType = ObjectType.Builder("Coin").build()
  }
}
