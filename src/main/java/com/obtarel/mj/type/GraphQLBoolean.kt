/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean in the Kotlin models.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
