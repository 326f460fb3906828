/*
 * Builds FetchSelectedTabUseCase objects from a SystemRepository: create stores the provider, and
 * get resolves it on each call and forwards it to newInstance.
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
public final class FetchSelectedTabUseCase_Factory implements Factory<FetchSelectedTabUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private FetchSelectedTabUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each call constructs a new use case even when the provider returns
   * the same repository.
   */
  @Override
  public FetchSelectedTabUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static FetchSelectedTabUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new FetchSelectedTabUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * A static route for building the use case from an existing repository without a factory
   * instance.
   */
  public static FetchSelectedTabUseCase newInstance(SystemRepository systemRepository) {
    return new FetchSelectedTabUseCase(systemRepository);
  }
}
