/*
 * Builds AccountViewModel instances from two providers. get asks each provider for a value and
 * passes both to newInstance, which calls the constructor. create only wraps the providers, so
 * nothing is resolved until get runs.
 */
package com.obtarel.mj2.account;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj2.sanity.SanityCheckUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private AccountViewModel_Factory(Provider<SanityCheckUseCase> sanityCheckUseCaseProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  // Each call builds a new AccountViewModel. The arguments follow the constructor's order, with
  // the use case first and the repository second.
  @Override
  public AccountViewModel get() {
    return newInstance(sanityCheckUseCaseProvider.get(), mangaRepositoryProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new AccountViewModel_Factory(sanityCheckUseCaseProvider, mangaRepositoryProvider);
  }

  // Static, so a ViewModel can be built from values already in hand, without going through
  // providers.
  public static AccountViewModel newInstance(SanityCheckUseCase sanityCheckUseCase,
      MangaRepository mangaRepository) {
    return new AccountViewModel(sanityCheckUseCase, mangaRepository);
  }
}
