/*
 * Builds a FetchEpisodeListUseCase for Dagger from the MjDb database, the manga repository, the
 * three rental-status upsert use cases for free, movie and coin rentals, the episode-file deletion
 * use case and the episode upsert use case. create wraps the module and one provider for each of
 * these seven. get() resolves all seven and calls the static provide method, which delegates to
 * UseCaseModule and null-checks the result. Its inputs and their order match the
 * FetchAllEpisodesUseCase factory; only the module method and the returned type differ.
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
public final class UseCaseModule_ProvideFetchEpisodeListUseCaseFactory implements Factory<FetchEpisodeListUseCase> {
  /**
   * The module instance is shared across calls; only the providers are consulted anew on each
   * get().
   */
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  /**
   * Three distinct rental-status bindings, one for each rental kind, are resolved separately.
   */
  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  private UseCaseModule_ProvideFetchEpisodeListUseCaseFactory(UseCaseModule module,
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
  public FetchEpisodeListUseCase get() {
    // Providers are called left to right, from the database to episode upsert. A failure in one
    // leaves the later ones unresolved and the module method uncalled.
    return provideFetchEpisodeListUseCase(module, mjDbProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideFetchEpisodeListUseCaseFactory create(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider) {
    // Storing the providers without calling them keeps construction cheap; all resolution is
    // deferred to get().
    return new UseCaseModule_ProvideFetchEpisodeListUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, deleteEpisodeFilesUseCaseProvider, upsertEpisodesUseCaseProvider);
  }

  public static FetchEpisodeListUseCase provideFetchEpisodeListUseCase(UseCaseModule module,
      MjDb mjDb, MangaRepository mangaRepository,
      UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase) {
    // The module must return a non-null use case, because checkNotNullFromProvides throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideFetchEpisodeListUseCase(mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, deleteEpisodeFilesUseCase, upsertEpisodesUseCase));
  }
}
