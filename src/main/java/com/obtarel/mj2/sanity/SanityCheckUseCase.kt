package com.obtarel.mj2.sanity

import com.obtarel.mj.data.repository.RepositoryError
import com.obtarel.mj.data.repository.SystemRepository
import com.obtarel.mj2.util.isDebug

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SanityCheckUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {
    /**
     * Returns at most one outcome: time skew is tested before the force-update flag, so skew wins
     * when both apply.
     */
    suspend operator fun invoke(): SanityCheckType = withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            systemRepository.fetchAppStatus()
        }.onSuccess { result ->
            // Check if the device's time has been changed.
            if (!isDebug()) {
                val deviceTime = System.currentTimeMillis()
                val difference = deviceTime - result.time.time
                // Threshold is 86,400,000 ms, one day; the absolute value flags clocks set ahead
                // or behind.
                if (abs(difference) > 1000 * 60 * 60 * 24) {
                    // The device time differs from the server time by more than a day.
                    return@withContext SanityCheckType.TimeCheatDetected
                }
            }

            // Check if an update to the app has been released.
            if (result.forceUpdateRequired) {
                // force update required.
                return@withContext SanityCheckType.ForceUpdateRequired
            } else {
                // Continue...
                return@withContext SanityCheckType.Sane
            }
        }.onFailure {
            // Only the maintenance error blocks the app; any other fetch failure is treated as
            // Sane so network trouble never locks users out.
            if (it is RepositoryError.ServiceUnderMaintenance) {
                return@withContext SanityCheckType.UnderMaintenance
            }
            // We assume that the app status is good enough.
            return@withContext SanityCheckType.Sane
        }
        // Unreachable: both branches above return.
        return@withContext SanityCheckType.Sane
    }
}
