/*
 * Assembles a FetchEpisodeByEpisodeIdUseCase from eight providers: the database, two repositories,
 * three rental-status upsert use cases, the episode upsert use case and the file deletion use
 * case. create only stores the providers, and nothing is resolved until get() runs. get() asks
 * each provider once and passes the results to newInstance, which runs the constructor. Five of
 * those dependencies are use cases whose factories sit beside this one in the package, so this
 * factory is at the top of that small graph.
 */
package com.obtarel.mj.viewer;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.data.repository.ViewerRepository;
import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchEpisodeByEpisodeIdUseCase_Factory implements Factory<FetchEpisodeByEpisodeIdUseCase> {
  /**
   * Each provider field is final and set once by the constructor, and none is read before get().
   */
  private final Provider<MjDb> mjDbProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  /**
   * Private, so instances come only through create. It does no null checks, so a null provider
   * fails with NullPointerException only once get() calls it.
   */
  private FetchEpisodeByEpisodeIdUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider) {
    this.mjDbProvider = mjDbProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.upsertFreeRentalStatusUseCaseProvider = upsertFreeRentalStatusUseCaseProvider;
    this.upsertMovieRentalStatusUseCaseProvider = upsertMovieRentalStatusUseCaseProvider;
    this.upsertCoinRentalStatusUseCaseProvider = upsertCoinRentalStatusUseCaseProvider;
    this.upsertEpisodesUseCaseProvider = upsertEpisodesUseCaseProvider;
    this.deleteEpisodeFilesUseCaseProvider = deleteEpisodeFilesUseCaseProvider;
  }

  @Override
  public FetchEpisodeByEpisodeIdUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the database to the file deletion use case. Each call yields a new use case wrapping
    // whatever those providers return.
    return newInstance(mjDbProvider.get(), viewerRepositoryProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get());
  }

  public static FetchEpisodeByEpisodeIdUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider) {
    return new FetchEpisodeByEpisodeIdUseCase_Factory(mjDbProvider, viewerRepositoryProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, upsertEpisodesUseCaseProvider, deleteEpisodeFilesUseCaseProvider);
  }

  /**
   * Arguments are positional and must follow the constructor order. The three rental-status
   * parameters have distinct types, so swapping two of them fails to compile rather than wiring
   * the wrong object.
   */
  public static FetchEpisodeByEpisodeIdUseCase newInstance(MjDb mjDb,
      ViewerRepository viewerRepository, MangaRepository mangaRepository,
      UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase) {
    return new FetchEpisodeByEpisodeIdUseCase(mjDb, viewerRepository, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, upsertEpisodesUseCase, deleteEpisodeFilesUseCase);
  }
}
