/*
 * Apollo query for the list of sections on the featured tab; it takes no variables. The client
 * identifies it by name(), id() and document(). The response adapter decodes the answer into Data.
 * There, each element of sections becomes the class for its inline fragment, with that fragment's
 * item fields, or OtherSection for any other type. Since the class has no state, equals and
 * hashCode make every instance the same query.
 */
package com.obtarel.mj

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.obtarel.mj.adapter.FeaturedQuery_ResponseAdapter
import com.obtarel.mj.selections.FeaturedQuerySelections

/**
 * Operation for the sections of the featured (recommended) tab; each section type selects its own
 * item fields, and a section type this document does not know decodes to OtherSection.
 */
class FeaturedQuery : Query<FeaturedQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The document declares no variables, so there is nothing to write and the body is empty.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  /**
   * obj() wraps the response adapter so that it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = FeaturedQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree from the root Query type, taken from the generated selections that mirror
   * the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obtarel.mj.type.Query.type
  ).selections(FeaturedQuerySelections.__root
  ).build()

  /**
   * There is no state to compare, so any two FeaturedQuery instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == FeaturedQuery::class

  /**
   * A constant hash keeps hashCode consistent with equals, so all instances hash alike.
   */
  override fun hashCode(): Int = FeaturedQuery::class.hashCode()

  /**
   * featured is nullable, so callers must handle an answer that lacks it.
   */
  data class Data(
    val featured: Featured?
  ) : Query.Data {
    // Each element of sections is one of the Section classes below, whichever matches its
    // fragment.
    data class Featured(
      val sections: List<Section>
    ) {
      sealed interface Section {
        val __typename: String

        val sectionID: Int

        val title: String
      }

      /**
       * Carousel items carry only the id and the thumbnail, with no title or authors.
       */
      data class CarouselSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        data class Item(
          val mangaID: Int,
          val thumbnailURL: String
        )
      }

      data class NewArrivalsSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        /**
         * New-arrival items have cardGridImageURL in place of thumbnailURL.
         */
        data class Item(
          val mangaID: Int,
          val cardGridImageURL: String,
          val title: String,
          val freeEpisodeCount: Int,
          val isAllFreeEpisodes: Boolean,
          val isOriginal: Boolean,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      data class PickupCardGridSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        /**
         * Card-grid pickup items are the only ones that carry both thumbnailURL and
         * cardGridImageURL.
         */
        data class Item(
          val mangaID: Int,
          val thumbnailURL: String,
          val cardGridImageURL: String,
          val title: String,
          val freeEpisodeCount: Int,
          val isAllFreeEpisodes: Boolean,
          val isOriginal: Boolean,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      data class PickupSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        data class Item(
          val mangaID: Int,
          val thumbnailURL: String,
          val title: String,
          val freeEpisodeCount: Int,
          val isAllFreeEpisodes: Boolean,
          val isOriginal: Boolean,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      data class RankingSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        /**
         * Ranking items omit the free-episode and isOriginal fields that the pickup and
         * new-arrival items have.
         */
        data class Item(
          val mangaID: Int,
          val thumbnailURL: String,
          val title: String,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      data class ReadMoreSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        data class Item(
          val mangaID: Int,
          val thumbnailURL: String,
          val title: String,
          val freeEpisodeCount: Int,
          val isAllFreeEpisodes: Boolean,
          val hasUnreadFree: Boolean,
          val isOriginal: Boolean,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      data class RectangleSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
        /**
         * Rectangle items add a description and carry none of the free-episode fields.
         */
        data class Item(
          val mangaID: Int,
          val thumbnailURL: String,
          val title: String,
          val description: String,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      /**
       * Any __typename outside the seven fragments decodes here, with the shared fields only.
       */
      data class OtherSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String
      ) : Section
    }
  }

  companion object {
    /**
     * Returned by id() to identify the operation.
     */
    const val OPERATION_ID: String =
        "5091ca3abf83645502083d8a66bb96733b8db4b233103046679e8468b96b0995"

    const val OPERATION_NAME: String = "FeaturedQuery"

    /**
     * Each "... on" fragment corresponds to one Section class above. A field added here also needs
     * a property in that class and in the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FeaturedQuery { featured { sections { __typename sectionID title ... on CarouselSection { items { mangaID thumbnailURL } } ... on NewArrivalsSection { items { mangaID cardGridImageURL title freeEpisodeCount isAllFreeEpisodes isOriginal authors { name } } } ... on PickupCardGridSection { items { mangaID thumbnailURL cardGridImageURL title freeEpisodeCount isAllFreeEpisodes isOriginal authors { name } } } ... on PickupSection { items { mangaID thumbnailURL title freeEpisodeCount isAllFreeEpisodes isOriginal authors { name } } } ... on RankingSection { items { mangaID thumbnailURL title authors { name } } } ... on ReadMoreSection { items { mangaID thumbnailURL title freeEpisodeCount isAllFreeEpisodes hasUnreadFree isOriginal authors { name } } } ... on RectangleSection { items { mangaID thumbnailURL title description authors { name } } } } } }"
  }
}
