/*
 * Supplies FetchEpisodeListUseCase objects. Each needs the same eight dependencies as the
 * FetchAllEpisodesUseCase factory, in the same order: the MjDb database, the manga repository, the
 * viewer use cases for free, movie and coin rental status, episode file deletion and episode
 * upserts, and a coroutine dispatcher. create only stores the providers. get pulls one value from
 * each and sends them through newInstance to the constructor. Apart from the final provider fields
 * there is no state, and every get returns a new use case.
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
public final class FetchEpisodeListUseCase_Factory implements Factory<FetchEpisodeListUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider;

  private final Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider;

  private final Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider;

  private final Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider;

  private final Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider;

  /**
   * The dispatcher handed out depends on the binding behind this provider, and this class does not
   * choose it.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so create is the only way in. Keep this parameter order in step with create, get,
   * newInstance and the use case constructor whenever a dependency changes.
   */
  private FetchEpisodeListUseCase_Factory(Provider<MjDb> mjDbProvider,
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
  public FetchEpisodeListUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order. An
    // exception from any of them means nothing is built.
    return newInstance(mjDbProvider.get(), mangaRepositoryProvider.get(), upsertFreeRentalStatusUseCaseProvider.get(), upsertMovieRentalStatusUseCaseProvider.get(), upsertCoinRentalStatusUseCaseProvider.get(), deleteEpisodeFilesUseCaseProvider.get(), upsertEpisodesUseCaseProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Stores the providers without resolving them, so dependencies are fetched only later, inside
   * get.
   */
  public static FetchEpisodeListUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<UpsertFreeRentalStatusUseCase> upsertFreeRentalStatusUseCaseProvider,
      Provider<UpsertMovieRentalStatusUseCase> upsertMovieRentalStatusUseCaseProvider,
      Provider<UpsertCoinRentalStatusUseCase> upsertCoinRentalStatusUseCaseProvider,
      Provider<DeleteEpisodeFilesUseCase> deleteEpisodeFilesUseCaseProvider,
      Provider<UpsertEpisodesUseCase> upsertEpisodesUseCaseProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchEpisodeListUseCase_Factory(mjDbProvider, mangaRepositoryProvider, upsertFreeRentalStatusUseCaseProvider, upsertMovieRentalStatusUseCaseProvider, upsertCoinRentalStatusUseCaseProvider, deleteEpisodeFilesUseCaseProvider, upsertEpisodesUseCaseProvider, defaultDispatcherProvider);
  }

  /**
   * Lets callers that already hold all eight dependencies build the use case directly. The values
   * are passed to the constructor unchanged and in order.
   */
  public static FetchEpisodeListUseCase newInstance(MjDb mjDb,
      MangaRepository mangaRepository, UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase,
      UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase,
      UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase,
      DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase,
      UpsertEpisodesUseCase upsertEpisodesUseCase, CoroutineDispatcher defaultDispatcher) {
    return new FetchEpisodeListUseCase(mjDb, mangaRepository, upsertFreeRentalStatusUseCase, upsertMovieRentalStatusUseCase, upsertCoinRentalStatusUseCase, deleteEpisodeFilesUseCase, upsertEpisodesUseCase, defaultDispatcher);
  }
}
