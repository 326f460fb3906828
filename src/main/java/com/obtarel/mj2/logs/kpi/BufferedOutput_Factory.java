/*
 * Builds BufferedOutput objects for the dependency graph. Each get call asks the stored
 * SystemRepository provider for an instance and passes it to the BufferedOutput constructor, so
 * this factory caches nothing. Callers that already hold a repository can use newInstance
 * directly.
 */
package com.obtarel.mj2.logs.kpi;

import com.obtarel.mj.data.repository.SystemRepository;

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
public final class BufferedOutput_Factory implements Factory<BufferedOutput> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private BufferedOutput_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public BufferedOutput get() {
    // The provider is asked again on every call, so repeated calls share a repository only if that
    // provider's scope makes them do so.
    return newInstance(systemRepositoryProvider.get());
  }

  public static BufferedOutput_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new BufferedOutput_Factory(systemRepositoryProvider);
  }

  public static BufferedOutput newInstance(SystemRepository systemRepository) {
    return new BufferedOutput(systemRepository);
  }
}
