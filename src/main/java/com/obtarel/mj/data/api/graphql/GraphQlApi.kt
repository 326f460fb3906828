/*
 * Declares suspending GraphQL calls for featured content, a section's details and the current
 * user, each returning a Result.
 */
package com.obtarel.mj.data.api.graphql

import com.obtarel.mj.FeaturedDetailsQuery
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.MeQuery

interface GraphQlApi {
  suspend fun featured(params: MjHeaders.FeaturedQueryParams): Result<FeaturedQuery.Data>

  suspend fun me(params: MjHeaders.MeQueryParams): Result<MeQuery.Data>

  suspend fun featuredDetails(sectionId: Int, params: MjHeaders.FeaturedDetailsQueryParams): Result<FeaturedDetailsQuery.Data>

  /**
   * Failure the implementation returns for a NOT_FOUND_ERROR code.
   */
  class NotFoundError(message: String): Exception(message)
}
