/*
 * Supplies CheckLatestEpisodeCacheUseCase instances to Dagger by handing a MangaRepository to the
 * matching UseCaseModule method. create wraps a module and a repository provider. Each get()
 * resolves the repository and delegates to the static provide method, which rejects a null result
 * from the module.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideCheckLatestEpisodeCacheFactory implements Factory<CheckLatestEpisodeCacheUseCase> {
  private final UseCaseModule module;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private UseCaseModule_ProvideCheckLatestEpisodeCacheFactory(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public CheckLatestEpisodeCacheUseCase get() {
    // Nothing is cached here, so each call fetches the repository again and runs the module method
    // again.
    return provideCheckLatestEpisodeCache(module, mangaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCheckLatestEpisodeCacheFactory create(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new UseCaseModule_ProvideCheckLatestEpisodeCacheFactory(module, mangaRepositoryProvider);
  }

  public static CheckLatestEpisodeCacheUseCase provideCheckLatestEpisodeCache(UseCaseModule module,
      MangaRepository mangaRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(module.provideCheckLatestEpisodeCache(mangaRepository));
  }
}
