/*
 * Decodes one integer field, read from the JSON key auser_on.
 */
package com.obtarel.mj.data.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Auser(
    @SerialName("auser_on") val auserOn: Int
)
