/*
 * Builds FetchEpisodeFilesUseCase objects from two providers, one for a Context and one for a
 * ViewerRepository. create keeps both, and get resolves them and passes them to newInstance in the
 * constructor's parameter order. Each get call produces a new use case, and neither provider is
 * resolved before then.
 */
package com.obtarel.mj2.viewer.usecase;

import android.content.Context;

import com.obtarel.mj.data.repository.ViewerRepository;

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
public final class FetchEpisodeFilesUseCase_Factory implements Factory<FetchEpisodeFilesUseCase> {
  private final Provider<Context> appContextProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private FetchEpisodeFilesUseCase_Factory(Provider<Context> appContextProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public FetchEpisodeFilesUseCase get() {
    // Java evaluates arguments left to right, so on every call the Context provider is asked
    // before the repository provider.
    return newInstance(appContextProvider.get(), viewerRepositoryProvider.get());
  }

  public static FetchEpisodeFilesUseCase_Factory create(Provider<Context> appContextProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new FetchEpisodeFilesUseCase_Factory(appContextProvider, viewerRepositoryProvider);
  }

  // Lets callers build the use case directly from objects they already hold, with no providers
  // involved.
  public static FetchEpisodeFilesUseCase newInstance(Context appContext,
      ViewerRepository viewerRepository) {
    return new FetchEpisodeFilesUseCase(appContext, viewerRepository);
  }
}
