/*
 * Builds InformationViewModel instances from a repository provider. get() asks the provider for a
 * repository on every call and passes it to newInstance, which calls the view model constructor.
 * The constructor is private, so a factory can only be made through create(), which wraps the
 * given provider.
 */
package com.obtarel.mj2.information;

import com.obtarel.mj.data.repository.InformationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InformationViewModel_Factory implements Factory<InformationViewModel> {
  private final Provider<InformationRepository> informationRepositoryProvider;

  private InformationViewModel_Factory(
      Provider<InformationRepository> informationRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public InformationViewModel get() {
    // Each call constructs a separate view model. This factory caches nothing.
    return newInstance(informationRepositoryProvider.get());
  }

  public static InformationViewModel_Factory create(
      Provider<InformationRepository> informationRepositoryProvider) {
    return new InformationViewModel_Factory(informationRepositoryProvider);
  }

  public static InformationViewModel newInstance(
      InformationRepository informationRepository) {
    // Skips the provider, for callers that already hold a repository.
    return new InformationViewModel(informationRepository);
  }
}
