/*
 * Supplies GenerateShareEpisodeIntentUseCase objects for dependency injection, built over a
 * PostApi. get reads the PostApi provider and passes the result to newInstance, which calls the
 * constructor, so every call returns a new use case.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj.net.PostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenerateShareEpisodeIntentUseCase_Factory implements Factory<GenerateShareEpisodeIntentUseCase> {
  private final Provider<PostApi> apiProvider;

  public GenerateShareEpisodeIntentUseCase_Factory(Provider<PostApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GenerateShareEpisodeIntentUseCase get() {
    // Whether the use cases share one PostApi depends on that provider's own scoping, not on this
    // factory.
    return newInstance(apiProvider.get());
  }

  public static GenerateShareEpisodeIntentUseCase_Factory create(Provider<PostApi> apiProvider) {
    return new GenerateShareEpisodeIntentUseCase_Factory(apiProvider);
  }

  public static GenerateShareEpisodeIntentUseCase newInstance(PostApi api) {
    return new GenerateShareEpisodeIntentUseCase(api);
  }
}
