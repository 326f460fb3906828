/*
 * Maps the GraphQL String scalar to kotlin.String in the Kotlin models.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
