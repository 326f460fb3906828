/*
 * Registers Hilt providers in the singleton component that build the my-list fetch and remove use
 * cases from MjDb and MangaRepository. None of the providers carry a scope annotation, so Dagger
 * calls them for every injection and each consumer gets a new use case instance.
 */
package com.obtarel.mj2.mylist

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.mylist.usecase.FetchFavoriteUseCase
import com.obtarel.mj2.mylist.usecase.FetchMangaHistoryUseCase
import com.obtarel.mj2.mylist.usecase.FetchReadableCountUseCase
import com.obtarel.mj2.mylist.usecase.FetchReadableUseCase
import com.obtarel.mj2.mylist.usecase.RemoveFavoriteUseCase
import com.obtarel.mj2.mylist.usecase.RemoveMangaHistoryUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class MyListDialogUseCaseModule {
    @Provides
    fun provideFetchFavoriteUseCase(mjDb: MjDb): FetchFavoriteUseCase {
        return FetchFavoriteUseCase(mjDb)
    }

    @Provides
    fun provideFetchMangaHistoryUseCase(mjDb: MjDb, mangaRepository: MangaRepository): FetchMangaHistoryUseCase {
        return FetchMangaHistoryUseCase(mjDb, mangaRepository)
    }

    @Provides
    fun provideFetchReadableCountUseCase(mangaRepository: MangaRepository): FetchReadableCountUseCase {
        return FetchReadableCountUseCase(mangaRepository)
    }

    @Provides
    fun provideFetchReadableUseCase(mjDb: MjDb, mangaRepository: MangaRepository): FetchReadableUseCase {
        return FetchReadableUseCase(mjDb, mangaRepository)
    }

    @Provides
    fun provideRemoveFavoriteUseCase(mjDb: MjDb): RemoveFavoriteUseCase {
        return RemoveFavoriteUseCase(mjDb)
    }

    @Provides
    fun provideRemoveMangaHistoryUseCase(mangaRepository: MangaRepository): RemoveMangaHistoryUseCase {
        return RemoveMangaHistoryUseCase(mangaRepository)
    }
}
