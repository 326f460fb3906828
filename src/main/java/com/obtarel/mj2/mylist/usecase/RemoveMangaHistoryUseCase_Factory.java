/*
 * Builds RemoveMangaHistoryUseCase objects for Dagger from a manga repository provider and a
 * coroutine dispatcher provider. create() captures the providers, and get() reads both and
 * forwards them to newInstance(), which calls the constructor. The factory stores no instance.
 */
package com.obtarel.mj2.mylist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveMangaHistoryUseCase_Factory implements Factory<RemoveMangaHistoryUseCase> {
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private RemoveMangaHistoryUseCase_Factory(Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public RemoveMangaHistoryUseCase get() {
    // Providers are read each time in constructor argument order, so every call reflects the
    // current bindings.
    return newInstance(mangaRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static RemoveMangaHistoryUseCase_Factory create(
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new RemoveMangaHistoryUseCase_Factory(mangaRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, letting callers that already hold both dependencies build the use case without a
   * factory.
   */
  public static RemoveMangaHistoryUseCase newInstance(MangaRepository mangaRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new RemoveMangaHistoryUseCase(mangaRepository, defaultDispatcher);
  }
}
