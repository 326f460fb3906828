/*
 * Hilt module in the singleton component that builds the coin, free and movie rental use cases
 * from MjDb and MangaRepository.
 */
package com.obtarel.mj2.rental.usecase

import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.db.MjDb
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RentalDialogUseCaseModule {

    /**
     * Unscoped, so Hilt calls this for each injection and builds a new instance every time.
     */
    @Provides
    fun provideRentSalesEpisodeByCoinUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository
    ): RentSalesEpisodeByCoinUseCase = RentSalesEpisodeByCoinUseCase(mjDb, mangaRepository)

    @Provides
    fun provideRentSalesEpisodeByFreeUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository
    ): RentSalesEpisodeByFreeUseCase = RentSalesEpisodeByFreeUseCase(mjDb, mangaRepository)

    /**
     * Only two arguments are passed, so the movie use case keeps its default dispatcher,
     * Dispatchers.Default.
     */
    @Provides
    fun provideRentSalesEpisodeByMovieUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository
    ): RentSalesEpisodeByMovieUseCase = RentSalesEpisodeByMovieUseCase(mjDb, mangaRepository)
}
