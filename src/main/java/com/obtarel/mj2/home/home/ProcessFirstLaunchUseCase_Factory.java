/*
 * Supplies ProcessFirstLaunchUseCase objects built from a SystemRepository, the same dependency
 * FetchSelectedTabUseCase_Factory takes: create stores the provider, and get resolves it once per
 * call before handing it to newInstance.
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
public final class ProcessFirstLaunchUseCase_Factory implements Factory<ProcessFirstLaunchUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private ProcessFirstLaunchUseCase_Factory(
      Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  /**
   * Returns a new use case on each call; the factory keeps no instance of its own.
   */
  @Override
  public ProcessFirstLaunchUseCase get() {
    return newInstance(systemRepositoryProvider.get());
  }

  public static ProcessFirstLaunchUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new ProcessFirstLaunchUseCase_Factory(systemRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds, without a provider.
   */
  public static ProcessFirstLaunchUseCase newInstance(SystemRepository systemRepository) {
    return new ProcessFirstLaunchUseCase(systemRepository);
  }
}
