/*
 * Describes, for the Apollo runtime, the field tree of a query that fetches one featured section
 * by a sectionID variable. The root field featuredDetails takes that variable and selects a
 * section with its __typename, id and title. It adds one type-conditioned fragment for each of
 * four section kinds, and each fragment selects that kind's items with their manga id, thumbnail
 * URL, title and author names. Kotlin initialises an object's properties in textual order, so
 * every list is declared before the list that nests it. A nested list declared later would still
 * be null when it is read.
 */
package com.obtarel.mj.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.obtarel.mj.type.FeaturedDetailsPage
import com.obtarel.mj.type.GraphQLBoolean
import com.obtarel.mj.type.GraphQLInt
import com.obtarel.mj.type.GraphQLString
import com.obtarel.mj.type.MangaAuthor
import com.obtarel.mj.type.NewArrivalsSectionItem
import com.obtarel.mj.type.PickupCardGridSectionItem
import com.obtarel.mj.type.PickupSectionItem
import com.obtarel.mj.type.Query
import com.obtarel.mj.type.ReadMoreSectionItem
import com.obtarel.mj.type.Section

public object FeaturedDetailsQuerySelections {
  /**
   * Author names for NewArrivalsSection items. The same shape is repeated below for each section
   * kind as a separate list.
   */
  private val __authors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The type [MangaAuthor!]! means that authors is a non-null list with no null entries, while
   * every scalar here is required.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mangaID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    ).selections(__authors)
    .build()
  )

  /**
   * Selections applied only when the section's __typename is NewArrivalsSection.
   */
  private val __onNewArrivalsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = NewArrivalsSectionItem.type.notNull().list().notNull()
    ).selections(__items)
    .build()
  )

  private val __authors1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same four fields as __items, but under PickupCardGridSectionItem.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mangaID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    ).selections(__authors1)
    .build()
  )

  /**
   * Used only when the section resolves to PickupCardGridSection.
   */
  private val __onPickupCardGridSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PickupCardGridSectionItem.type.notNull().list().notNull()
    ).selections(__items1)
    .build()
  )

  private val __authors2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Item fields for PickupSection, the same as the previous two kinds.
   */
  private val __items2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mangaID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    ).selections(__authors2)
    .build()
  )

  private val __onPickupSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PickupSectionItem.type.notNull().list().notNull()
    ).selections(__items2)
    .build()
  )

  private val __authors3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike the other three item lists, ReadMoreSection items also carry the required hasUnreadFree
   * flag.
   */
  private val __items3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mangaID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasUnreadFree",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    ).selections(__authors3)
    .build()
  )

  /**
   * Used only when the section resolves to ReadMoreSection.
   */
  private val __onReadMoreSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = ReadMoreSectionItem.type.notNull().list().notNull()
    ).selections(__items3)
    .build()
  )

  /**
   * __typename comes first because the runtime matches it against each fragment's typeCondition to
   * pick which item selections apply. A section whose typename matches none of the four kinds
   * yields only the three common fields.
   */
  private val __section: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sectionID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NewArrivalsSection",
      possibleTypes = listOf("NewArrivalsSection")
    ).selections(__onNewArrivalsSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PickupCardGridSection",
      possibleTypes = listOf("PickupCardGridSection")
    ).selections(__onPickupCardGridSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PickupSection",
      possibleTypes = listOf("PickupSection")
    ).selections(__onPickupSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ReadMoreSection",
      possibleTypes = listOf("ReadMoreSection")
    ).selections(__onReadMoreSection)
    .build()
  )

  /**
   * section is non-null, so a featuredDetails object without one fails to parse.
   */
  private val __featuredDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "section",
      type = Section.type.notNull()
    ).selections(__section)
    .build()
  )

  /**
   * The entry point handed to the operation. featuredDetails has no notNull, so a null result is
   * allowed, and its sectionID argument is bound to the operation variable of the same name rather
   * than to a fixed value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "featuredDetails",
      type = FeaturedDetailsPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__featuredDetails_sectionID).value(CompiledVariable("sectionID"))
      .build()
    ))
    .selections(__featuredDetails)
    .build()
  )
}
