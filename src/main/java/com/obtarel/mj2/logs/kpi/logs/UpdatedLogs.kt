/*
 * Records user actions on the updated screen as KpiLogWrapper objects. Each object builds its
 * KpiLog once, at construction, from a fixed event name, a timestamp and a parameter map. The
 * timestamp actTime defaults to the current Unix time in whole seconds, so it is fixed when the
 * object is created. Only TapManga carries parameters, and its factory turns screen data into the
 * constructor arguments.
 */
package com.obtarel.mj2.logs.kpi.logs

import com.obtarel.mj.data.repository.models.Updates
import com.obtarel.mj2.home.updated.UpdatedData

object UpdatedLogs {
    data class Appear(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("updated.appear", actTime, emptyMap())
    }

    data class Swipe(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("updated.swipe", actTime, emptyMap())
    }

    data class TapIndex(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("updated.tap_index", actTime, emptyMap())
    }

    /**
     * The section type stays private and reaches the log only as two flags. Normal gives
     * previous_update false and suspended false, while Previous gives true and false.
     */
    data class TapManga(
        val index: Int,
        val mangaId: Long,
        val leftLabel: Int?,
        private val sectionType: SectionType,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        enum class SectionType {
            Normal,
            Previous,
            Suspended
        }

        companion object {
            /**
             * The index comes from the item's position, and a missing left label becomes -1 here,
             * so leftLabel is never null when built through this factory.
             */
            fun fromUpdatedData(sectionType: UpdatedData.SectionType, updatedManga: Updates.Update.UpdatedManga): TapManga {
                return TapManga(
                    updatedManga.position,
                    updatedManga.id,
                    updatedManga.labelLeft?.id ?: -1,
                    when (sectionType) {
                        UpdatedData.SectionType.Normal -> SectionType.Normal
                        UpdatedData.SectionType.Suspended -> SectionType.Suspended
                        UpdatedData.SectionType.Previous -> SectionType.Previous
                    }
                )
            }
        }

        /**
         * A null leftLabel from a direct constructor call is also logged as -1, so both paths
         * report a missing label the same way.
         */
        override val log: KpiLog = KpiLog(
            "updated.tap_manga",
            actTime,
            mapOf(
                "index" to index,
                "manga_id" to mangaId,
                "left_label" to (leftLabel ?: -1),
                "previous_update" to (sectionType == SectionType.Previous),
                "suspended" to (sectionType == SectionType.Suspended)
            )
        )
    }

    data class TapPreviousUpdatedButton(val actTime: Long = System.currentTimeMillis() / 1000) : KpiLogWrapper {
        override val log: KpiLog = KpiLog("updated.tap_previous_updated_button", actTime, emptyMap())
    }
}
