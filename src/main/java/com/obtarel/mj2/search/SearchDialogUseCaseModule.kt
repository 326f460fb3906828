/*
 * Hilt module in the singleton component that builds the search use case from the database and
 * leaves its dispatcher at the IO default.
 */
package com.obtarel.mj2.search

import com.obtarel.mj.db.MjDb
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class SearchDialogUseCaseModule {
    @Provides
    fun provideFetchSearchResultUseCase(mjDb: MjDb): FetchSearchResultUseCase {
        return FetchSearchResultUseCase(mjDb)
    }
}
