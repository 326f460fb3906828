/*
 * Holds an author's id, name and role, made serializable and Parcelable through generated code.
 */
package com.obtarel.mj.data.api.manga

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Author(
    val id: Long,
    val name: String,
    val role: String
) : Parcelable
