/*
 * Maps the GraphQL ID scalar to kotlin.String in the Kotlin models.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
