/*
 * Supplies FetchSearchResultUseCase through the module's own provider method instead of the
 * constructor. get pulls an MjDb from its provider and hands it, together with the stored module
 * instance, to the static helper that calls
 * SearchDialogUseCaseModule.provideFetchSearchResultUseCase.
 */
package com.obtarel.mj2.search;

import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory implements Factory<FetchSearchResultUseCase> {
  private final SearchDialogUseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory(
      SearchDialogUseCaseModule module, Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public FetchSearchResultUseCase get() {
    return provideFetchSearchResultUseCase(module, mjDbProvider.get());
  }

  public static SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory create(
      SearchDialogUseCaseModule module, Provider<MjDb> mjDbProvider) {
    return new SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory(module, mjDbProvider);
  }

  public static FetchSearchResultUseCase provideFetchSearchResultUseCase(
      SearchDialogUseCaseModule instance, MjDb mjDb) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing use case fails here rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchSearchResultUseCase(mjDb));
  }
}
