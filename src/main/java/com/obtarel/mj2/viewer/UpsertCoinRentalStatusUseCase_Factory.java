/*
 * Supplies UpsertCoinRentalStatusUseCase objects for dependency injection, each built over the
 * MjDb database. get reads the MjDb provider and passes the result to newInstance, so every call
 * yields a new use case.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsertCoinRentalStatusUseCase_Factory implements Factory<UpsertCoinRentalStatusUseCase> {
  private final Provider<MjDb> mjDbProvider;

  public UpsertCoinRentalStatusUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertCoinRentalStatusUseCase get() {
    // The database provider is read on each call, so whether the use cases share one MjDb is
    // decided where that provider is created.
    return newInstance(mjDbProvider.get());
  }

  public static UpsertCoinRentalStatusUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new UpsertCoinRentalStatusUseCase_Factory(mjDbProvider);
  }

  public static UpsertCoinRentalStatusUseCase newInstance(MjDb mjDb) {
    return new UpsertCoinRentalStatusUseCase(mjDb);
  }
}
