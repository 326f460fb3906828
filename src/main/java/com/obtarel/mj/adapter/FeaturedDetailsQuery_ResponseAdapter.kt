/*
 * Converts the JSON response of a featured-details query to and from the FeaturedDetailsQuery
 * model using Apollo's JsonReader and JsonWriter. Reading goes downward: Data reads the optional
 * featuredDetails object, FeaturedDetails reads its required section, and Section reads __typename
 * to hand the rest of the object to one of five section readers. Each section reader then reads
 * its items, and each item reads its authors. Writing follows the same path, but Section picks the
 * writer from the Kotlin type of the value. The objects hold no mutable state, so one reader or
 * writer is threaded through the nested calls and consumed strictly in order.
 */
package com.obtarel.mj.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.obtarel.mj.FeaturedDetailsQuery

public object FeaturedDetailsQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object, which has one field. The surrounding begin/end
   * of the JSON object is not handled here; it comes from whichever caller wraps this adapter.
   */
  public object Data : Adapter<FeaturedDetailsQuery.Data> {
    /**
     * Each index in this list is the number that selectName returns for that name, and the when
     * branches key on those numbers. Changing the order of the list without changing the branches
     * would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("featuredDetails")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeaturedDetailsQuery.Data {
      // Starts as null so that an absent featuredDetails key gives a Data with a null field
      // instead of an error.
      var _featuredDetails: FeaturedDetailsQuery.Data.FeaturedDetails? = null

      // Each pass reads one recognised key and its value. Any selectName result that is not a
      // listed index reaches the else branch and ends the loop, and then the collected values are
      // assembled. If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the FeaturedDetails adapter so that the JSON object's braces are consumed
          // around its fields, and nullable() lets a JSON null become a Kotlin null instead of
          // reaching that adapter.
          0 -> _featuredDetails = FeaturedDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No missingField check is made here because featuredDetails is nullable: both an explicit
      // null and an absent key produce Data(featuredDetails = null).
      return FeaturedDetailsQuery.Data(
        featuredDetails = _featuredDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeaturedDetailsQuery.Data
    ) {
      // Each field is written as a name followed by its value. The opening and closing braces of
      // this object are left to the caller, in the same way fromJson leaves them to the caller.
      writer.name("featuredDetails")
      // Mirrors the read path. The same obj().nullable() chain writes a JSON null when
      // value.featuredDetails is null, and otherwise writes a braced object.
      FeaturedDetails.obj().nullable().toJson(writer, customScalarAdapters, value.featuredDetails)
    }

    /**
     * Reads and writes the featuredDetails object, whose only field, section, is required and
     * polymorphic.
     */
    public object FeaturedDetails : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails> {
      public val RESPONSE_NAMES: List<String> = listOf("section")

      public override
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          FeaturedDetailsQuery.Data.FeaturedDetails {
        // Stays null until the section key is read. A null left here after the loop means the key
        // never appeared.
        var _section: FeaturedDetailsQuery.Data.FeaturedDetails.Section? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // No nullable() is used here, so section is expected to be a JSON object. obj()
            // consumes its braces, and Section decides which concrete type to build from inside
            // it.
            0 -> _section = Section.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // missingField throws instead of returning, so an absent section key aborts the whole
        // parse and never yields a FeaturedDetails with a null section.
        return FeaturedDetailsQuery.Data.FeaturedDetails(
          section = _section ?: missingField(
            reader,
            "section"
          )
        )
      }

      public override
          fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FeaturedDetailsQuery.Data.FeaturedDetails
      ) {
        writer.name("section")
        // The same obj() wrapper writes the section's braces. Section.toJson then writes only the
        // fields of the concrete section type.
        Section.obj().toJson(writer, customScalarAdapters, value.section)
      }

      /**
       * Polymorphic adapter for section. It reads nothing itself beyond __typename, and it writes
       * nothing itself; both directions are delegated to one of the five section objects below,
       * which are not Adapters and take the typename as an extra argument.
       */
      public object Section : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.Section> {
        public override
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FeaturedDetailsQuery.Data.FeaturedDetails.Section {
          // __typename has to be known before any other field can be interpreted, because it
          // decides which set of names and which model class apply to the rest of the object.
          val __typename = reader.readTypename()
          // Only the four exact strings below get typed handling. For example, "PickupSection"
          // goes to PickupSectionSection and yields its items. Any other value, including a case
          // variant such as "pickupSection", falls to OtherSection, which keeps the typename,
          // sectionID and title but reads no items.
          when (__typename) {
            "ReadMoreSection" -> return ReadMoreSectionSection.fromJson(reader, customScalarAdapters, __typename)
            "PickupCardGridSection" -> return PickupCardGridSectionSection.fromJson(reader, customScalarAdapters, __typename)
            "PickupSection" -> return PickupSectionSection.fromJson(reader, customScalarAdapters, __typename)
            "NewArrivalsSection" -> return NewArrivalsSectionSection.fromJson(reader, customScalarAdapters, __typename)
            else -> return OtherSection.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override
            fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FeaturedDetailsQuery.Data.FeaturedDetails.Section
        ) {
          // Chooses the writer from the runtime class of the value, not from its __typename
          // string. Each concrete writer emits __typename as its first field, so this dispatcher
          // does not write it. A new section subtype needs a branch here as well as one in
          // fromJson.
          when (value) {
            is FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection -> ReadMoreSectionSection.toJson(writer, customScalarAdapters, value)
            is FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection -> PickupCardGridSectionSection.toJson(writer, customScalarAdapters, value)
            is FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection -> PickupSectionSection.toJson(writer, customScalarAdapters, value)
            is FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection -> NewArrivalsSectionSection.toJson(writer, customScalarAdapters, value)
            is FeaturedDetailsQuery.Data.FeaturedDetails.OtherSection -> OtherSection.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Reads and writes the section variant chosen for the "NewArrivalsSection" typename. It is
       * called only through Section, after __typename has been read, which is why it has a
       * fromJson with an extra parameter instead of implementing Adapter.
       */
      public object NewArrivalsSectionSection {
        /**
         * __typename is still listed at index 0 so that, if the reader yields that key again, it
         * is consumed and stored instead of being treated as an unknown name.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "sectionID", "title", "items")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String
        ): FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection {
          // Seeded with the typename that Section already read. Because of this seed, the
          // missingField check for __typename below cannot fail unless case 0 changes the value.
          var __typename: String? = __typename
          var _sectionID: Int? = null
          var _title: String? = null
          var _items: List<FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              // items is a JSON array of objects. list() reads the array, and obj() consumes each
              // element's braces around Item's fields. An empty array gives an empty list, which
              // passes the missingField check because only null fails it.
              3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Every one of the four fields is required. The first one still null throws through
          // missingField, and the fields after it are not checked, so the error names only the
          // first absent key.
          return FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection(
            __typename = __typename ?: missingField(reader, "__typename"),
            sectionID = _sectionID ?: missingField(reader, "sectionID"),
            title = _title ?: missingField(reader, "title"),
            items = _items ?: missingField(reader, "items")
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection
        ) {
          // Fields are written in the same order as RESPONSE_NAMES, with __typename first, so the
          // output can be read back through Section.fromJson.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("sectionID")
          IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)

          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("items")
          Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * Adapter for one entry in a new-arrivals section's items array. Each entry needs mangaID,
         * thumbnailURL, title and a list of authors.
         */
        public object Item : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item> {
          public val RESPONSE_NAMES: List<String> = listOf("mangaID", "thumbnailURL", "title",
              "authors")

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item {
            // All four start as null, and each is filled only when its key is read. This lets the
            // keys arrive in any order in the JSON.
            var _mangaID: Int? = null
            var _thumbnailURL: String? = null
            var _title: String? = null
            var _authors:
                List<FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.Author>?
                = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // authors is an array of objects read through Author, and each element's braces
                // are consumed by obj().
                3 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // A JSON entry that lacks any of the four keys throws here instead of producing an
            // item with a null field.
            return FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item(
              mangaID = _mangaID ?: missingField(reader, "mangaID"),
              thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
              title = _title ?: missingField(reader, "title"),
              authors = _authors ?: missingField(reader, "authors")
            )
          }

          public override
              fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item
          ) {
            writer.name("mangaID")
            // IntAdapter writes mangaID as a JSON number, matching the IntAdapter read in
            // fromJson.
            IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)

            writer.name("thumbnailURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("authors")
            // Writes the authors array element by element, with each element in braces written by
            // the obj() wrapper.
            Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
          }

          /**
           * Adapter for one author object. It reads only name, and that field is required.
           */
          public object Author : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.Author> {
            public val RESPONSE_NAMES: List<String> = listOf("name")

            public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.Author {
              var _name: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // Any key in the author object other than name gives a result that ends the
                  // loop.
                  0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // An author object without a name key throws through missingField, and that aborts
              // the whole response parse.
              return FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.Author(
                name = _name ?: missingField(reader, "name")
              )
            }

            public override
                fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection.Item.Author
            ) {
              writer.name("name")
              StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
          }
        }
      }

      /**
       * Reads and writes the section variant chosen for the "PickupCardGridSection" typename. Its
       * fields and the loop that reads them match NewArrivalsSectionSection, but it builds its own
       * model classes, so changes to one variant do not carry over to the others.
       */
      public object PickupCardGridSectionSection {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "sectionID", "title", "items")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String
        ): FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection {
          // Seeded from the typename that Section passed in, in the same way as the other typed
          // section readers.
          var __typename: String? = __typename
          var _sectionID: Int? = null
          var _title: String? = null
          var _items: List<FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              // Reads the items array into this variant's own Item model through its nested Item
              // adapter.
              3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // All of __typename, sectionID, title and items must be present. An absent key throws
          // through missingField.
          return FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection(
            __typename = __typename ?: missingField(reader, "__typename"),
            sectionID = _sectionID ?: missingField(reader, "sectionID"),
            title = _title ?: missingField(reader, "title"),
            items = _items ?: missingField(reader, "items")
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("sectionID")
          IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)

          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("items")
          Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * Adapter for one entry in a pickup-card-grid section's items array. It has the same four
         * required keys as the other item adapters, except the one used for ReadMoreSection.
         */
        public object Item : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item> {
          public val RESPONSE_NAMES: List<String> = listOf("mangaID", "thumbnailURL", "title",
              "authors")

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item {
            var _mangaID: Int? = null
            var _thumbnailURL: String? = null
            var _title: String? = null
            var _authors:
                List<FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.Author>?
                = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Reads the authors array through this variant's nested Author adapter.
                3 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Builds the item only after the loop ends, once every key has had a chance to appear.
            // Any key still null then throws.
            return FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item(
              mangaID = _mangaID ?: missingField(reader, "mangaID"),
              thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
              title = _title ?: missingField(reader, "title"),
              authors = _authors ?: missingField(reader, "authors")
            )
          }

          public override
              fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item
          ) {
            writer.name("mangaID")
            IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)

            writer.name("thumbnailURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("authors")
            Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
          }

          /**
           * Adapter for one author object in a pickup-card-grid item. It reads only the required
           * name field.
           */
          public object Author : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.Author> {
            public val RESPONSE_NAMES: List<String> = listOf("name")

            public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.Author {
              var _name: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // An author object without name throws through missingField.
              return FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.Author(
                name = _name ?: missingField(reader, "name")
              )
            }

            public override
                fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection.Item.Author
            ) {
              writer.name("name")
              StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
          }
        }
      }

      /**
       * Reads and writes the section variant chosen for the "ReadMoreSection" typename. Its items
       * carry an extra hasUnreadFree flag that the other section variants do not have.
       */
      public object ReadMoreSectionSection {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "sectionID", "title", "items")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String
        ): FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection {
          // Seeded with the typename that Section read, so that a value is present even if the key
          // is not seen again.
          var __typename: String? = __typename
          var _sectionID: Int? = null
          var _title: String? = null
          var _items: List<FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              // Each element of this items array goes through the ReadMoreSectionSection.Item
              // adapter below, which reads five fields.
              3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // All four section fields are required, in the same way as the other typed section
          // variants.
          return FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection(
            __typename = __typename ?: missingField(reader, "__typename"),
            sectionID = _sectionID ?: missingField(reader, "sectionID"),
            title = _title ?: missingField(reader, "title"),
            items = _items ?: missingField(reader, "items")
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("sectionID")
          IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)

          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("items")
          Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * Adapter for one read-more item. It reads the same fields as the other item adapters plus
         * a required hasUnreadFree boolean.
         */
        public object Item : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item> {
          /**
           * Because hasUnreadFree is inserted before authors, the indexes shift compared with the
           * other item adapters. Here selectName returning 3 means hasUnreadFree and 4 means
           * authors, while in the other item adapters 3 means authors.
           */
          public val RESPONSE_NAMES: List<String> = listOf("mangaID", "thumbnailURL", "title",
              "hasUnreadFree", "authors")

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item {
            var _mangaID: Int? = null
            var _thumbnailURL: String? = null
            var _title: String? = null
            // Held as a nullable Boolean, not a Boolean with a default, so that an absent key can
            // be told apart from false and can be reported by missingField.
            var _hasUnreadFree: Boolean? = null
            var _authors:
                List<FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.Author>? =
                null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter reads a JSON true or false into the flag.
                3 -> _hasUnreadFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // hasUnreadFree is required like the other fields, so a read-more item without the
            // flag throws instead of defaulting to false.
            return FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item(
              mangaID = _mangaID ?: missingField(reader, "mangaID"),
              thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
              title = _title ?: missingField(reader, "title"),
              hasUnreadFree = _hasUnreadFree ?: missingField(reader, "hasUnreadFree"),
              authors = _authors ?: missingField(reader, "authors")
            )
          }

          public override
              fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item
          ) {
            writer.name("mangaID")
            IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)

            writer.name("thumbnailURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            // Written between title and authors, following the order of RESPONSE_NAMES.
            writer.name("hasUnreadFree")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUnreadFree)

            writer.name("authors")
            Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
          }

          /**
           * Adapter for one author object in a read-more item. It reads only the required name
           * field.
           */
          public object Author : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.Author> {
            public val RESPONSE_NAMES: List<String> = listOf("name")

            public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.Author {
              var _name: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // An author object without name throws through missingField.
              return FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.Author(
                name = _name ?: missingField(reader, "name")
              )
            }

            public override
                fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection.Item.Author
            ) {
              writer.name("name")
              StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
          }
        }
      }

      /**
       * Reads and writes the section variant chosen for the exact "PickupSection" typename. Its
       * fields and flow match NewArrivalsSectionSection, but it uses its own model classes.
       */
      public object PickupSectionSection {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "sectionID", "title", "items")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String
        ): FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection {
          // Seeded with the typename that Section read.
          var __typename: String? = __typename
          var _sectionID: Int? = null
          var _title: String? = null
          var _items: List<FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              // Reads the items array through this variant's nested Item adapter.
              3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // An absent __typename, sectionID, title or items key throws through missingField.
          return FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection(
            __typename = __typename ?: missingField(reader, "__typename"),
            sectionID = _sectionID ?: missingField(reader, "sectionID"),
            title = _title ?: missingField(reader, "title"),
            items = _items ?: missingField(reader, "items")
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("sectionID")
          IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)

          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("items")
          Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * Adapter for one entry in a pickup section's items array. It needs mangaID, thumbnailURL,
         * title and authors.
         */
        public object Item : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item> {
          public val RESPONSE_NAMES: List<String> = listOf("mangaID", "thumbnailURL", "title",
              "authors")

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item {
            var _mangaID: Int? = null
            var _thumbnailURL: String? = null
            var _title: String? = null
            var _authors:
                List<FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.Author>? =
                null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Reads the authors array through this variant's nested Author adapter.
                3 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Builds the item once the loop ends. The first required field still null throws.
            return FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item(
              mangaID = _mangaID ?: missingField(reader, "mangaID"),
              thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
              title = _title ?: missingField(reader, "title"),
              authors = _authors ?: missingField(reader, "authors")
            )
          }

          public override
              fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item
          ) {
            writer.name("mangaID")
            IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)

            writer.name("thumbnailURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("authors")
            Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
          }

          /**
           * Adapter for one author object in a pickup item. It reads only the required name field.
           */
          public object Author : Adapter<FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.Author> {
            public val RESPONSE_NAMES: List<String> = listOf("name")

            public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.Author {
              var _name: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // An author object without name throws through missingField.
              return FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.Author(
                name = _name ?: missingField(reader, "name")
              )
            }

            public override
                fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection.Item.Author
            ) {
              writer.name("name")
              StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }
          }
        }
      }

      /**
       * Fallback variant for any section whose __typename is not one of the four handled strings.
       * It keeps the actual typename string, so the original type is still visible on the model
       * and is written back out by toJson.
       */
      public object OtherSection {
        /**
         * This variant has no items key, so an items array in such a section produces a selectName
         * result that is not a listed index.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "sectionID", "title")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String
        ): FeaturedDetailsQuery.Data.FeaturedDetails.OtherSection {
          // The order in which these locals are declared has no effect. The branch numbers follow
          // RESPONSE_NAMES, where __typename is 0 and sectionID is 1.
          var _sectionID: Int? = null
          var __typename: String? = __typename
          var _title: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // sectionID and title are required even for unknown section types. An unrecognised
          // section without either key therefore throws instead of being passed through.
          return FeaturedDetailsQuery.Data.FeaturedDetails.OtherSection(
            __typename = __typename ?: missingField(reader, "__typename"),
            sectionID = _sectionID ?: missingField(reader, "sectionID"),
            title = _title ?: missingField(reader, "title")
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FeaturedDetailsQuery.Data.FeaturedDetails.OtherSection
        ) {
          // Writes the stored typename back as it was read. For example, an unrecognised typename
          // is written out unchanged, not replaced by one of the four handled strings.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("sectionID")
          IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)

          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
      }
    }
  }
}
