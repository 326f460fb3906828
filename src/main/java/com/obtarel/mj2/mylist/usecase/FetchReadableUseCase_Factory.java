/*
 * Builds FetchReadableUseCase objects for Dagger from database, manga repository and coroutine
 * dispatcher providers. create() captures the three providers; each get() asks them for values and
 * forwards those to newInstance(), which invokes the constructor. Nothing is cached between calls.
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
public final class FetchReadableUseCase_Factory implements Factory<FetchReadableUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Private, so construction goes through create(), which takes the providers in the same order.
   */
  private FetchReadableUseCase_Factory(Provider<MjDb> dbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FetchReadableUseCase get() {
    // Each provider is queried per call, in constructor argument order: database, repository, then
    // dispatcher.
    return newInstance(dbProvider.get(), mangaRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static FetchReadableUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchReadableUseCase_Factory(dbProvider, mangaRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so the use case can be built directly from dependencies already at hand.
   */
  public static FetchReadableUseCase newInstance(MjDb db, MangaRepository mangaRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new FetchReadableUseCase(db, mangaRepository, defaultDispatcher);
  }
}
