/*
 * Declares the GraphQL Query object type with no interfaces. It also builds a compiled argument
 * definition named sectionID.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * The query root of the GraphQL interface.
 */
class Query {
  companion object {
    /**
     * Argument definition named sectionID, built with no options beyond its name.
     */
    val __featuredDetails_sectionID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionID")
        .build()

    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
