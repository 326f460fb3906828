/*
 * Suspends while the activity's obsolete-data deletion use case runs once.
 */
package com.obtarel.mj2.home

internal class DeleteObsoleteDataRunner(private val activity: HomeActivity) {
    suspend fun run() {
        activity.deleteObsoleteDataUseCase()
    }
}
