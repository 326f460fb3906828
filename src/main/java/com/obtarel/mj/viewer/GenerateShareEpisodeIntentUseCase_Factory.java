/*
 * Builds GenerateShareEpisodeIntentUseCase objects around a PostApi: create keeps the provider,
 * and get() fetches a PostApi from it on each call and passes it to newInstance, so every call
 * yields a new use case.
 */
package com.obtarel.mj.viewer;

import com.obtarel.mj.net.PostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenerateShareEpisodeIntentUseCase_Factory implements Factory<GenerateShareEpisodeIntentUseCase> {
  private final Provider<PostApi> apiProvider;

  private GenerateShareEpisodeIntentUseCase_Factory(Provider<PostApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GenerateShareEpisodeIntentUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static GenerateShareEpisodeIntentUseCase_Factory create(Provider<PostApi> apiProvider) {
    return new GenerateShareEpisodeIntentUseCase_Factory(apiProvider);
  }

  /**
   * Lets a caller that already holds a PostApi skip the provider.
   */
  public static GenerateShareEpisodeIntentUseCase newInstance(PostApi api) {
    return new GenerateShareEpisodeIntentUseCase(api);
  }
}
