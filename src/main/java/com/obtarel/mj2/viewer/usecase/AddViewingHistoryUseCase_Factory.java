/*
 * Supplies AddViewingHistoryUseCase objects to Dagger's object graph. create wraps a provider of
 * ViewerRepository, and each get call asks that provider for a repository and hands it to
 * newInstance, which calls the constructor.
 */
package com.obtarel.mj2.viewer.usecase;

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
public final class AddViewingHistoryUseCase_Factory implements Factory<AddViewingHistoryUseCase> {
  // Held as a provider rather than as a repository, so the repository is looked up on every get
  // instead of once when the factory is created.
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private AddViewingHistoryUseCase_Factory(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public AddViewingHistoryUseCase get() {
    return newInstance(viewerRepositoryProvider.get());
  }

  public static AddViewingHistoryUseCase_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddViewingHistoryUseCase_Factory(viewerRepositoryProvider);
  }

  public static AddViewingHistoryUseCase newInstance(ViewerRepository viewerRepository) {
    return new AddViewingHistoryUseCase(viewerRepository);
  }
}
