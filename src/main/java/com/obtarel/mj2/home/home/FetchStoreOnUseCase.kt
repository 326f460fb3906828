/*
 * Reports whether the store is enabled from a stored integer flag.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.prefs.SystemSharedPrefs
import javax.inject.Inject

/**
 * ストアが有効か取得する
 */
class FetchStoreOnUseCase @Inject constructor(
    private val systemSharedPrefs: SystemSharedPrefs
) {
    /**
     * @return 保存値が1の場合のみtrue
     */
    suspend operator fun invoke(): Boolean {
        // Any other value, such as 0 or 2, gives false.
        return systemSharedPrefs.fetchStoreOn() == 1
    }
}
