/*
 * Converts the JSON response of FeaturedQuery to and from its generated model classes, with one
 * nested adapter object per level: Data holds an optional featured object, Featured holds a
 * required list of sections, and each section holds items that may in turn hold authors. Reading
 * goes top-down: each fromJson loops over field names, keeps each value in a nullable local, then
 * builds the model and throws through missingField for any required field it never saw. Sections
 * are polymorphic: Section reads the __typename first and hands the reader to one of seven
 * concrete section readers, or to OtherSection for any other typename. Writing mirrors reading and
 * emits each field in the fixed order of its RESPONSE_NAMES list.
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
import com.obtarel.mj.FeaturedQuery

/**
 * Only a namespace: it holds no state, and every nested object is a singleton that can be shared
 * between calls, because each fromJson keeps its partial results in locals.
 */
object FeaturedQuery_ResponseAdapter {
    /**
     * Root adapter for the whole query result; its only field is featured, and unlike the nested
     * levels it has no required field.
     */
    object Data : Adapter<FeaturedQuery.Data> {
        /**
         * The position of each name in this list is the number matched in the when below, so
         * adding or reordering names means renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("featured")

        /**
         * Reads the fields of the root object in whatever order they arrive, because matching is
         * done by name rather than by position.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data {
            var _featured: FeaturedQuery.Data.Featured? = null
            // Each pass asks the reader for the next field name; any result that no branch
            // handles, such as the end of the object, leaves the loop through the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() supplies the object braces around Featured, and nullable() lets a JSON
                    // null through as a Kotlin null instead of handing it to Featured; if the key
                    // appears twice, the later value replaces the earlier one.
                    0 -> _featured = Featured.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No missingField check here, so a response with no featured key and one with
            // "featured": null both give Data(featured = null) and cannot be told apart
            // afterwards.
            return FeaturedQuery.Data(
                    _featured
                    )
        }

        /**
         * Always writes the featured key, even when the value is null; the nullable wrapper then
         * emits a JSON null rather than leaving the key out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data) {
            writer.name("featured")
            Featured.obj().nullable().toJson(writer, customScalarAdapters, value.featured)
        }

        /**
         * Adapter for the featured object, whose single field is the list of sections.
         */
        object Featured : Adapter<FeaturedQuery.Data.Featured> {
            val RESPONSE_NAMES = listOf("sections")

