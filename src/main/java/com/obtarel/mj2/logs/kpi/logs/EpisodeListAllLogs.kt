/*
 * Builds KPI log records for the full episode list screen, with one data class for each event: it
 * appearing, and taps on sort, content, episode comic and store button. Each class turns its ids
 * or URLs into a KpiLog with an event name, a timestamp and a parameter map. The default timestamp
 * is whole seconds since the epoch at creation; for example, 1712345678999 ms divided by 1000
 * truncates to 1712345678.
 */
package com.obtarel.mj2.logs.kpi.logs

object EpisodeListAllLogs {

    data class Appear(
        val mangaId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "episode_list_all.appear",
            actTime,
            mapOf("manga_id" to mangaId)
        )
    }

    data class TapSortButton(
        val mangaId: Long,
        val sortType: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * sort_type goes into the map as a raw Boolean, so the map mixes Long and Boolean values
         * under different keys.
         */
        override val log = KpiLog(
            "episode_list_all.tap_sort_button",
            actTime,
            mapOf(
                "manga_id" to mangaId,
                "sort_type" to sortType
            )
        )
    }

    data class TapContent(
        val contentId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log = KpiLog(
            "episode_list_all.tap_content",
            actTime,
            mapOf("content_id" to contentId)
        )
    }

    data class TapEpisodeComic(
        val episodeId: Long,
        val comicUrl: String,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * comic_url is passed through unchanged alongside the Long episode_id, so map values are
         * not one type.
         */
        override val log = KpiLog(
            "episode_list_all.tap_episode_comic",
            actTime,
            mapOf(
                "episode_id" to episodeId,
                "comic_url" to comicUrl
            )
        )
    }

    data class TapStoreButton(
        val mangaId: Long,
        val storeUrl: String,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * store_url is copied as given, with no check that it is non-empty or well formed.
         */
        override val log = KpiLog(
            "episode_list_all.tap_store_button",
            actTime,
            mapOf(
                "manga_id" to mangaId,
                "store_url" to storeUrl
            )
        )
    }
}
