/*
 * Apollo query that fetches the items of one featured section, chosen by the sectionID variable.
 * The Apollo client identifies the operation by name(), id() and document(). The variables adapter
 * writes sectionID into the request. The response adapter decodes the answer into Data, where the
 * section becomes one of four typed classes, each with its own item list, or OtherSection. As a
 * data class over sectionID alone, two queries for the same section are equal and hash alike.
 */
package com.obtarel.mj

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.obtarel.mj.adapter.FeaturedDetailsQuery_ResponseAdapter
import com.obtarel.mj.adapter.FeaturedDetailsQuery_VariablesAdapter
import com.obtarel.mj.selections.FeaturedDetailsQuerySelections

/**
 * Operation for all items of one featured section; an unknown sectionID answers data null with the
 * error code NOT_FOUND_ERROR.
 */
data class FeaturedDetailsQuery(
  val sectionID: Int
) : Query<FeaturedDetailsQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Delegates to the generated variables adapter, which writes the single sectionID field;
    // withDefaultValues is passed through unchanged.
    FeaturedDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter so that it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = FeaturedDetailsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree from the root Query type, built from the generated selections
   * that mirror the fields of the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obtarel.mj.type.Query.type
  ).selections(FeaturedDetailsQuerySelections.__root
  ).build()

  /**
   * featuredDetails is nullable, so callers must handle an answer without it.
   */
  data class Data(
    val featuredDetails: FeaturedDetails?
  ) : Query.Data {
    data class FeaturedDetails(
      val section: Section
    ) {
      /**
       * These are the fields every section shares; the typed classes below add an items list from
       * their own inline fragment.
       */
      sealed interface Section {
        val __typename: String

        val sectionID: Int

        val title: String
      }

      /**
       * Each section class has its own Item and Author types, because each inline fragment has its
       * own selection. They stay distinct types even when their fields match.
       */
      data class NewArrivalsSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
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

      data class PickupCardGridSectionSection(
        override val __typename: String,
        override val sectionID: Int,
        override val title: String,
        val items: List<Item>
      ) : Section {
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
          val hasUnreadFree: Boolean,
          val authors: List<Author>
        ) {
          data class Author(
            val name: String
          )
        }
      }

      /**
       * Any __typename other than the four fragment types decodes here, with the shared fields
       * only and no items.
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
        "637b0cf2b605026f698bf005db235c76ef454a9f654be611784023264014ceae"

    const val OPERATION_NAME: String = "FeaturedDetailsQuery"

    /**
     * The \$ escapes keep $sectionID as literal text in the document rather than a Kotlin string
     * template. Each fragment's fields must match the Data classes above, or decoding will not
     * line up.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FeaturedDetailsQuery(\$sectionID: Int!) { featuredDetails(sectionID: \$sectionID) { section { __typename sectionID title ... on NewArrivalsSection { items { mangaID thumbnailURL title authors { name } } } ... on PickupCardGridSection { items { mangaID thumbnailURL title authors { name } } } ... on PickupSection { items { mangaID thumbnailURL title authors { name } } } ... on ReadMoreSection { items { mangaID thumbnailURL title hasUnreadFree authors { name } } } } } }"
  }
}
