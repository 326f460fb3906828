/*
 * Assembles a FetchEpisodeByEpisodeIdUseCase, a type from the viewer package, for Dagger. It draws
 * on eight collaborators: MjDb, the viewer and manga repositories, the free, movie and coin
 * rental-status upsert use cases, the episode upsert use case and the episode-file deletion use
 * case. create stores the module with one provider per collaborator. get() resolves all of them
 * and passes them to the static provide method, which forwards to UseCaseModule and rejects a null
 * result. No instance is held between calls.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.data.repository.ViewerRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.viewer.DeleteEpisodeFilesUseCase;
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase;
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
public final class UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory implements Factory<FetchEpisodeByEpisodeIdUseCase> {
  /**
   * The module whose provideFetchEpisodeByEpisodeIdUseCase method builds the result; every get()
   * reuses it.
   */
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  /**
   * ViewerRepository is the one collaborator here that the two episode-list factories in this
   * package do not take.
   */
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  /**
   * In this factory the episode upsert provider comes before the file-deletion provider, the
   * reverse of the list factories. The field, parameter and argument order all follow the module
   * method's parameters.
   */
  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  /**
   * The constructor is private, so instances are made only through create.
   */
  private UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider) {
    this.module = module;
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
    // Arguments are evaluated left to right, so the database is resolved first and file deletion
    // last. An exception from any provider stops the remaining providers and skips the module
    // call.
    return provideFetchEpisodeByEpisodeIdUseCase(module, mjDbProvider.get(), viewerRepositoryProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory create(
      UseCaseModule module, Provider<MjDb> mjDbProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider) {
    // The providers are only stored here, not called, so no dependency is resolved until the first
    // get().
    return new UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory(module, mjDbProvider, viewerRepositoryProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, upsertEpisodesUseCaseProvider, deleteEpisodeFilesUseCaseProvider);
  }

  public static FetchEpisodeByEpisodeIdUseCase provideFetchEpisodeByEpisodeIdUseCase(
      UseCaseModule module, MjDb mjDb, ViewerRepository viewerRepository,
      MangaRepository mangaRepository,
      UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // Callers that already hold all eight dependencies can call this method directly without a
    // factory.
    return Preconditions.checkNotNullFromProvides(module.provideFetchEpisodeByEpisodeIdUseCase(mjDb, viewerRepository, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, upsertEpisodesUseCase, deleteEpisodeFilesUseCase));
  }
}
