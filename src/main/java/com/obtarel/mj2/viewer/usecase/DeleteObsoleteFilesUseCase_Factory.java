/*
 * Builds DeleteObsoleteFilesUseCase objects for Dagger from a Context provider. create stores the
 * provider, and each get pulls a Context from it and passes it to newInstance, so every call
 * returns a new use case.
 */
package com.obtarel.mj2.viewer.usecase;

import android.content.Context;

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
public final class DeleteObsoleteFilesUseCase_Factory implements Factory<DeleteObsoleteFilesUseCase> {
  private final Provider<Context> appContextProvider;

  private DeleteObsoleteFilesUseCase_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DeleteObsoleteFilesUseCase get() {
    // A null provider stored by create only fails here, with a NullPointerException on the first
    // get.
    return newInstance(appContextProvider.get());
  }

  public static DeleteObsoleteFilesUseCase_Factory create(
      Provider<Context> appContextProvider) {
    return new DeleteObsoleteFilesUseCase_Factory(appContextProvider);
  }

  public static DeleteObsoleteFilesUseCase newInstance(Context appContext) {
    return new DeleteObsoleteFilesUseCase(appContext);
  }
}
