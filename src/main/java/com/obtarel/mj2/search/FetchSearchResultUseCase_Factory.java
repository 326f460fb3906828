/*
 * Builds FetchSearchResultUseCase objects from two providers, a database and a coroutine
 * dispatcher. create stores both, and each get pulls one value from each and hands them to
 * newInstance, which calls the constructor.
 */
package com.obtarel.mj2.search;

import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchSearchResultUseCase_Factory implements Factory<FetchSearchResultUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private FetchSearchResultUseCase_Factory(Provider<MjDb> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FetchSearchResultUseCase get() {
    // Arguments are evaluated left to right, so the database provider is queried before the
    // dispatcher provider; nothing is cached, so every call yields a new use case.
    return newInstance(dbProvider.get(), defaultDispatcherProvider.get());
  }

  public static FetchSearchResultUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchSearchResultUseCase_Factory(dbProvider, defaultDispatcherProvider);
  }

  public static FetchSearchResultUseCase newInstance(MjDb db,
      CoroutineDispatcher defaultDispatcher) {
    return new FetchSearchResultUseCase(db, defaultDispatcher);
  }
}
