/*
 * Supplies CheckLatestEpisodeCacheUseCase objects to Dagger. create stores a MangaRepository
 * provider, and each get asks it for a repository and hands that to newInstance, which builds the
 * use case.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckLatestEpisodeCacheUseCase_Factory implements Factory<CheckLatestEpisodeCacheUseCase> {
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private CheckLatestEpisodeCacheUseCase_Factory(
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public CheckLatestEpisodeCacheUseCase get() {
    // A new use case is built on every call, while the repository may be shared or not, depending
    // on how the provider is scoped.
    return newInstance(mangaRepositoryProvider.get());
  }

  public static CheckLatestEpisodeCacheUseCase_Factory create(
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new CheckLatestEpisodeCacheUseCase_Factory(mangaRepositoryProvider);
  }

  public static CheckLatestEpisodeCacheUseCase newInstance(MangaRepository mangaRepository) {
    return new CheckLatestEpisodeCacheUseCase(mangaRepository);
  }
}
