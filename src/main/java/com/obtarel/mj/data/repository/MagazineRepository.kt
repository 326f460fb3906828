package com.obtarel.mj.data.repository

import com.obtarel.mj.FeaturedDetailsQuery
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.Updates
import java.io.IOException
import java.text.ParseException

interface MagazineRepository {

    suspend fun fetchMagazineFeaturesGraphQl(): Result<FeaturedQuery.Data>

    suspend fun fetchMagazineFeaturedDetailsGraphQl(sectionId: Int): Result<FeaturedDetailsQuery.Data>

    /**
     * forceReload defaults to true, so callers reload unless they pass false.
     */
    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class)
    suspend fun fetchMagazineFeatures(forceReload: Boolean = true): List<FeaturedSection>?

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class, IOException::class, ParseException::class)
    suspend fun fetchMagazineUpdatedInformation(): Updates?
}
