/*
 * Maps the GraphQL Int scalar to kotlin.Int in the Kotlin models.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
