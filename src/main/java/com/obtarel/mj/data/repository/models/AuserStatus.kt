/*
 * Holds a coin balance split into normal and bonus coins.
 */
package com.obtarel.mj.data.repository.models

data class AuserStatus(
    val normalCoin: Int,
    val bonusCoin: Int
) {
    /**
     * Computed once at construction, e.g. 3 normal plus 2 bonus gives 5.
     */
    val totalCoin = normalCoin + bonusCoin

}
