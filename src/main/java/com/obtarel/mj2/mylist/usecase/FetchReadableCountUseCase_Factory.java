/*
 * Builds FetchReadableCountUseCase objects for Dagger from a manga repository provider and a
 * coroutine dispatcher provider. create() captures the providers, and get() reads both and hands
 * them to newInstance(), which calls the constructor. The factory itself keeps no use case.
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
public final class FetchReadableCountUseCase_Factory implements Factory<FetchReadableCountUseCase> {
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private FetchReadableCountUseCase_Factory(Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FetchReadableCountUseCase get() {
    // Providers are read anew on each call, so the factory returns whatever those bindings
    // currently yield.
    return newInstance(mangaRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static FetchReadableCountUseCase_Factory create(
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchReadableCountUseCase_Factory(mangaRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so callers holding both dependencies can construct the use case without a provider.
   */
  public static FetchReadableCountUseCase newInstance(MangaRepository mangaRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new FetchReadableCountUseCase(mangaRepository, defaultDispatcher);
  }
}
