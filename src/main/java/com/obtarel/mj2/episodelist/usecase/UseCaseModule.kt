/*
 * Supplies Hilt with the episode-list use cases, each built directly from repositories, the
 * database, file utilities, analytics or other use cases. The fetch providers take their upsert
 * and delete use cases from sibling providers in this same module, so requesting one fetch use
 * case makes Dagger build those smaller ones first. No provider has a scope annotation. So
 * although the module is installed in the singleton component, every injection point gets a new
 * instance.
 */
package com.obtarel.mj2.episodelist.usecase

import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.ViewerRepository
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.viewer.DeleteEpisodeFilesUseCase
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase
import com.obtarel.mj.viewer.UpsertCoinRentalStatusUseCase
import com.obtarel.mj.viewer.UpsertEpisodesUseCase
import com.obtarel.mj.viewer.UpsertFreeRentalStatusUseCase
import com.obtarel.mj.viewer.UpsertMovieRentalStatusUseCase
import com.obtarel.mj2.episodelist.FetchEpisodeRentalStatusUseCase
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule {

    @Provides
    fun provideCheckAllEpisodesCache(mangaRepository: MangaRepository): CheckAllEpisodesCacheUseCase {
        return CheckAllEpisodesCacheUseCase(mangaRepository)
    }

    @Provides
    fun provideCheckLatestEpisodeCache(mangaRepository: MangaRepository): CheckLatestEpisodeCacheUseCase {
        return CheckLatestEpisodeCacheUseCase(mangaRepository)
    }

    @Provides
    fun provideCreateShareIntentUseCase(mangaRepository: MangaRepository): CreateShareIntentUseCase {
        return CreateShareIntentUseCase(mangaRepository)
    }

    /**
     * DeleteEpisodeFilesUseCase is the only use case here built from FileUtil. All three fetch
     * providers request it, and because the provider is unscoped, each one gets its own instance.
     */
    @Provides
    fun provideDeleteEpisodeFilesUseCase(fileUtil: FileUtil): DeleteEpisodeFilesUseCase {
        return DeleteEpisodeFilesUseCase(fileUtil)
    }

    /**
     * The seven arguments are passed by position, so their order must match the
     * FetchAllEpisodesUseCase constructor. Dagger resolves each parameter by its type, not by its
     * name.
     */
    @Provides
    fun provideFetchAllEpisodesUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository,
        upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
        upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
        upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
        deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase,
        upsertEpisodesUseCase: UpsertEpisodesUseCase
    ): FetchAllEpisodesUseCase {
        return FetchAllEpisodesUseCase(
            mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase,
            upsertCoinRentalStatusUseCase, deleteEpisodeFilesUseCase, upsertEpisodesUseCase
        )
    }

    /**
     * Unlike the other two fetch providers, this one also needs ViewerRepository. It passes
     * upsertEpisodesUseCase before deleteEpisodeFilesUseCase, which is the positional order this
     * constructor expects.
     */
    @Provides
    fun provideFetchEpisodeByEpisodeIdUseCase(
        mjDb: MjDb,
        viewerRepository: ViewerRepository,
        mangaRepository: MangaRepository,
        upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
        upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
        upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
        upsertEpisodesUseCase: UpsertEpisodesUseCase,
        deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase
    ): FetchEpisodeByEpisodeIdUseCase {
        return FetchEpisodeByEpisodeIdUseCase(
            mjDb, viewerRepository, mangaRepository, upsertFreeRentalStatusUseCase,
            upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, upsertEpisodesUseCase,
            deleteEpisodeFilesUseCase
        )
    }

    /**
     * Uses the same set of dependencies in the same argument order as
     * provideFetchAllEpisodesUseCase. Each list is checked against its own constructor when the
     * code compiles.
     */
    @Provides
    fun provideFetchEpisodeListUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository,
        upsertFreeRentalStatusUseCase: UpsertFreeRentalStatusUseCase,
        upsertMovieRentalStatusUseCase: UpsertMovieRentalStatusUseCase,
        upsertCoinRentalStatusUseCase: UpsertCoinRentalStatusUseCase,
        deleteEpisodeFilesUseCase: DeleteEpisodeFilesUseCase,
        upsertEpisodesUseCase: UpsertEpisodesUseCase
    ): FetchEpisodeListUseCase {
        return FetchEpisodeListUseCase(
            mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase,
            upsertCoinRentalStatusUseCase, deleteEpisodeFilesUseCase, upsertEpisodesUseCase
        )
    }

    @Provides
    fun provideFetchEpisodeRentalStatusUseCase(mangaRepository: MangaRepository): FetchEpisodeRentalStatusUseCase {
        return FetchEpisodeRentalStatusUseCase(mangaRepository)
    }

    /**
     * This is the only provider here that needs FirebaseAnalytics and ReproLogger. Their bindings
     * must come from elsewhere in the graph, or Dagger fails at compile time.
     */
    @Provides
    fun provideSetFavoriteMangaUseCase(
        mjDb: MjDb,
        firebaseAnalytics: FirebaseAnalytics,
        reproLogger: ReproLogger
    ): SetFavoriteMangaUseCase {
        return SetFavoriteMangaUseCase(mjDb, firebaseAnalytics, reproLogger)
    }

    @Provides
    fun provideUpdateMangaWithHistoryUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository
    ): UpdateMangaWithHistoryUseCase {
        return UpdateMangaWithHistoryUseCase(mjDb, mangaRepository)
    }

    /**
     * Dagger binds by the return type UpdateSortOrderUseCase, so the method name
     * provideUpdateUpdateSortOrderUseCase has no effect on injection.
     */
    @Provides
    fun provideUpdateUpdateSortOrderUseCase(mjDb: MjDb): UpdateSortOrderUseCase {
        return UpdateSortOrderUseCase(mjDb)
    }

    /**
     * The upsert providers from here down feed the fetch providers above. Dagger works out the
     * construction order, so their position in the file does not matter.
     */
    @Provides
    fun provideUpsertCoinRentalStatusUseCase(mjDb: MjDb): UpsertCoinRentalStatusUseCase {
        return UpsertCoinRentalStatusUseCase(mjDb)
    }

    @Provides
    fun provideUpsertEpisodesUseCase(mjDb: MjDb): UpsertEpisodesUseCase {
        return UpsertEpisodesUseCase(mjDb)
    }

    @Provides
    fun provideUpsertFreeRentalStatusUseCase(mjDb: MjDb): UpsertFreeRentalStatusUseCase {
        return UpsertFreeRentalStatusUseCase(mjDb)
    }

    @Provides
    fun provideUpsertMovieRentalStatusUseCase(mjDb: MjDb): UpsertMovieRentalStatusUseCase {
        return UpsertMovieRentalStatusUseCase(mjDb)
    }

    /**
     * No other provider in this module requests UpsertRentalTokenUseCase.
     */
    @Provides
    fun provideUpsertRentalTokenUseCase(
        mjDb: MjDb,
        mangaRepository: MangaRepository
    ): UpsertRentalTokenUseCase {
        return UpsertRentalTokenUseCase(mjDb, mangaRepository)
    }
}
