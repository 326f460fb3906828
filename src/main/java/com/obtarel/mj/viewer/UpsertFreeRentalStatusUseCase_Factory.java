/*
 * Builds UpsertFreeRentalStatusUseCase objects on MjDb: create keeps the database provider, and
 * get() asks it for an MjDb on every call and constructs a new use case through newInstance.
 */
package com.obtarel.mj.viewer;

import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsertFreeRentalStatusUseCase_Factory implements Factory<UpsertFreeRentalStatusUseCase> {
  private final Provider<MjDb> mjDbProvider;

  /**
   * Private, so create is the only way in. A null provider is kept as is and fails only when get()
   * runs.
   */
  private UpsertFreeRentalStatusUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertFreeRentalStatusUseCase get() {
    return newInstance(mjDbProvider.get());
  }

  public static UpsertFreeRentalStatusUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new UpsertFreeRentalStatusUseCase_Factory(mjDbProvider);
  }

  public static UpsertFreeRentalStatusUseCase newInstance(MjDb mjDb) {
    return new UpsertFreeRentalStatusUseCase(mjDb);
  }
}
