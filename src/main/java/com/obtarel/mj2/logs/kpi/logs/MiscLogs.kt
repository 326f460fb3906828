/*
 * Builds analytics event records: each nested data class takes one event's fields, with the
 * timestamp defaulting to the current time in whole seconds, and turns them into a KpiLog. Each
 * KpiLog gets a fixed action-type string and a payload map keyed by snake_case strings. The enums
 * supply short string codes that go into payloads in place of the enum names. Callers construct an
 * instance and read `log`; instances share no state.
 */
package com.obtarel.mj2.logs.kpi.logs

import java.util.HashMap

object MiscLogs {
    enum class NotificationType(val value: String) {
        Episode("episode"),
        Information("information"),
        Comics("comics");
    }

    /**
     * The default `actTime` truncates milliseconds to seconds, so 1700000000999 ms becomes
     * 1700000000.
     */
    data class FirstLaunch(
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        /**
         * `log` is computed once in the initializer from constructor values and is not part of
         * `equals`, but `copy()` rebuilds it because it reruns the constructor.
         */
        override val log: KpiLog
            = KpiLog(
                actType = "first_launch",
                actTime = actTime,
                payload = mapOf()
            )

    }

    data class LaunchedViaNotification(
        val type: NotificationType,
        val freshLaunch: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        override val log: KpiLog
            = KpiLog(
                actType = "launched_via_notification",
                actTime = actTime,
                payload = mapOf(
                    "type" to type.value,
                    "fresh_launch" to freshLaunch
                )
            )
    }

    /**
     * `tms` stays in milliseconds while `actTime` is in seconds, and each default reads the clock
     * separately, so the two can fall on slightly different instants.
     */
    data class AndroidDebug(
        val params: HashMap<String, Any>,
        val tms: Long = System.currentTimeMillis(),
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        /**
         * `params + mapOf(...)` returns a new map and leaves `params` untouched, and if `params`
         * already holds "t_ms" the `tms` value replaces it, because the right-hand entries win in
         * `Map.plus`.
         */
        override val log: KpiLog
            = KpiLog(
                actType = "android_debug",
                actTime = actTime,
                payload = params + mapOf(
                    "t_ms" to tms
                )
            )

    }

    data class ContentComp(
        val contentId: Long,
        val unixTime: Long,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        override val log: KpiLog
            = KpiLog(
                actType = "content_comp",
                actTime = actTime,
                payload = mapOf(
                    "content_id" to contentId,
                    "unixtime" to unixTime
                )
            )
    }

    /**
     * These codes fill the "type" field of ContentPage.
     */
    enum class Type(val value: String) {
        Script("script"),
        Ad("ad")
    }

    data class ContentPage(
        val contentId: Long,
        val type: Type,
        val closedPage: Int,
        val scriptPage: Int,
        val scriptAdPage: Int,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        /**
         * The three page counts go into the payload exactly as passed, with no range or
         * consistency check between them.
         */
        override val log: KpiLog
            = KpiLog(
                actType = "content_page",
                actTime = actTime,
                payload = mapOf(
                    "content_id" to contentId,
                    "type" to type.value,
                    "closed_page" to closedPage,
                    "script_page" to scriptPage,
                    "script_ad_page" to scriptAdPage
                )
            )
    }

    /**
     * Landscape uses "H", the same letter as ScrollOrientation.Horizontal, so a reader must tell
     * them apart by payload key ("orientation" versus "scroll_orientation").
     */
    enum class Orientation(val value: String) {
        Portrait("P"),
        Landscape("H")
    }

    data class ComicCompContent(
        val comicId: Long,
        val isSample: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        override val log: KpiLog
            = KpiLog(
                actType = "comic.comp_content",
                actTime = actTime,
                payload = mapOf(
                    "comic_id" to comicId,
                    "is_sample" to isSample
                )
            )
    }

    // Comic
    data class ComicViewContent(
        val comicId: Long,
        val page: Int,
        val totalContentPage: Int,
        val orientation: Orientation,
        val unixTime: Long,
        val isSample: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        /**
         * `run` evaluates its block once at construction, so the result is the same as assigning
         * the KpiLog directly.
         */
        override val log: KpiLog
            = run {
                KpiLog(
                    actType = "comic.view_content",
                    actTime = actTime,
                    payload = mapOf(
                        "comic_id" to comicId,
                        "page" to page,
                        "total_content_page" to totalContentPage,
                        "orientation" to orientation.value,
                        "unixtime" to unixTime,
                        "is_sample" to isSample
                    )
                )
            }
    }

    enum class ScrollOrientation(val value: String) {
        Horizontal("H"),
        Vertical("V")
    }

    data class ViewContent(
        val contentId: Long,
        val page: Int,
        val orientation: Orientation,
        val unixTime: Long,
        val scrollOrientation: ScrollOrientation,
        val isPreRead: Boolean,
        val isNewViewer: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        /**
         * The lambda is invoked immediately with `()`, so it builds the log once at construction;
         * `isNewViewer` is emitted under the key "android_viewer_update_2024_05", not under a name
         * that matches the property.
         */
        override val log: KpiLog
            = {
                KpiLog(
                    actType = "view_content",
                    actTime = actTime,
                    payload = mapOf(
                        "content_id" to contentId,
                        "page" to page,
                        "orientation" to orientation.value,
                        "unixtime" to unixTime,
                        "scroll_orientation" to scrollOrientation.value,
                        "is_pre_read" to isPreRead,
                        "android_viewer_update_2024_05" to isNewViewer
                    )
                )
            }()
    }

    // indies
    data class IndiesViewContent(
        val contentId: Long,
        val page: Int,
        val orientation: Orientation,
        val unixTime: Long,
        val scrollOrientation: ScrollOrientation,
        val isPreRead: Boolean,
        val actTime: Long = System.currentTimeMillis() / 1000L
    ) : KpiLogWrapper {
        /**
         * Carries the same fields as ViewContent except the new-viewer flag, and is told apart
         * from it by the "indies." prefix on the action type.
         */
        override val log: KpiLog
            = KpiLog(
                actType = "indies.view_content",
                actTime = actTime,
                payload = mapOf(
                    "content_id" to contentId,
                    "page" to page,
                    "orientation" to orientation.value,
                    "unixtime" to unixTime,
                    "scroll_orientation" to scrollOrientation.value,
                    "is_pre_read" to isPreRead
                )
            )
    }
}
