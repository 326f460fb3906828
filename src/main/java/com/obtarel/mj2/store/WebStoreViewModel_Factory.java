/*
 * Creates WebStoreViewModel instances for Dagger from a SanityCheckUseCase provider. get()
 * resolves the use case and passes it to newInstance, which calls the constructor. The empty scope
 * metadata marks the binding unscoped, so each get() builds a new view model.
 */
package com.obtarel.mj2.store;

import com.obtarel.mj2.sanity.SanityCheckUseCase;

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
public final class WebStoreViewModel_Factory implements Factory<WebStoreViewModel> {
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  private WebStoreViewModel_Factory(Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
  }

  @Override
  public WebStoreViewModel get() {
    return newInstance(sanityCheckUseCaseProvider.get());
  }

  public static WebStoreViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider) {
    return new WebStoreViewModel_Factory(sanityCheckUseCaseProvider);
  }

  // Static so a caller holding a SanityCheckUseCase can construct the view model without a
  // factory.
  public static WebStoreViewModel newInstance(SanityCheckUseCase sanityCheckUseCase) {
    return new WebStoreViewModel(sanityCheckUseCase);
  }
}
