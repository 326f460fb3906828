/*
 * Supplies FetchAllEpisodesUseCase objects, each built from eight dependencies: the MjDb database,
 * the manga repository, five use cases from the viewer package covering free, movie and coin
 * rental status, episode file deletion and episode upserts, and a coroutine dispatcher. create
 * stores one provider per dependency. get resolves all eight and passes them by position through
 * newInstance to the constructor. The factory keeps no state besides these final provider fields,
 * and each get builds a new use case.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.viewer.DeleteEpisodeFilesUseCase;
import com.obtarel.mj.viewer.UpsertCoinRentalStatusUseCase;
import com.obtarel.mj.viewer.UpsertEpisodesUseCase;
import com.obtarel.mj.viewer.UpsertFreeRentalStatusUseCase;
import com.obtarel.mj.viewer.UpsertMovieRentalStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchAllEpisodesUseCase_Factory implements Factory<FetchAllEpisodesUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  /**
   * Which dispatcher this yields is decided by whatever binding supplies the provider, not by this
   * class.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so instances come only through create. The parameter order matches create, get and
   * the use case constructor, and all three must change together if a dependency is added.
   */
  private FetchAllEpisodesUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.upsertFreeRentalStatusUseCaseProvider = upsertFreeRentalStatusUseCaseProvider;
    this.upsertMovieRentalStatusUseCaseProvider = upsertMovieRentalStatusUseCaseProvider;
    this.upsertCoinRentalStatusUseCaseProvider = upsertCoinRentalStatusUseCaseProvider;
    this.deleteEpisodeFilesUseCaseProvider = deleteEpisodeFilesUseCaseProvider;
    this.upsertEpisodesUseCaseProvider = upsertEpisodesUseCaseProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FetchAllEpisodesUseCase get() {
    // Providers are resolved left to right in constructor order. If one throws, the values already
    // obtained are dropped and no use case is returned.
    return newInstance(mjDbProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Only wraps the providers, without calling any of them, so no dependency is resolved until get
   * is called.
   */
  public static FetchAllEpisodesUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchAllEpisodesUseCase_Factory(mjDbProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, deleteEpisodeFilesUseCaseProvider, upsertEpisodesUseCaseProvider, defaultDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold all eight dependencies. It forwards them
   * unchanged, in the same order, to the constructor.
   */
  public static FetchAllEpisodesUseCase newInstance(MjDb mjDb,
      MangaRepository mangaRepository, UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase, CoroutineDispatcher defaultDispatcher) {
    return new FetchAllEpisodesUseCase(mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, deleteEpisodeFilesUseCase, upsertEpisodesUseCase, defaultDispatcher);
  }
}
