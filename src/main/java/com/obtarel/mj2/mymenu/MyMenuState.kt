/*
 * Closed set of UI states for the my-menu screen. Init and Loading carry no data, while the others
 * carry the information badge count, plus login status, coin-sale or coin balance data.
 */
package com.obtarel.mj2.mymenu

sealed class MyMenuState {
    object Init: MyMenuState()
    object Loading: MyMenuState()
    data class BeforeLoading(
        val isLoggedIn: Boolean,
        val informationBadgeCount: Int
    ): MyMenuState()
    data class Abroad(val informationBadgeCount: Int): MyMenuState()
    data class Success(
        val hasCoinSale: Boolean,
        val normalCoin: Int,
        val bonusCoin: Int,
        val informationBadgeCount: Int
    ): MyMenuState()
    data class Failed(
        val hasCoinSale: Boolean,
        val informationBadgeCount: Int
    ): MyMenuState()
}
