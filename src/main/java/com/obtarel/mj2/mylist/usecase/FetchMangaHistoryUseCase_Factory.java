/*
 * Builds FetchMangaHistoryUseCase objects for Dagger from three providers: database, manga
 * repository and coroutine dispatcher. create() captures the providers once, and get() asks each
 * for a value and forwards them to newInstance(), which calls the constructor. No instance is kept
 * between calls.
 */
package com.obtarel.mj2.mylist.usecase;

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
public final class FetchMangaHistoryUseCase_Factory implements Factory<FetchMangaHistoryUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so instances are made only through create().
   */
  private FetchMangaHistoryUseCase_Factory(Provider<MjDb> dbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FetchMangaHistoryUseCase get() {
    // Arguments are fetched in the same order as the constructor's parameters, database first and
    // dispatcher last.
    return newInstance(dbProvider.get(), mangaRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static FetchMangaHistoryUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchMangaHistoryUseCase_Factory(dbProvider, mangaRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static entry point that builds the use case directly from ready dependencies, bypassing the
   * providers.
   */
  public static FetchMangaHistoryUseCase newInstance(MjDb db, MangaRepository mangaRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new FetchMangaHistoryUseCase(db, mangaRepository, defaultDispatcher);
  }
}
