/*
 * Destinations that a deep link can resolve to, as returned by ProcessMjSchemeIntentUseCase.
 */
package com.obtarel.mj2.home

enum class IntentType {
    Viewer,
    Store,
    Search,
    Featured,
    MyList,
    MyMenu,
    NotificationSetting,
    Reword,
    IndiesViewer,
}
