/*
 * Supplies FetchEpisodeRentalStatusUseCase instances, a type from the episodelist package, to
 * Dagger by giving UseCaseModule a MangaRepository. create wraps a module and a repository
 * provider. Each get() resolves the repository and delegates to the static provide method, which
 * null-checks the module's return value.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj2.episodelist.FetchEpisodeRentalStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory implements Factory<FetchEpisodeRentalStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public FetchEpisodeRentalStatusUseCase get() {
    // The repository is resolved and the module is called on every get(), since nothing is cached
    // here.
    return provideFetchEpisodeRentalStatusUseCase(module, mangaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory create(
      UseCaseModule module, Provider<MangaRepository> mangaRepositoryProvider) {
    return new UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory(module, mangaRepositoryProvider);
  }

  public static FetchEpisodeRentalStatusUseCase provideFetchEpisodeRentalStatusUseCase(
      UseCaseModule module, MangaRepository mangaRepository) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFetchEpisodeRentalStatusUseCase(mangaRepository));
  }
}
