/*
 * Hands the ordinal of the selected home tab to SystemRepository, with no range check here.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.repository.SystemRepository
import javax.inject.Inject

class SaveSelectedTabUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {

    suspend operator fun invoke(tabOrdinal: Int) {
        systemRepository.setSelectedTab(tabOrdinal)
    }
}
