/*
 * Sealed exception hierarchy, so callers can match every API failure exhaustively in a when.
 */
package com.obtarel.mj.data.api

sealed class MjApiError : Exception() {
    data class HttpError(val statusCode: Int) : MjApiError()

    object TokenError : MjApiError()

    object UnderMaintenanceError : MjApiError()

    data class OtherError(
        val errorCode: Int,
    ) : MjApiError()

    object NetworkError : MjApiError()
}
