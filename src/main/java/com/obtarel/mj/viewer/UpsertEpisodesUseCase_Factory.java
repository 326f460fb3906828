/*
 * Builds UpsertEpisodesUseCase objects around MjDb: create stores the database provider, and each
 * get() call asks it for an MjDb and passes it to newInstance, giving a new use case per call.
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
public final class UpsertEpisodesUseCase_Factory implements Factory<UpsertEpisodesUseCase> {
  /**
   * Resolved lazily in get(), not in the constructor.
   */
  private final Provider<MjDb> mjDbProvider;

  private UpsertEpisodesUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertEpisodesUseCase get() {
    return newInstance(mjDbProvider.get());
  }

  public static UpsertEpisodesUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new UpsertEpisodesUseCase_Factory(mjDbProvider);
  }

  public static UpsertEpisodesUseCase newInstance(MjDb mjDb) {
    return new UpsertEpisodesUseCase(mjDb);
  }
}
