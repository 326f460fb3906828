/*
 * Reads the selected tab index from the system repository.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.repository.SystemRepository
import javax.inject.Inject

/**
 * 選択中のタブを取得するUseCase
 */
class FetchSelectedTabUseCase @Inject constructor(
    private val systemRepository: SystemRepository,
) {
    /**
     * 非同期処理
     * @return 選択中のタブ。取得できない場合は0
     */
    suspend operator fun invoke(): Int {
        // A failed or null result falls back to tab 0.
        return systemRepository.fetchSelectedTab().getOrNull() ?: 0
    }
}
