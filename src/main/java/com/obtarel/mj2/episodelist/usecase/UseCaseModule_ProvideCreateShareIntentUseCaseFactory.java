/*
 * Builds CreateShareIntentUseCase objects for Dagger from UseCaseModule, feeding the module a
 * MangaRepository. The factory stores a module and a repository provider, both set once through
 * create. get() resolves the repository on every call and passes it to the static provide method,
 * which null-checks the module's result.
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
public final class UseCaseModule_ProvideCreateShareIntentUseCaseFactory implements Factory<CreateShareIntentUseCase> {
  private final UseCaseModule module;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private UseCaseModule_ProvideCreateShareIntentUseCaseFactory(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public CreateShareIntentUseCase get() {
    // No instance is kept between calls, so whether two results share a repository depends only on
    // how that provider is bound.
    return provideCreateShareIntentUseCase(module, mangaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCreateShareIntentUseCaseFactory create(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new UseCaseModule_ProvideCreateShareIntentUseCaseFactory(module, mangaRepositoryProvider);
  }

  public static CreateShareIntentUseCase provideCreateShareIntentUseCase(UseCaseModule module,
      MangaRepository mangaRepository) {
    // A null from the module raises a NullPointerException here instead of being handed on to the
    // code that asked for it.
    return Preconditions.checkNotNullFromProvides(module.provideCreateShareIntentUseCase(mangaRepository));
  }
}
