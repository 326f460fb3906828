/*
 * Defines the bookshelf screen's KPI events. Each data class takes the event's details plus an
 * action time in whole seconds, and builds a KpiLog with a fixed event name and a parameter map
 * when it is constructed. The three enums supply the string values placed in those maps. Callers
 * create an event and read its log property.
 */
package com.obtarel.mj2.logs.kpi.logs

object Bookshelf {
    /**
     * The string value is what gets sent under the "location" key of TapContent.
     */
    enum class Location(val value: String) {
        Top("top"),
        SeriesDetail("series_detail"),
        CloudBookshelf("cloud_bookshelf"),
    }

    /**
     * The string value is sent under "tab" by TapMenu, TapTab and TapContent.
     */
    enum class Tab(val value: String) {
        All("all"),
        Favorite("favorite"),
    }

    /**
     * Only TapContent uses this, under the "interaction_state" key.
     */
    enum class InteractionState(val value: String) {
        None("none"),
        Editing("editing"),
        DirectEditing("direct_editing"),
        Searching("searching"),
    }

    /**
     * The default actTime is taken when the instance is created, not when the log is sent. Integer
     * division drops the milliseconds, so 12999 ms becomes 12.
     */
    data class TapMenu(
        val tab: Tab,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * The log is built once from the constructor values. Because it is a body property, the
         * data class's equals and hashCode look only at tab and actTime.
         */
        override val log = KpiLog(
            "bookshelf.tap_menu",
            actTime,
            mapOf("tab" to tab.value),
        )
    }

    /**
     * Events with no details send an empty parameter map, so only the name and time tell them
     * apart.
     */
    data class TapMenuCloudBookshelf(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_menu_cloud_bookshelf",
            actTime,
            emptyMap(),
        )
    }

    data class TapMenuEdit(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_menu_edit",
            actTime,
            emptyMap(),
        )
    }

    data class TapSearchButton(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_search_button",
            actTime,
            emptyMap(),
        )
    }

    data class TapSearchInStoreButton(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_search_in_store_button",
            actTime,
            emptyMap(),
        )
    }

    data class TapTab(
        val tab: Tab,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_tab",
            actTime,
            mapOf("tab" to tab.value),
        )
    }

    data class TapSortLatest(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_sort_latest",
            actTime,
            emptyMap(),
        )
    }

    data class TapSortPurchased(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_sort_purchased",
            actTime,
            emptyMap(),
        )
    }

    data class TapSortExpired(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_sort_expired",
            actTime,
            emptyMap(),
        )
    }

    data class TapSortTitle(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_sort_title",
            actTime,
            emptyMap(),
        )
    }

    /**
     * Unlike the enum fields, comicId goes into the map as a Long rather than a string.
     */
    data class TapContent(
        val comicId: Long,
        val tab: Tab,
        val location: Location,
        val interactionState: InteractionState,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.tap_content",
            actTime,
            mapOf(
                "comic_id" to comicId,
                "tab" to tab.value,
                "location" to location.value,
                "interaction_state" to interactionState.value,
            ),
        )
    }

    data class RemoveContents(
        val comicIds: Array<Long>,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * The ids are flattened into one comma-separated string. For example, [3, 7, 9] becomes
         * "[3, 7, 9]" through contentToString, and removing the brackets and spaces leaves
         * "3,7,9".
         */
        override val log: KpiLog = KpiLog(
            "bookshelf.remove_contents",
            actTime,
            mapOf(
                "comic_ids" to comicIds.contentToString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ", ""),
            ),
        )
    }

    /**
     * This event is separate from TapSearchButton: it records the search being run, not the button
     * tap.
     */
    data class ExecuteSearch(
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "bookshelf.execute_search",
            actTime,
            emptyMap(),
        )
    }
}
