/*
 * Builds SaveSelectedTabUseCase objects for the dependency graph. create wraps a SystemRepository
 * provider, and each get call pulls a repository from it and passes it to newInstance, which calls
 * the constructor.
 */
package com.obtarel.mj2.home.home;

import com.obtarel.mj.data.repository.SystemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveSelectedTabUseCase_Factory implements Factory<SaveSelectedTabUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private SaveSelectedTabUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public SaveSelectedTabUseCase get() {
    // Each call builds a new use case; this factory caches nothing, so whether the repository is
    // shared depends on the provider.
    return newInstance(systemRepositoryProvider.get());
  }

  public static SaveSelectedTabUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new SaveSelectedTabUseCase_Factory(systemRepositoryProvider);
  }

  public static SaveSelectedTabUseCase newInstance(SystemRepository systemRepository) {
    return new SaveSelectedTabUseCase(systemRepository);
  }
}
