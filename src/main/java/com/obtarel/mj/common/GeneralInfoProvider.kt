/*
 * Contract for device and app build details that are written through initialize and then read as
 * properties.
 */
package com.obtarel.mj.common

interface GeneralInfoProvider {
    fun initialize(
        osVersion: String,
        modelName: String,
        bundleId: String,
        appVersion: String,
        appBuild: Int
    )

    val osVersion: String
    val modelName: String
    val bundleId: String
    val appVersion: String
    val appBuild: Int
}
