/*
 * Defines the KPI events logged from the episode list screen. Each data class holds an event's
 * fields and builds a KpiLog with a fixed "episode_list." act type, a timestamp and a payload map
 * whose keys are snake_case. actTime defaults to the current epoch time in whole seconds, so an
 * instant of 1234567890999 ms is logged as 1234567890.
 */
package com.obtarel.mj2.logs.kpi.logs

/**
 * Only groups the event classes. Its callers refer to them by the object name, for example
 * EpisodeListLogs.Appear.
 */
object EpisodeListLogs {

    /**
     * エピソードリストを表示したログ。
     */
    data class Appear(
        val mangaId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * The log is built once, when the object is constructed, from the field values at that
         * moment. copy() with a new actTime therefore builds a new log.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.appear",
                actTime = actTime,
                payload = mapOf("manga_id" to mangaId),
            )
    }

    /**
     * エピソードリストの読むボタンをクリックしたログ。
     */
    data class TapReadButton(
        val mangaId: Long,
        val first: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * The payload mixes value types: "manga_id" is a Long and "first" is a Boolean.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.tap_read_button",
                actTime = actTime,
                payload =
                    mapOf(
                        "manga_id" to mangaId,
                        "first" to first,
                    ),
            )
    }

    /**
     * エピソードリストのエピソードをクリックしたログ。
     */
    data class TapEpisodeComic(
        val episodeId: Long,
        val comicUrl: String,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * comicUrl goes into the payload as given, with no checks.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.tap_episode_comic",
                actTime = actTime,
                payload =
                    mapOf(
                        "episode_id" to episodeId,
                        "comic_url" to comicUrl,
                    ),
            )
    }

    /**
     * エピソードリストのコンテンツをクリックしたログ。
     */
    data class TapContent(
        val contentId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * This event is keyed by content_id rather than manga_id.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.tap_content",
                actTime = actTime,
                payload = mapOf("content_id" to contentId),
            )
    }

    /**
     * エピソードリストの共有ボタンをクリックしたログ。
     */
    data class TapShareButton(
        val mangaId: Long,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * Has the same payload shape as Appear; only the act type differs.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.tap_share_button",
                actTime = actTime,
                payload = mapOf("manga_id" to mangaId),
            )
    }

    /**
     * エピソードリストのお気に入りボタンをクリックしたログ。
     */
    data class TapFavButton(
        val mangaId: Long,
        val favOn: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * fav_on records the Boolean the caller passes, and the log always includes it.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.tap_fav_button",
                actTime = actTime,
                payload =
                    mapOf(
                        "manga_id" to mangaId,
                        "fav_on" to favOn,
                    ),
            )
    }

    /**
     * エピソードリストのストアボタンをクリックしたログ。
     */
    data class TapStoreButton(
        val mangaId: Long,
        val storeUrl: String,
        val actTime: Long = System.currentTimeMillis() / 1000,
    ) : KpiLogWrapper {
        /**
         * storeUrl goes into the payload unchanged.
         */
        override val log: KpiLog =
            KpiLog(
                actType = "episode_list.tap_store_button",
                actTime = actTime,
                payload =
                    mapOf(
                        "manga_id" to mangaId,
                        "store_url" to storeUrl,
                    ),
            )
    }
}
