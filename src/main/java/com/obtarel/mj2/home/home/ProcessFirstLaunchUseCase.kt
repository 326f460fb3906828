/*
 * On a first launch, this records the current date as a Repro user profile date and then tells
 * SystemRepository the first launch has been handled.
 */
package com.obtarel.mj2.home.home

import com.obtarel.mj.data.repository.SystemRepository
import io.repro.android.Repro
import java.util.Date
import javax.inject.Inject

class ProcessFirstLaunchUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {

    suspend operator fun invoke() {
        // If the lookup fails, nothing is recorded.
        val isFirstLaunch = systemRepository.isFirstLaunch().getOrNull() ?: return
        if (!isFirstLaunch) {
            return
        }
        Repro.setDateUserProfile("\u521d\u56de\u8d77\u52d5\u65e5", Date())
        systemRepository.setFirstLaunch()
    }
}
