/*
 * Builds UpsertMovieRentalStatusUseCase objects around MjDb: create keeps the database provider,
 * and each get() call asks it for an MjDb and hands it to newInstance, which runs the constructor.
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
public final class UpsertMovieRentalStatusUseCase_Factory implements Factory<UpsertMovieRentalStatusUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private UpsertMovieRentalStatusUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertMovieRentalStatusUseCase get() {
    return newInstance(mjDbProvider.get());
  }

  public static UpsertMovieRentalStatusUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new UpsertMovieRentalStatusUseCase_Factory(mjDbProvider);
  }

  /**
   * This static path involves no provider, and get() also ends here, so a change to construction
   * belongs in this method alone.
   */
  public static UpsertMovieRentalStatusUseCase newInstance(MjDb mjDb) {
    return new UpsertMovieRentalStatusUseCase(mjDb);
  }
}
