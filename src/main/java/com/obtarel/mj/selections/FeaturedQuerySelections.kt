/*
 * Describes, as a tree of Apollo CompiledSelection values, which fields the featured-page query
 * asks for and how its response is shaped: an optional featured page holding a list of sections,
 * each with shared fields plus items that depend on the section's type. Author and item lists are
 * built first and wrapped into a per-type "items" field. Those fields become inline fragments
 * inside the section selection, which nests under featured and finally under __root. Apollo walks
 * __root when it normalizes or reads this query's data through a normalized cache, so names and
 * nullability here must match the query and schema exactly.
 */
package com.obtarel.mj.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.obtarel.mj.type.CarouselSectionItem
import com.obtarel.mj.type.FeaturedPage
import com.obtarel.mj.type.GraphQLBoolean
import com.obtarel.mj.type.GraphQLInt
import com.obtarel.mj.type.GraphQLString
import com.obtarel.mj.type.MangaAuthor
import com.obtarel.mj.type.NewArrivalsSectionItem
import com.obtarel.mj.type.PickupCardGridSectionItem
import com.obtarel.mj.type.PickupSectionItem
import com.obtarel.mj.type.RankingSectionItem
import com.obtarel.mj.type.ReadMoreSectionItem
import com.obtarel.mj.type.RectangleSectionItem
import com.obtarel.mj.type.Section

/**
 * Kotlin runs the initializers of this object from top to bottom, so each list must be declared
 * above any list that references it. Moving a child list below its parent would hand the parent a
 * null list during initialization.
 */
public object FeaturedQuerySelections {
  /**
   * Carousel items select only an ID and a thumbnail, with no title or authors, unlike every other
   * section kind below.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mangaID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnailURL",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The type reads as [CarouselSectionItem!]!: both the list and each element are non-null, so a
   * null list or a null entry in the response fails to parse instead of yielding nulls. An empty
   * list is accepted.
   */
  private val __onCarouselSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = CarouselSectionItem.type.notNull().list().notNull()
    )
    .selections(__items)
    .build()
  )

  /**
   * Each items list below gets its own identical authors list, so editing the author fields of one
   * section kind leaves the others unchanged.
   */
  private val __authors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * New-arrival items use cardGridImageURL instead of thumbnailURL, and add title, free-episode
   * count, the all-free flag, the original flag and authors.
   */
  private val __items1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mangaID",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cardGridImageURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "freeEpisodeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAllFreeEpisodes",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOriginal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    )
    .selections(__authors)
    .build()
  )

  /**
   * Wraps the new-arrival item fields in a non-null list of non-null entries, the same shape as
   * the carousel wrapper.
   */
  private val __onNewArrivalsSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = NewArrivalsSectionItem.type.notNull().list().notNull()
    )
    .selections(__items1)
    .build()
  )

  private val __authors1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Pickup card-grid items are the only kind that selects both thumbnailURL and cardGridImageURL;
   * otherwise they match the new-arrival fields.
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
      name = "cardGridImageURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "freeEpisodeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAllFreeEpisodes",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOriginal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    )
    .selections(__authors1)
    .build()
  )

  private val __onPickupCardGridSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PickupCardGridSectionItem.type.notNull().list().notNull()
    )
    .selections(__items2)
    .build()
  )

  private val __authors2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Pickup items match the card-grid set, minus cardGridImageURL.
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
      name = "freeEpisodeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAllFreeEpisodes",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOriginal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    )
    .selections(__authors2)
    .build()
  )

  private val __onPickupSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PickupSectionItem.type.notNull().list().notNull()
    )
    .selections(__items3)
    .build()
  )

  private val __authors3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Ranking items carry ID, thumbnail, title and authors only, with no free-episode count,
   * all-free flag or original flag.
   */
  private val __items4: List<CompiledSelection> = listOf(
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
    )
    .selections(__authors3)
    .build()
  )

  private val __onRankingSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = RankingSectionItem.type.notNull().list().notNull()
    )
    .selections(__items4)
    .build()
  )

  private val __authors4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Read-more items are the only kind with hasUnreadFree; the rest of their fields match pickup
   * items.
   */
  private val __items5: List<CompiledSelection> = listOf(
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
      name = "freeEpisodeCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAllFreeEpisodes",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasUnreadFree",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isOriginal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    )
    .selections(__authors4)
    .build()
  )

  private val __onReadMoreSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = ReadMoreSectionItem.type.notNull().list().notNull()
    )
    .selections(__items5)
    .build()
  )

  private val __authors5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Rectangle items add a non-null description and leave out the free-episode and original fields.
   */
  private val __items6: List<CompiledSelection> = listOf(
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
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "authors",
      type = MangaAuthor.type.notNull().list().notNull()
    )
    .selections(__authors5)
    .build()
  )

  private val __onRectangleSection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = RectangleSectionItem.type.notNull().list().notNull()
    )
    .selections(__items6)
    .build()
  )

  /**
   * Sections are polymorphic: __typename is selected so the concrete type can be matched against
   * each fragment's possibleTypes, and only the fragment whose single listed type equals it
   * contributes its items. A section whose type matches none of the seven still carries sectionID
   * and title but no items. For example, a section with __typename "RankingSection" gets
   * sectionID, title, and items holding ID, thumbnail, title and authors.
   */
  private val __sections: List<CompiledSelection> = listOf(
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
      typeCondition = "CarouselSection",
      possibleTypes = listOf("CarouselSection")
    )
    .selections(__onCarouselSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NewArrivalsSection",
      possibleTypes = listOf("NewArrivalsSection")
    )
    .selections(__onNewArrivalsSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PickupCardGridSection",
      possibleTypes = listOf("PickupCardGridSection")
    )
    .selections(__onPickupCardGridSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PickupSection",
      possibleTypes = listOf("PickupSection")
    )
    .selections(__onPickupSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RankingSection",
      possibleTypes = listOf("RankingSection")
    )
    .selections(__onRankingSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ReadMoreSection",
      possibleTypes = listOf("ReadMoreSection")
    )
    .selections(__onReadMoreSection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RectangleSection",
      possibleTypes = listOf("RectangleSection")
    )
    .selections(__onRectangleSection)
    .build()
  )

  /**
   * The sections list and each of its entries are non-null, so a present featured page always
   * yields a list, possibly empty.
   */
  private val __featured: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sections",
      type = Section.type.notNull().list().notNull()
    )
    .selections(__sections)
    .build()
  )

  /**
   * This is the entry point for the query. Featured itself has no notNull, so a null featured is
   * accepted and simply yields no sections. Every field nested under it in this object is
   * non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "featured",
      type = FeaturedPage.type
    )
    .selections(__featured)
    .build()
  )
}
