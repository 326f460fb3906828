/*
 * Supplies CreateShareIntentUseCase objects: create stores providers for the manga repository and
 * a coroutine dispatcher, and each get resolves both and passes them to newInstance in constructor
 * order.
 */
package com.obtarel.mj2.episodelist.usecase;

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
public final class CreateShareIntentUseCase_Factory implements Factory<CreateShareIntentUseCase> {
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private CreateShareIntentUseCase_Factory(Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.mangaRepositoryProvider = mangaRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CreateShareIntentUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // dispatcher provider, and if either throws, no use case is built.
    return newInstance(mangaRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static CreateShareIntentUseCase_Factory create(
      Provider<MangaRepository> mangaRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CreateShareIntentUseCase_Factory(mangaRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so code that already holds a repository and a dispatcher can build the use case
   * without going through providers.
   */
  public static CreateShareIntentUseCase newInstance(MangaRepository mangaRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new CreateShareIntentUseCase(mangaRepository, defaultDispatcher);
  }
}