            /**
             * Unlike Data, this level treats its field as required: an object without sections
             * cannot be built.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured {
                // Starts as null so that "never seen" can be told apart from an empty list; an
                // empty JSON array gives an empty list and passes the check below.
                var _sections: List<FeaturedQuery.Data.Featured.Section>? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Each array element is read by Section wrapped in obj(), so the
                        // polymorphic dispatch happens once per element and the list keeps the
                        // order of the array.
                        0 -> _sections = Section.obj().list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // missingField never returns; it throws and names the field, so a response that
                // lacks sections fails here instead of yielding a partly built object.
                return FeaturedQuery.Data.Featured(
                    sections = _sections ?: missingField(reader, "sections")
                    )
            }

            /**
             * Writes the sections as a JSON array, each element going through Section, which picks
             * the writer matching its runtime class.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured) {
                writer.name("sections")
                Section.obj().list().toJson(writer, customScalarAdapters, value.sections)
            }

            /**
             * Polymorphic adapter for one section element; it owns no fields itself and only
             * routes to the concrete readers and writers below.
             */
            object Section : Adapter<FeaturedQuery.Data.Featured.Section> {
                /**
                 * Expects to be called through obj(), which supplies the enclosing object braces;
                 * the concrete readers then consume the fields of that same object.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.Section {
                    // The typename is read before any other field, so that it can choose the
                    // reader; it is then passed down so the built model carries it even if the
                    // loop never meets the key again.
                    val __typename = reader.readTypename()
                    // Matching is on the exact typename string. For example "RankingSection"
                    // selects RankingSectionSection, while a typename such as "RankingSectionV2"
                    // matches no branch and falls through.
                    when (__typename) {
                        "NewArrivalsSection" -> return NewArrivalsSectionSection.fromJson(reader, customScalarAdapters, __typename)
                        "CarouselSection" -> return CarouselSectionSection.fromJson(reader, customScalarAdapters, __typename)
                        "RectangleSection" -> return RectangleSectionSection.fromJson(reader, customScalarAdapters, __typename)
                        "RankingSection" -> return RankingSectionSection.fromJson(reader, customScalarAdapters, __typename)
                        "PickupCardGridSection" -> return PickupCardGridSectionSection.fromJson(reader, customScalarAdapters, __typename)
                        "ReadMoreSection" -> return ReadMoreSectionSection.fromJson(reader, customScalarAdapters, __typename)
                        "PickupSection" -> return PickupSectionSection.fromJson(reader, customScalarAdapters, __typename)
                    }
                    // Reached for every typename not listed above, so a section type unknown to
                    // this code still parses; only the fields common to all sections are kept.
                    return OtherSection.fromJson(reader, customScalarAdapters, __typename)
                }

                /**
                 * Chooses the writer by the runtime class of the value rather than by its
                 * __typename field, so an OtherSection is written by OtherSection even when its
                 * typename names a known type.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.Section) {
                    // Each branch is a type check on a different model class, so the order of the
                    // branches does not change which writer runs.
                    when(value) {
                        is FeaturedQuery.Data.Featured.CarouselSectionSection -> CarouselSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.NewArrivalsSectionSection -> NewArrivalsSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.PickupCardGridSectionSection -> PickupCardGridSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.PickupSectionSection -> PickupSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.RankingSectionSection -> RankingSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.ReadMoreSectionSection -> ReadMoreSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.RectangleSectionSection -> RectangleSectionSection.toJson(writer, customScalarAdapters, value)
                        is FeaturedQuery.Data.Featured.OtherSection -> OtherSection.toJson(writer, customScalarAdapters, value)
                    }
                }
            }

            /**
             * A plain object rather than an Adapter: its fromJson needs the typename that Section
             * has already read, so it is only called from Section and never wrapped in obj().
             */
            object NewArrivalsSectionSection {
                /**
                 * Index 0 is __typename, so a typename field met again in the loop overwrites the
                 * value that was passed in; the other three indices match the branches 1 to 3
                 * below.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                /**
                 * Reads the rest of the section object that Section has started, collecting four
                 * fields; the result depends only on the field values, not on their order.
                 */
                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.NewArrivalsSectionSection {
                    // Seeded with the typename from Section, so the missingField check for
                    // __typename below can only fail if a later field sets it to null, which
                    // StringAdapter does not return.
                    var ___typename: String? = __typename
                    // These three start as null and stay null unless their keys appear, which is
                    // what lets the required-field checks below detect absent keys.
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item>? = null
                    // Keeps consuming named fields until the reader reports a name outside the
                    // list or the end of the object; a key seen twice keeps its last value.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // Overwrites the seeded value with the one in the JSON; both normally
                            // hold the same string, because Section chose this reader by it.
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // The items array is read element by element with Item wrapped in
                            // obj(); an empty array yields an empty list, which counts as present.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Every field is required, so a section without sectionID, title or items
                    // throws from missingField rather than building a section with gaps.
                    return FeaturedQuery.Data.Featured.NewArrivalsSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes only the fields; the enclosing object braces come from the obj() wrapper
                 * around Section, whose toJson delegates here.
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.NewArrivalsSectionSection
                ) {
                    // __typename is written first, so a reader that later parses this output meets
                    // the discriminating field at the start of the object.
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // The items go out in list order, each inside its own object through obj().
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * Adapter for one card in a new-arrivals section; it is used only through
                 * obj().list() from the section reader and writer above.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item> {
                    /**
                     * Seven names mapped to branches 0 to 6; title sits at index 2 here, while
                     * other item adapters below place it elsewhere, so indices must not be copied
                     * between them.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "cardGridImageURL", "title", "freeEpisodeCount", "isAllFreeEpisodes", "isOriginal", "authors")

                    /**
                     * Gathers all seven fields into locals first, because the model constructor
                     * needs every value at once and the JSON may deliver them in any order.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item {
                        var _mangaID: Int? = null
                        var _cardGridImageURL: String? = null
                        var _title: String? = null
                        var _freeEpisodeCount: Int? = null
                        var _isAllFreeEpisodes: Boolean? = null
                        var _isOriginal: Boolean? = null
                        var _authors: List<FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item.Author>? = null
                        // Same name loop as the section readers: the returned index picks the
                        // adapter for the value, and anything else ends the loop.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _cardGridImageURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // freeEpisodeCount is read as a JSON integer by IntAdapter; the
                                // two flags that follow are read as JSON booleans.
                                3 -> _freeEpisodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                4 -> _isAllFreeEpisodes = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                5 -> _isOriginal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // Authors are nested objects, so each element goes through Author
                                // inside obj() and the array keeps its order.
                                6 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Every field is required: for example an item with mangaID 42 and no
                        // isOriginal key throws from missingField for isOriginal rather than
                        // defaulting the flag to false.
                        return FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            cardGridImageURL = _cardGridImageURL ?: missingField(reader, "cardGridImageURL"),
                            title = _title ?: missingField(reader, "title"),
                            freeEpisodeCount = _freeEpisodeCount ?: missingField(reader, "freeEpisodeCount"),
                            isAllFreeEpisodes = _isAllFreeEpisodes ?: missingField(reader, "isAllFreeEpisodes"),
                            isOriginal = _isOriginal ?: missingField(reader, "isOriginal"),
                            authors = _authors ?: missingField(reader, "authors")
                            )
                    }

                    /**
                     * Writes the seven fields in the same order as RESPONSE_NAMES; the object
                     * braces come from the obj() wrapper used by the section adapter.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item) {
                        writer.name("mangaID")
                        IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)
                        writer.name("cardGridImageURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.cardGridImageURL)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("freeEpisodeCount")
                        IntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeCount)
                        writer.name("isAllFreeEpisodes")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAllFreeEpisodes)
                        writer.name("isOriginal")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOriginal)
                        writer.name("authors")
                        // The authors array is written last, each author as its own object through
                        // obj().
                        Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
                    }

                    /**
                     * Author adapter private to new-arrivals items; each section type below
                     * declares its own Author, because each maps to a different nested model
                     * class.
                     */
                    object Author : Adapter<FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item.Author> {
                        /**
                         * A single name, so the only branch that stores a value is 0.
                         */
                        val RESPONSE_NAMES = listOf("name")

                        /**
                         * Reads the one required name field of an author object.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item.Author {
                            var _name: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // A second name key in the same object replaces the first one
                                    // read.
                                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // An author object without a name key fails here instead of producing
                            // an author with no name.
                            return FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item.Author(
                                    name = _name ?: missingField(reader, "name")
                                    )
                        }

                        /**
                         * Writes only the name; the author braces come from obj() in the item
                         * writer.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.NewArrivalsSectionSection.Item.Author) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }
                }
            }

            /**
             * Same four-field shape as the other known section readers, but its items carry only
             * an ID and a thumbnail.
             */
            object CarouselSectionSection {
                /**
                 * Shares the name list and the indices of the other section readers, so the branch
                 * numbers below line up with them.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.CarouselSectionSection {
                    // Seeded with the typename that Section read, as in every other section
                    // reader.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.CarouselSectionSection.Item>? = null
                    // Collects the section fields in any order until the reader runs out of
                    // matching names.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // Carousel items are read by this object's own Item, not by the Item
                            // of any other section.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // All four fields are required, as in every known section type.
                    return FeaturedQuery.Data.Featured.CarouselSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes the section fields in the order of RESPONSE_NAMES, leaving the braces to
                 * the obj() wrapper of Section.
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.CarouselSectionSection
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // Each carousel item becomes a two-field object in the array.
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * The smallest item adapter in this file: a carousel card has only two fields and
                 * no authors.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.CarouselSectionSection.Item> {
                    /**
                     * Two names, mapped to branches 0 and 1.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "thumbnailURL")

                    /**
                     * Reads the two fields of a carousel card in any order.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.CarouselSectionSection.Item {
                        var _mangaID: Int? = null
                        var _thumbnailURL: String? = null
                        // Loops until no further field name matches the list.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Both fields are required; a card lacking thumbnailURL throws from
                        // missingField even when mangaID was read.
                        return FeaturedQuery.Data.Featured.CarouselSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL")
                            )
                    }

                    /**
                     * Writes mangaID and then thumbnailURL, the same order as the name list.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.CarouselSectionSection.Item) {
                        writer.name("mangaID")
                        IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)
                        writer.name("thumbnailURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
                    }
                }
            }

            /**
             * Reader and writer for RectangleSection sections; the section level is identical to
             * the others, and only its items differ.
             */
            object RectangleSectionSection {
                /**
                 * Same four names and indices as the other known section types.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.RectangleSectionSection {
                    // Seeded typename, overwritten if the field is met again.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.RectangleSectionSection.Item>? = null
                    // Reads the remaining fields of the section object until none match.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // Rectangle items carry a description and authors, so they use the
                            // Item adapter nested just below.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Builds the section only when all four fields were seen.
                    return FeaturedQuery.Data.Featured.RectangleSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes the four section fields; the object braces come from the obj() wrapper
                 * around Section.
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.RectangleSectionSection
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // Writes each rectangle item as an object, in list order.
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * Adapter for one rectangle card; it is the only item type here with a description
                 * field.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.RectangleSectionSection.Item> {
                    /**
                     * Five names for branches 0 to 4; description is index 3 and authors index 4.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "thumbnailURL", "title", "description", "authors")

                    /**
                     * Collects five fields, none of which may be missing.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.RectangleSectionSection.Item {
                        var _mangaID: Int? = null
                        var _thumbnailURL: String? = null
                        var _title: String? = null
                        var _description: String? = null
                        var _authors: List<FeaturedQuery.Data.Featured.RectangleSectionSection.Item.Author>? = null
                        // Name loop as in the other item readers; a repeated key keeps its last
                        // value.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // The description is read as a string, and as a required field it
                                // must be present.
                                3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                                // The nested author array goes through this item's own Author
                                // adapter.
                                4 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Any of the five fields missing makes missingField throw; for example a
                        // card without description fails even though title and thumbnailURL were
                        // read.
                        return FeaturedQuery.Data.Featured.RectangleSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
                            title = _title ?: missingField(reader, "title"),
                            description = _description ?: missingField(reader, "description"),
                            authors = _authors ?: missingField(reader, "authors")
                            )
                    }

                    /**
                     * Writes the five fields in the order of RESPONSE_NAMES, description just
                     * before authors.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.RectangleSectionSection.Item) {
                        writer.name("mangaID")
                        IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)
                        writer.name("thumbnailURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("description")
                        StringAdapter.toJson(writer, customScalarAdapters, value.description)
                        writer.name("authors")
                        Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
                    }

                    /**
                     * Author adapter for rectangle items; its shape matches the others but it
                     * builds a different model class.
                     */
                    object Author : Adapter<FeaturedQuery.Data.Featured.RectangleSectionSection.Item.Author> {
                        val RESPONSE_NAMES = listOf("name")

                        /**
                         * Reads the single required name field.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.RectangleSectionSection.Item.Author {
                            var _name: String? = null
                            // Stops as soon as the reader reports no further matching name.
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Throws through missingField when the author object has no name.
                            return FeaturedQuery.Data.Featured.RectangleSectionSection.Item.Author(
                                    name = _name ?: missingField(reader, "name")
                                    )
                        }

                        /**
                         * Writes the author name; the braces come from obj() in the item writer.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.RectangleSectionSection.Item.Author) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }
                }
            }

            /**
             * Reader and writer for RankingSection sections, with the same four section fields as
             * the others.
             */
            object RankingSectionSection {
                /**
                 * The branch numbers below depend on this list order.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.RankingSectionSection {
                    // Typename from Section, kept unless the JSON repeats the field.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.RankingSectionSection.Item>? = null
                    // Consumes section fields until the reader reports no further match.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // Ranking items are read with the Item adapter nested in this object;
                            // the list keeps the array order.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Requires all four section fields before building the section.
                    return FeaturedQuery.Data.Featured.RankingSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes the section in RESPONSE_NAMES order; the enclosing object comes from
                 * Section through obj().
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.RankingSectionSection
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // Each ranking item is written as its own object, in list order.
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * Adapter for one ranking card: ID, thumbnail, title and authors, without the
                 * episode fields.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.RankingSectionSection.Item> {
                    /**
                     * Four names for branches 0 to 3, with authors at index 3 rather than at the
                     * end of a longer list.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "thumbnailURL", "title", "authors")

                    /**
                     * Gathers the four fields before building the card, since they may arrive in
                     * any order.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.RankingSectionSection.Item {
                        var _mangaID: Int? = null
                        var _thumbnailURL: String? = null
                        var _title: String? = null
                        var _authors: List<FeaturedQuery.Data.Featured.RankingSectionSection.Item.Author>? = null
                        // The usual name loop; a key outside the list or the end of the object
                        // breaks it.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                // Authors sit at index 3 here, so this branch number differs from
                                // the authors branch in the other items.
                                3 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // All four fields are required; a card without authors fails, while an
                        // empty authors array is accepted.
                        return FeaturedQuery.Data.Featured.RankingSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
                            title = _title ?: missingField(reader, "title"),
                            authors = _authors ?: missingField(reader, "authors")
                            )
                    }

                    /**
                     * Writes the four fields in list order.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.RankingSectionSection.Item) {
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
                     * Author adapter for ranking items, separate from the others because it builds
                     * its own model class.
                     */
                    object Author : Adapter<FeaturedQuery.Data.Featured.RankingSectionSection.Item.Author> {
                        val RESPONSE_NAMES = listOf("name")

                        /**
                         * Reads the author's one required field.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.RankingSectionSection.Item.Author {
                            var _name: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // The only field index is 0.
                                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Fails through missingField when the name is absent.
                            return FeaturedQuery.Data.Featured.RankingSectionSection.Item.Author(
                                    name = _name ?: missingField(reader, "name")
                                    )
                        }

                        /**
                         * Emits the single name field.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.RankingSectionSection.Item.Author) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }
                }
            }

            /**
             * Reader and writer for PickupCardGridSection sections; its items carry the largest
             * set of card fields in this file.
             */
            object PickupCardGridSectionSection {
                /**
                 * Same section-level names and indices as the other section types.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.PickupCardGridSectionSection {
                    // Starts from the typename Section already read.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item>? = null
                    // Reads section fields until the reader stops matching names.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // Items are read with the Item adapter nested in this object, one
                            // element at a time.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Builds the section only if all four fields were seen.
                    return FeaturedQuery.Data.Featured.PickupCardGridSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes the section fields in order; the braces come from obj() around Section.
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.PickupCardGridSectionSection
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // Writes each card-grid item inside its own object.
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * Adapter for one card-grid card, which carries both a thumbnail URL and a
                 * card-grid image URL.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item> {
                    /**
                     * Eight names for branches 0 to 7; because thumbnailURL and cardGridImageURL
                     * both come before title, title is at index 3 here while the new-arrivals item
                     * has it at 2.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "thumbnailURL", "cardGridImageURL", "title", "freeEpisodeCount", "isAllFreeEpisodes", "isOriginal", "authors")

                    /**
                     * Collects eight required fields, the most of any reader in this file.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item {
                        var _mangaID: Int? = null
                        var _thumbnailURL: String? = null
                        // Kept apart from the thumbnail URL: the two strings arrive under
                        // different keys and fill different model fields.
                        var _cardGridImageURL: String? = null
                        var _title: String? = null
                        var _freeEpisodeCount: Int? = null
                        var _isAllFreeEpisodes: Boolean? = null
                        var _isOriginal: Boolean? = null
                        var _authors: List<FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item.Author>? = null
                        // Name loop; each index selects the adapter for the matching value type.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _cardGridImageURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                // Index 3 is title in this list, so this branch must move with the
                                // list if a name is inserted before it.
                                3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                4 -> _freeEpisodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                5 -> _isAllFreeEpisodes = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                6 -> _isOriginal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // Authors come last, at index 7, and are read through this item's
                                // own Author adapter.
                                7 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // All eight fields are required; missing any one throws from missingField
                        // naming that key.
                        return FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
                            cardGridImageURL = _cardGridImageURL ?: missingField(reader, "cardGridImageURL"),
                            title = _title ?: missingField(reader, "title"),
                            freeEpisodeCount = _freeEpisodeCount ?: missingField(reader, "freeEpisodeCount"),
                            isAllFreeEpisodes = _isAllFreeEpisodes ?: missingField(reader, "isAllFreeEpisodes"),
                            isOriginal = _isOriginal ?: missingField(reader, "isOriginal"),
                            authors = _authors ?: missingField(reader, "authors")
                            )
                    }

                    /**
                     * Writes the eight fields in the same order as the name list.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item) {
                        writer.name("mangaID")
                        IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)
                        writer.name("thumbnailURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
                        writer.name("cardGridImageURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.cardGridImageURL)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("freeEpisodeCount")
                        IntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeCount)
                        writer.name("isAllFreeEpisodes")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAllFreeEpisodes)
                        writer.name("isOriginal")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOriginal)
                        writer.name("authors")
                        // The authors array closes the item, each author as an object.
                        Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
                    }

                    /**
                     * Author adapter for card-grid items.
                     */
                    object Author : Adapter<FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item.Author> {
                        val RESPONSE_NAMES = listOf("name")

                        /**
                         * Reads the required name of one author.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item.Author {
                            var _name: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // Stores the name when the reader matches index 0.
                                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Throws through missingField when no name key was read.
                            return FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item.Author(
                                    name = _name ?: missingField(reader, "name")
                                    )
                        }

                        /**
                         * Writes the name field only.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.PickupCardGridSectionSection.Item.Author) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }
                }
            }

            /**
             * Reader and writer for ReadMoreSection sections; its items add a hasUnreadFree flag.
             */
            object ReadMoreSectionSection {
                /**
                 * Section-level names shared with the other section types.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.ReadMoreSectionSection {
                    // Typename from Section, replaced if the JSON repeats it.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item>? = null
                    // Reads section fields until no further match.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // ReadMore items go through the Item adapter nested in this object.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Requires all four section fields.
                    return FeaturedQuery.Data.Featured.ReadMoreSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes the section fields in list order; the object braces come from the obj()
                 * wrapper around Section.
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.ReadMoreSectionSection
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // Each read-more item is written as its own object.
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * Adapter for one read-more card, the only item type here with hasUnreadFree.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item> {
                    /**
                     * Eight names for branches 0 to 7; hasUnreadFree takes index 5, which moves
                     * isOriginal to 6 and authors to 7, unlike the pickup item where isOriginal is
                     * 5.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "thumbnailURL", "title", "freeEpisodeCount", "isAllFreeEpisodes", "hasUnreadFree", "isOriginal", "authors")

                    /**
                     * Collects eight required fields, three of them booleans.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item {
                        var _mangaID: Int? = null
                        var _thumbnailURL: String? = null
                        var _title: String? = null
                        var _freeEpisodeCount: Int? = null
                        var _isAllFreeEpisodes: Boolean? = null
                        var _hasUnreadFree: Boolean? = null
                        var _isOriginal: Boolean? = null
                        var _authors: List<FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item.Author>? = null
                        // The name loop stores each matched value in its local and breaks on
                        // anything else.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                3 -> _freeEpisodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                4 -> _isAllFreeEpisodes = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // hasUnreadFree is read with BooleanAdapter like the other two
                                // flags and, like them, has no default.
                                5 -> _hasUnreadFree = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                6 -> _isOriginal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // Authors at index 7 go through this item's own Author adapter.
                                7 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Every field is required, so a card without hasUnreadFree throws even
                        // when all the other fields are present.
                        return FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
                            title = _title ?: missingField(reader, "title"),
                            freeEpisodeCount = _freeEpisodeCount ?: missingField(reader, "freeEpisodeCount"),
                            isAllFreeEpisodes = _isAllFreeEpisodes ?: missingField(reader, "isAllFreeEpisodes"),
                            hasUnreadFree = _hasUnreadFree ?: missingField(reader, "hasUnreadFree"),
                            isOriginal = _isOriginal ?: missingField(reader, "isOriginal"),
                            authors = _authors ?: missingField(reader, "authors")
                            )
                    }

                    /**
                     * Writes the eight fields in list order, hasUnreadFree between
                     * isAllFreeEpisodes and isOriginal.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item) {
                        writer.name("mangaID")
                        IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)
                        writer.name("thumbnailURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("freeEpisodeCount")
                        IntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeCount)
                        writer.name("isAllFreeEpisodes")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAllFreeEpisodes)
                        writer.name("hasUnreadFree")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasUnreadFree)
                        writer.name("isOriginal")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOriginal)
                        writer.name("authors")
                        // Authors are written last, each as an object through obj().
                        Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
                    }

                    /**
                     * Author adapter for read-more items.
                     */
                    object Author : Adapter<FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item.Author> {
                        val RESPONSE_NAMES = listOf("name")

                        /**
                         * Reads the single required name field.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item.Author {
                            var _name: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // Index 0 is the only stored field.
                                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Throws through missingField when the name is missing.
                            return FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item.Author(
                                    name = _name ?: missingField(reader, "name")
                                    )
                        }

                        /**
                         * Writes the author name alone.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.ReadMoreSectionSection.Item.Author) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }
                }
            }

            /**
             * Reader and writer for PickupSection sections; the last of the seven known section
             * types.
             */
            object PickupSectionSection {
                /**
                 * Same four section names and indices as the others.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title", "items")

                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String
                ): FeaturedQuery.Data.Featured.PickupSectionSection {
                    // Seeded from the typename Section read.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    var _items: List<FeaturedQuery.Data.Featured.PickupSectionSection.Item>? = null
                    // Consumes section fields until the reader stops matching.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            // Pickup items are read with the Item adapter nested in this object.
                            3 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // All four section fields must have been seen.
                    return FeaturedQuery.Data.Featured.PickupSectionSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title"),
                            items = _items ?: missingField(reader, "items")
                    )
                }


                /**
                 * Writes the section fields in order; the braces come from obj() around Section.
                 */
                fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FeaturedQuery.Data.Featured.PickupSectionSection
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("sectionID")
                    IntAdapter.toJson(writer, customScalarAdapters, value.sectionID)
                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                    writer.name("items")
                    // Each pickup item is written as its own object.
                    Item.obj().list().toJson(writer, customScalarAdapters, value.items)
                }

                /**
                 * Adapter for one pickup card: like the new-arrivals card, but with thumbnailURL
                 * where that one has cardGridImageURL.
                 */
                object Item : Adapter<FeaturedQuery.Data.Featured.PickupSectionSection.Item> {
                    /**
                     * Seven names for branches 0 to 6; isOriginal is at 5 here because there is no
                     * hasUnreadFree.
                     */
                    val RESPONSE_NAMES = listOf("mangaID", "thumbnailURL", "title", "freeEpisodeCount", "isAllFreeEpisodes", "isOriginal", "authors")

                    /**
                     * Collects seven required fields in whatever order the JSON gives them.
                     */
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.PickupSectionSection.Item {
                        var _mangaID: Int? = null
                        var _thumbnailURL: String? = null
                        var _title: String? = null
                        var _freeEpisodeCount: Int? = null
                        var _isAllFreeEpisodes: Boolean? = null
                        var _isOriginal: Boolean? = null
                        var _authors: List<FeaturedQuery.Data.Featured.PickupSectionSection.Item.Author>? = null
                        // Name loop; a key seen twice keeps its last value.
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _mangaID = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                                3 -> _freeEpisodeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                                4 -> _isAllFreeEpisodes = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                5 -> _isOriginal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                                // Authors at index 6, read through this item's own Author adapter.
                                6 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // Any absent field throws through missingField, so no card is built with
                        // defaults.
                        return FeaturedQuery.Data.Featured.PickupSectionSection.Item(
                            mangaID = _mangaID ?: missingField(reader, "mangaID"),
                            thumbnailURL = _thumbnailURL ?: missingField(reader, "thumbnailURL"),
                            title = _title ?: missingField(reader, "title"),
                            freeEpisodeCount = _freeEpisodeCount ?: missingField(reader, "freeEpisodeCount"),
                            isAllFreeEpisodes = _isAllFreeEpisodes ?: missingField(reader, "isAllFreeEpisodes"),
                            isOriginal = _isOriginal ?: missingField(reader, "isOriginal"),
                            authors = _authors ?: missingField(reader, "authors")
                            )
                    }

                    /**
                     * Writes the seven fields in the order of the name list.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.PickupSectionSection.Item) {
                        writer.name("mangaID")
                        IntAdapter.toJson(writer, customScalarAdapters, value.mangaID)
                        writer.name("thumbnailURL")
                        StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
                        writer.name("title")
                        StringAdapter.toJson(writer, customScalarAdapters, value.title)
                        writer.name("freeEpisodeCount")
                        IntAdapter.toJson(writer, customScalarAdapters, value.freeEpisodeCount)
                        writer.name("isAllFreeEpisodes")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAllFreeEpisodes)
                        writer.name("isOriginal")
                        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOriginal)
                        writer.name("authors")
                        // Authors are written last, each inside its own object.
                        Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
                    }

                    /**
                     * Author adapter for pickup items.
                     */
                    object Author : Adapter<FeaturedQuery.Data.Featured.PickupSectionSection.Item.Author> {
                        val RESPONSE_NAMES = listOf("name")

                        /**
                         * Reads the single required name.
                         */
                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeaturedQuery.Data.Featured.PickupSectionSection.Item.Author {
                            var _name: String? = null
                            while (true) {
                                when (reader.selectName(RESPONSE_NAMES)) {
                                    // Stores the value matched at index 0.
                                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                                    else -> break
                                }
                            }
                            // Fails through missingField when the author has no name.
                            return FeaturedQuery.Data.Featured.PickupSectionSection.Item.Author(
                                    name = _name ?: missingField(reader, "name")
                                    )
                        }

                        /**
                         * Writes the name field only.
                         */
                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.PickupSectionSection.Item.Author) {
                            writer.name("name")
                            StringAdapter.toJson(writer, customScalarAdapters, value.name)
                        }
                    }
                }
            }

            /**
             * Fallback for any section whose typename matches none of the seven known types; it
             * keeps only the fields every section shares.
             */
            object OtherSection {
                /**
                 * Three names only: items is not in the list, so OtherSection never builds items,
                 * even when the JSON contains them.
                 */
                val RESPONSE_NAMES = listOf("__typename", "sectionID", "title")

                /**
                 * Called from Section with the typename already read, the same as the known
                 * section readers.
                 */
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FeaturedQuery.Data.Featured.OtherSection {
                    // Keeps the unrecognised typename, so a caller can still see which section
                    // type arrived.
                    var ___typename: String? = __typename
                    var _sectionID: Int? = null
                    var _title: String? = null
                    // Reads fields until the reader reports no further name from the three-name
                    // list.
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _sectionID = IntAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // sectionID and title are still required, so even an unknown section type
                    // fails when either is absent.
                    return FeaturedQuery.Data.Featured.OtherSection(
                            __typename = ___typename ?: missingField(reader, "__typename"),
                            sectionID = _sectionID ?: missingField(reader, "sectionID"),
                            title = _title ?: missingField(reader, "title")
                    )
                }

                /**
                 * Writes the three shared fields; since items were never read, the output has no
                 * items key.
                 */
                fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeaturedQuery.Data.Featured.OtherSection) {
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
