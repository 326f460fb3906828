/*
 * Builds SetLastPageUseCase objects around an MjDb, in the same way as
 * FetchLastPageUseCase_Factory. create stores a database provider, and each get resolves it and
 * passes the database to newInstance.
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
public final class SetLastPageUseCase_Factory implements Factory<SetLastPageUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private SetLastPageUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public SetLastPageUseCase get() {
    // A new use case is built on every call, and nothing is cached in this factory.
    return newInstance(mjDbProvider.get());
  }

  public static SetLastPageUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new SetLastPageUseCase_Factory(mjDbProvider);
  }

  public static SetLastPageUseCase newInstance(MjDb mjDb) {
    return new SetLastPageUseCase(mjDb);
  }
}
