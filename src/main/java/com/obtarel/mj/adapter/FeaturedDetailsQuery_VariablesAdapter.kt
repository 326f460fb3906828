/*
 * Writes FeaturedDetailsQuery's variables as JSON for Apollo, with sectionID as its only field,
 * encoded as an integer.
 */
package com.obtarel.mj.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.obtarel.mj.FeaturedDetailsQuery
import java.io.IOException

object FeaturedDetailsQuery_VariablesAdapter {
  @Throws(IOException::class)
  fun serializeVariables(
    writer: JsonWriter,
    `value`: FeaturedDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The withDefaultValues flag doesn't change the output.
    writer.name("sectionID")
    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
  }
}
