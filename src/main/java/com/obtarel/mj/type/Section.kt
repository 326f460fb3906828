/*
 * Declares the GraphQL interface type Section, with no options beyond its name.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.InterfaceType

class Section {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Section").build()
  }
}
