/*
 * Maps a deep-link URI to an IntentType by its host, then by its exact path. The "mangabox" host
 * accepts eight paths, while "indies" accepts only "/open_viewer". Any other host or path gives
 * null. The scheme, query and fragment are never checked.
 */
package com.obtarel.mj2.home

import java.net.URI
import javax.inject.Inject

class ProcessMjSchemeIntentUseCase @Inject constructor() {
    operator fun invoke(uri: URI): IntentType? {
        // Matching is exact and case-sensitive. For example, path "/open_store" gives Store, but
        // "/open_store/" gives null. host is null for a URI without an authority, and such a URI
        // also falls to else and gives null.
        return when (uri.host) {
            "mangabox" -> when (uri.path) {
                "/open_viewer" -> IntentType.Viewer
                "/open_store" -> IntentType.Store
                "/open_search" -> IntentType.Search
                "/open_featured" -> IntentType.Featured
                "/open_mylist" -> IntentType.MyList
                "/open_my_menu" -> IntentType.MyMenu
                "/open_notification_setting" -> IntentType.NotificationSetting
                "/open_reword" -> IntentType.Reword
                else -> null
            }
            "indies" -> when (uri.path) {
                "/open_viewer" -> IntentType.IndiesViewer
                else -> null
            }
            else -> null
        }
    }
}
