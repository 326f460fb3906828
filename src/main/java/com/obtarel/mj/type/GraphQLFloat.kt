/*
 * Maps the GraphQL Float scalar to kotlin.Double in the Kotlin models.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
