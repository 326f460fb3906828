/*
 * Supplies UpsertEpisodesUseCase objects for dependency injection, each built over the MjDb
 * database. get reads the MjDb provider and passes the result to newInstance, so every call yields
 * a new use case.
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
public final class UpsertEpisodesUseCase_Factory implements Factory<UpsertEpisodesUseCase> {
  private final Provider<MjDb> mjDbProvider;

  public UpsertEpisodesUseCase_Factory(Provider<MjDb> mjDbProvider) {
    this.mjDbProvider = mjDbProvider;
  }

  @Override
  public UpsertEpisodesUseCase get() {
    // The database provider is read on each call; whether the database is shared depends on how
    // that provider is scoped.
    return newInstance(mjDbProvider.get());
  }

  public static UpsertEpisodesUseCase_Factory create(Provider<MjDb> mjDbProvider) {
    return new UpsertEpisodesUseCase_Factory(mjDbProvider);
  }

  public static UpsertEpisodesUseCase newInstance(MjDb mjDb) {
    return new UpsertEpisodesUseCase(mjDb);
  }
}
