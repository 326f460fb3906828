/*
 * Supplies FetchEpisodeByEpisodeIdUseCase objects for dependency injection by gathering seven
 * collaborators. They are the MjDb database, the MangaRepository, four upsert use cases for free,
 * movie and coin rental status and for episodes, and a use case that deletes episode files. The
 * factory stores one provider per collaborator. get resolves all seven and passes them to
 * newInstance, which calls the constructor. Nothing is cached, so each get yields a new use case.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchEpisodeByEpisodeIdUseCase_Factory implements Factory<FetchEpisodeByEpisodeIdUseCase> {
  /**
   * The seven provider fields follow the constructor parameter order, and get and newInstance keep
   * that same order.
   */
  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  /**
   * Providers are stored as given with no null check; a null provider surfaces only when get calls
   * it.
   */
  public FetchEpisodeByEpisodeIdUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider) {
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.upsertFreeRentalStatusUseCaseProvider = upsertFreeRentalStatusUseCaseProvider;
    this.upsertMovieRentalStatusUseCaseProvider = upsertMovieRentalStatusUseCaseProvider;
    this.upsertCoinRentalStatusUseCaseProvider = upsertCoinRentalStatusUseCaseProvider;
    this.upsertEpisodesUseCaseProvider = upsertEpisodesUseCaseProvider;
    this.deleteEpisodeFilesUseCaseProvider = deleteEpisodeFilesUseCaseProvider;
  }

  @Override
  public FetchEpisodeByEpisodeIdUseCase get() {
    // Java evaluates these arguments left to right. If any provider throws, no use case is created
    // and the providers after it are not queried.
    return newInstance(mjDbProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get());
  }

  public static FetchEpisodeByEpisodeIdUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider) {
    return new FetchEpisodeByEpisodeIdUseCase_Factory(mjDbProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, upsertEpisodesUseCaseProvider, deleteEpisodeFilesUseCaseProvider);
  }

  /**
   * Static, so a caller already holding the seven objects can build the use case without wrapping
   * them in providers.
   */
  public static FetchEpisodeByEpisodeIdUseCase newInstance(MjDb mjDb,
      MangaRepository mangaRepository, UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase) {
    return new FetchEpisodeByEpisodeIdUseCase(mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, upsertEpisodesUseCase, deleteEpisodeFilesUseCase);
  }
}
