/*
 * Declares the GraphQL object type MangaAuthor, with no declared interfaces.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.ObjectType

class MangaAuthor {
  companion object {
    val type: ObjectType = ObjectType.Builder("MangaAuthor").build()
  }
}
