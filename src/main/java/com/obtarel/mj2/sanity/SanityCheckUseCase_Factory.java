/*
 * Builds SanityCheckUseCase objects from a SystemRepository provider; create wraps the provider,
 * and get hands the provider's result to newInstance, which calls the constructor.
 */
package com.obtarel.mj2.sanity;

import com.obtarel.mj.data.repository.SystemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SanityCheckUseCase_Factory implements Factory<SanityCheckUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private SanityCheckUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public SanityCheckUseCase get() {
    // Nothing is cached here: each call pulls a repository from the provider and returns a new use
    // case, so any sharing depends on the provider's own scope.
    return newInstance(systemRepositoryProvider.get());
  }

  public static SanityCheckUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new SanityCheckUseCase_Factory(systemRepositoryProvider);
  }

  public static SanityCheckUseCase newInstance(SystemRepository systemRepository) {
    return new SanityCheckUseCase(systemRepository);
  }
}
