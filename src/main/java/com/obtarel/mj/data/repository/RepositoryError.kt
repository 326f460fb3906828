/*
 * Defines a closed, throwable set of repository failures, so callers can match them exhaustively.
 */
package com.obtarel.mj.data.repository

sealed class RepositoryError : Throwable() {
    data class HttpError(val statusCode: Int) : RepositoryError()

    object NoNetworkConnection : RepositoryError()

    object ServiceUnderMaintenance : RepositoryError()

    object Other : RepositoryError()
}
