/*
 * Serializable model reading the serial key dump_disk_usage into one mandatory integer property.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Debug(
    @SerialName("dump_disk_usage")
    val dumpDiskUsage: Int,
)
