/*
 * Declares the GraphQL interface SectionItem, which the section item object types list as an
 * interface.
 */
package com.obtarel.mj.type

import com.apollographql.apollo.api.InterfaceType

class SectionItem {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("SectionItem").build()
  }
}
