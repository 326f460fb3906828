/*
 * Supplies UpdateMangaWithHistoryUseCase objects that need the MjDb database, the manga repository
 * and a coroutine dispatcher. create keeps a provider for each, and get resolves them in that
 * order and hands them to newInstance, which calls the constructor.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateMangaWithHistoryUseCase_Factory implements Factory<UpdateMangaWithHistoryUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  /**
   * Which dispatcher the use case gets is settled by the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private UpdateMangaWithHistoryUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public UpdateMangaWithHistoryUseCase get() {
    // The three providers are queried left to right, database first, and a new use case is
    // returned on each call. An exception from a provider stops construction.
    return newInstance(mjDbProvider.get(), mangaRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static UpdateMangaWithHistoryUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new UpdateMangaWithHistoryUseCase_Factory(mjDbProvider, mangaRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Builds the use case from ready-made dependencies, passed unchanged and in constructor order.
   */
  public static UpdateMangaWithHistoryUseCase newInstance(MjDb mjDb,
      MangaRepository mangaRepository, CoroutineDispatcher defaultDispatcher) {
    return new UpdateMangaWithHistoryUseCase(mjDb, mangaRepository, defaultDispatcher);
  }
}
