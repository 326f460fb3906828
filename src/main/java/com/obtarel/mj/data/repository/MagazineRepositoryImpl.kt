/*
 * Loads magazine content from two backends, a MagazineApi and a GraphQL client. Each request
 * carries device info and common user info, and all but the updates call also send the stored
 * token. The feature list is sorted by priority and kept in memory, so later calls reuse it until
 * a forced reload. The GraphQL calls turn thrown exceptions into a failed Result.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.FeaturedDetailsQuery
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj.data.api.graphql.MjHeaders
import com.obtarel.mj.data.api.magazine.GetMagazineFeaturesParams
import com.obtarel.mj.data.api.magazine.GetMagazineUpdatedInformationParams
import com.obtarel.mj.data.api.magazine.MagazineApi
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.Updates
import javax.inject.Inject

class MagazineRepositoryImpl @Inject constructor(
        private val magazineApi: MagazineApi,
        private val graphQlApi: GraphQlApi,
        private val userSharedPrefs: UserSharedPrefs,
        private val androidIdPrefs: AndroidIdPrefs,
        private val generalInfoProvider: GeneralInfoProvider
) : MagazineRepository {

    /**
     * Only fetchMagazineFeatures uses this. It stays null until the first successful fetch and is
     * replaced on each reload.
     */
    private var cachedFeaturedSectionList: List<FeaturedSection>? = null

    /**
     * If a list is cached and forceReload is false, no request is made. If the API call throws,
     * the exception propagates and the earlier cache is kept.
     */
    override suspend fun fetchMagazineFeatures(forceReload: Boolean): List<FeaturedSection> {
        // 既にキャッシュ済みなら何もせずにそれを返す
        if (cachedFeaturedSectionList != null && !forceReload) {
            return cachedFeaturedSectionList!!
        }

        val response = magazineApi.getMagazineFeatures(
                GetMagazineFeaturesParams(
                        userSharedPrefs.fetchMjToken(),
                        generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
                        generateCommonUserInfo()
                )
        )

        val sectionList: MutableList<FeaturedSection> = response.toFeaturedSectionList()

        // priorityの昇順にソートする
        if (sectionList.count() > 1) {
            // sortBy is stable, so sections with equal priority keep their response order; for
            // example, priorities 3, 1, 3 become 1, 3, 3.
            sectionList.sortBy { it.priority }
        }
        // Caching a read-only copy keeps the stored list apart from the mutable one that was
        // sorted.
        val sortedList = sectionList.toList()
        cachedFeaturedSectionList = sortedList
        return sortedList
    }

    override suspend fun fetchMagazineFeaturesGraphQl(): Result<FeaturedQuery.Data> {
        val params = MjHeaders.FeaturedQueryParams(
                userSharedPrefs.fetchMjToken(),
                generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
                generateCommonUserInfo()
        )
        // Params are built outside the try, so an exception while building them still reaches the
        // caller.
        return try {
            graphQlApi.featured(params)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchMagazineFeaturedDetailsGraphQl(sectionId: Int): Result<FeaturedDetailsQuery.Data> {
        val params = MjHeaders.FeaturedDetailsQueryParams(
                userSharedPrefs.fetchMjToken(),
                generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
                generateCommonUserInfo()
        )
        return try {
            graphQlApi.featuredDetails(sectionId, params)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchMagazineUpdatedInformation(): Updates {
        // Unlike the other fetches, this request sends no token, and its result is never cached.
        val response = magazineApi.getMagazineUpdatedInformation(
                GetMagazineUpdatedInformationParams(
                        generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
                        generateCommonUserInfo()
                )
        )
        return response.toUpdateList()
    }
}
