/*
 * Builds FetchLastPageUseCase objects around an MjDb. create wraps a provider of the database, and
 * each get asks it for an MjDb and passes that to newInstance, which yields a new use case per
 * call.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.db.MjDb;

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
public final class FetchLastPageUseCase_Factory implements Factory<FetchLastPageUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private FetchLastPageUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public FetchLastPageUseCase get() {
    return newInstance(mjDbProvider.get());
  }

  public static FetchLastPageUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new FetchLastPageUseCase_Factory(mjDbProvider);
  }

  // Builds the use case straight from a database object, without going through a provider.
  public static FetchLastPageUseCase newInstance(MjDb mjDb) {
    return new FetchLastPageUseCase(mjDb);
  }
}
