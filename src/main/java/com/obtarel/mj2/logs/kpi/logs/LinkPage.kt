/*
 * Builds KPI log records for the link page. View and TapLink each hold a KpiLog whose payload
 * joins the source content id and index with the entries from an Action. Each Action subclass
 * supplies its own map of payload entries. The Kotlin map plus puts that map after the base
 * entries, so an action key named "from_content_id" or "index" would replace the base value.
 */
package com.obtarel.mj2.logs.kpi.logs

object LinkPage {

    data class View(
        val fromContentId: Long,
        val index: Int,
        val action: Action,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        /**
         * Computed once at construction from the constructor values.
         */
        override val log: KpiLog = KpiLog(
            actType = "link_page.view",
            actTime = actTime,
            payload = mapOf(
                "from_content_id" to fromContentId,
                "index" to index
            ) + action.map
        )
    }

    data class TapLink(
        val fromContentId: Long,
        val index: Int,
        val action: Action,
        val actTime: Long = System.currentTimeMillis() / 1000
    ) : KpiLogWrapper {
        override val log: KpiLog = KpiLog(
            actType = "link_page.tap_link",
            actTime = actTime,
            payload = mapOf(
                "from_content_id" to fromContentId,
                "index" to index
            ) + action.map
        )
    }

    sealed class Action {
        /**
         * Adds no entries, so the payload holds only from_content_id and index.
         */
        object Undefined : Action() {
            override val map: Map<String, Any>
                get() = mapOf()
        }

        data class Store(val keyValue: Pair<String, Long>?) : Action() {
            override val map: Map<String, Any>
                get() = mutableMapOf<String, Any>().also {
                    it["action"] = "store"
                    // The caller-chosen key is written after "action", so a key named "action"
                    // replaces "store". A null pair leaves only the action entry.
                    if (keyValue != null) it[keyValue.first] = keyValue.second
                }
        }

        data class Manga(val mangaId: Long) : Action() {
            override val map: Map<String, Any>
                get() = mapOf("action" to "manga", "manga_id" to mangaId)
        }

        data class Episode(val contentId: Long) : Action() {
            override val map: Map<String, Any>
                get() = mapOf("action" to "episode", "content_id" to contentId)
        }

        data class Indies(val mangaId: Long) : Action() {
            override val map: Map<String, Any>
                get() = mapOf("action" to "indies", "manga_id" to mangaId)
        }

        data class Coin(val url: String) : Action() {
            override val map: Map<String, Any>
                get() = mapOf("action" to "coin", "url" to url)
        }

        data class Web(val url: String, val openExternalBrowser: Boolean) : Action() {
            override val map: Map<String, Any>
                get() = mapOf(
                    "action" to "web",
                    "url" to url,
                    "open_browser" to if (openExternalBrowser) "1" else "0"
                )
        }

        abstract val map: Map<String, Any>
    }
}
