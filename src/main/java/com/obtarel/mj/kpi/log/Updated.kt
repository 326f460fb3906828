/*
 * Event classes for the update tab, each fixing its actType in an init block. TapManga also turns
 * its constructor values into a JSON key-value fragment through getEntries.
 */
package com.obtarel.mj.kpi.log

import com.obtarel.mj.kpi.Log

/**
 * Event logs on the update tab
 */
object Updated {
    class Appear : NoParamLog() {
        init {
            actType = "updated.appear"
        }
    }

    class Swipe : NoParamLog() {
        init {
            actType = "updated.swipe"
        }
    }

    class TapPreviousUpdatedButton : NoParamLog() {
        init {
            actType = "updated.tap_previous_updated_button"
        }
    }

    class TapIndex : NoParamLog() {
        init {
            actType = "updated.tap_index"
        }
    }

    /**
     * Normal sets neither flag in TapManga's entries.
     */
    enum class SectionType {
        Normal,
        Previous,
        Suspended,
    }

    class TapManga(
        private val index: Int,
        private val mangaId: Long,
        private val leftLabel: Int?,
        private val sectionType: SectionType,
    ) : Log() {
        init {
            actType = "updated.tap_manga"
        }

        /**
         * Builds comma-separated pairs without surrounding braces, and a null leftLabel becomes
         * -1. Example: index 2, mangaId 5, leftLabel null and Previous give index 2, manga_id 5,
         * left_label -1, previous_update true, suspended false.
         */
        override fun getEntries(): String {
            return StringBuilder()
                .append("\"index\":$index,")
                .append("\"manga_id\":$mangaId,")
                .append("\"left_label\":${leftLabel ?: -1},")
                .append("\"previous_update\":${sectionType == SectionType.Previous},")
                .append("\"suspended\":${sectionType == SectionType.Suspended}")
                .toString()
        }
    }
}
