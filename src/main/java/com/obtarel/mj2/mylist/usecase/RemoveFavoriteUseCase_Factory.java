/*
 * Builds RemoveFavoriteUseCase objects for Dagger from a single database provider. get() reads the
 * provider and passes the value to newInstance(), which calls the constructor.
 */
package com.obtarel.mj2.mylist.usecase;

import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveFavoriteUseCase_Factory implements Factory<RemoveFavoriteUseCase> {
  private final Provider<MjDb> dbProvider;

  private RemoveFavoriteUseCase_Factory(Provider<MjDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RemoveFavoriteUseCase get() {
    // The provider is queried on every call; the factory keeps no use case between calls.
    return newInstance(dbProvider.get());
  }

  public static RemoveFavoriteUseCase_Factory create(Provider<MjDb> dbProvider) {
    return new RemoveFavoriteUseCase_Factory(dbProvider);
  }

  public static RemoveFavoriteUseCase newInstance(MjDb db) {
    return new RemoveFavoriteUseCase(db);
  }
}
