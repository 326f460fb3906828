/*
 * Builds UpsertCoinRentalStatusUseCase objects on top of MjDb: create stores the database
 * provider, and each get() call pulls an MjDb and constructs a new use case through newInstance.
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
public final class UpsertCoinRentalStatusUseCase_Factory implements Factory<UpsertCoinRentalStatusUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private UpsertCoinRentalStatusUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertCoinRentalStatusUseCase get() {
    return newInstance(mjDbProvider.get());
  }

  public static UpsertCoinRentalStatusUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new UpsertCoinRentalStatusUseCase_Factory(mjDbProvider);
  }

  /**
   * Same construction path as get(), for callers that already hold an MjDb.
   */
  public static UpsertCoinRentalStatusUseCase newInstance(MjDb mjDb) {
    return new UpsertCoinRentalStatusUseCase(mjDb);
  }
}
