/*
 * Runs three GraphQL queries through an injected ApolloClient and turns each response into a
 * Result. Every call sends a cookie header built from its params and a date header for the current
 * time, then executes the query. It picks the outcome in a fixed order: data, then transport
 * exception, then the first GraphQL error, else a generic failure. Only featuredDetails maps a
 * NOT_FOUND_ERROR code to NotFoundError.
 */
package com.obtarel.mj.data.api.graphql

import com.apollographql.apollo.ApolloClient
import com.obtarel.mj.FeaturedDetailsQuery
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.MeQuery
import java.util.Date
import javax.inject.Inject

class GraphQlApiImpl @Inject constructor(
  private val apolloClient: ApolloClient
) : GraphQlApi {
  override suspend fun featured(params: MjHeaders.FeaturedQueryParams): Result<FeaturedQuery.Data> {
    // Headers are built on each call, so the date header holds this request's time rather than
    // construction time.
    val mjHeaders = arrayOf(
      MjHeaders.generateCookieHeader(params),
      MjHeaders.generateDateHeader(date = Date())
    ).toList()

    val response = apolloClient.query(FeaturedQuery())
      .httpHeaders(mjHeaders)
      .execute()

    // Data wins even when errors are also present, so a partial result with errors still counts as
    // success.
    return when {
      response.data != null -> {
        Result.success(response.data!!)
      }

      response.exception != null -> {
        Result.failure(response.exception!!)
      }

      response.errors != null -> {
        // Only the first error's message is kept; an empty error list yields an Exception with an
        // empty message.
        val error = response.errors!!.firstOrNull()
        Result.failure(Exception(error?.message ?: ""))
      }

      else -> Result.failure(IllegalStateException("Unknown exception"))
    }
  }

  override suspend fun featuredDetails(
    sectionId: Int,
    params: MjHeaders.FeaturedDetailsQueryParams
  ): Result<FeaturedDetailsQuery.Data> {
    val mjHeaders = arrayOf(
      MjHeaders.generateCookieHeader(params),
      MjHeaders.generateDateHeader(date = Date())
    ).toList()

    val response = apolloClient.query(FeaturedDetailsQuery(sectionId))
      .httpHeaders(mjHeaders)
      .execute()

    return when {
      response.data != null -> {
        Result.success(response.data!!)
      }

      response.exception != null -> {
        Result.failure(response.exception!!)
      }

      response.errors != null -> {
        val error = response.errors!!.firstOrNull()
        // Null when there are no errors or no extensions; a missing key gives the empty string, so
        // neither case matches NOT_FOUND_ERROR.
        val errorCode = error?.extensions
          ?.getOrDefault("error_code", "")

        if (errorCode == "NOT_FOUND_ERROR") {
          Result.failure(GraphQlApi.NotFoundError(message = error!!.message))
        } else {
          Result.failure(Exception(error?.message ?: ""))
        }
      }

      else -> Result.failure(IllegalStateException("Unknown exception"))
    }
  }

  /**
   * Same flow as featured, with no error-code mapping.
   */
  override suspend fun me(params: MjHeaders.MeQueryParams): Result<MeQuery.Data> {
    val mjHeaders = arrayOf(
      MjHeaders.generateCookieHeader(params),
      MjHeaders.generateDateHeader(date = Date())
    ).toList()

    val response = apolloClient.query(MeQuery())
      .httpHeaders(mjHeaders)
      .execute()

    return when {
      response.data != null -> {
        Result.success(response.data!!)
      }

      response.exception != null -> {
        Result.failure(response.exception!!)
      }

      response.errors != null -> {
        val error = response.errors!!.firstOrNull()
        Result.failure(Exception(error?.message ?: ""))
      }

      else -> Result.failure(IllegalStateException("Unknown exception"))
    }
  }
}
