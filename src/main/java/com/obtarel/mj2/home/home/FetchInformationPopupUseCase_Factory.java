/*
 * Supplies FetchInformationPopupUseCase objects whose single dependency is an
 * InformationRepository: create keeps the provider, and each get resolves it and passes the result
 * to newInstance, which runs the constructor.
 */
package com.obtarel.mj2.home.home;

import com.obtarel.mj.data.repository.InformationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchInformationPopupUseCase_Factory implements Factory<FetchInformationPopupUseCase> {
  /**
   * Read on every get rather than once, so the repository instance follows this provider's
   * scoping.
   */
  private final Provider<InformationRepository> informationRepositoryProvider;

  private FetchInformationPopupUseCase_Factory(
      Provider<InformationRepository> informationRepositoryProvider) {
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  @Override
  public FetchInformationPopupUseCase get() {
    return newInstance(informationRepositoryProvider.get());
  }

  public static FetchInformationPopupUseCase_Factory create(
      Provider<InformationRepository> informationRepositoryProvider) {
    return new FetchInformationPopupUseCase_Factory(informationRepositoryProvider);
  }

  /**
   * Bypasses the provider and builds the use case from a repository the caller already has.
   */
  public static FetchInformationPopupUseCase newInstance(
      InformationRepository informationRepository) {
    return new FetchInformationPopupUseCase(informationRepository);
  }
}
