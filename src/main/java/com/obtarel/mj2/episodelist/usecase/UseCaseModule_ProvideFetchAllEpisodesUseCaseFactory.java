/*
 * Assembles a FetchAllEpisodesUseCase for Dagger from seven collaborators: the MjDb database, the
 * manga repository, the free, movie and coin rental-status upsert use cases, the episode-file
 * deletion use case and the episode upsert use case. create stores the module and one provider per
 * collaborator. get() resolves every provider and passes the results to the static provide method,
 * which calls UseCaseModule and null-checks its result. No state is kept between calls, so each
 * get() returns whatever the module builds at that moment.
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory implements Factory<FetchAllEpisodesUseCase> {
  /**
   * The module instance whose provideFetchAllEpisodesUseCase method does the real construction;
   * the same instance is reused on every get().
   */
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  /**
   * Free, movie and coin rental-status upserts are three separate bindings, and each is resolved
   * through its own provider.
   */
  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.upsertFreeRentalStatusUseCaseProvider = upsertFreeRentalStatusUseCaseProvider;
    this.upsertMovieRentalStatusUseCaseProvider = upsertMovieRentalStatusUseCaseProvider;
    this.upsertCoinRentalStatusUseCaseProvider = upsertCoinRentalStatusUseCaseProvider;
    this.deleteEpisodeFilesUseCaseProvider = deleteEpisodeFilesUseCaseProvider;
    this.upsertEpisodesUseCaseProvider = upsertEpisodesUseCaseProvider;
  }

  @Override
  public FetchAllEpisodesUseCase get() {
    // Java evaluates these arguments left to right. The providers are therefore asked in this
    // order: database, repository, free, movie and coin rental status, file deletion, then episode
    // upsert. If one of them throws, the later ones are never resolved and the module method is
    // not called.
    return provideFetchAllEpisodesUseCase(module, mjDbProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory create(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider) {
    // create passes the providers on without calling them, so building the factory touches neither
    // the database nor the repository.
    return new UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, deleteEpisodeFilesUseCaseProvider, upsertEpisodesUseCaseProvider);
  }

  public static FetchAllEpisodesUseCase provideFetchAllEpisodesUseCase(UseCaseModule module,
      MjDb mjDb, MangaRepository mangaRepository,
      UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase) {
    // The arguments follow the module method's parameter order, and a null return from the module
    // raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideFetchAllEpisodesUseCase(mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, deleteEpisodeFilesUseCase, upsertEpisodesUseCase));
  }
}
