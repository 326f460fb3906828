/*
 * Builds FetchFavoriteUseCase objects for Dagger from a database provider and a coroutine
 * dispatcher provider. create() wraps the providers, and get() pulls both values and passes them
 * to newInstance(), which calls the constructor. The factory caches no use case itself.
 */
package com.obtarel.mj2.mylist.usecase;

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
public final class FetchFavoriteUseCase_Factory implements Factory<FetchFavoriteUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private FetchFavoriteUseCase_Factory(Provider<MjDb> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.dbProvider = dbProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FetchFavoriteUseCase get() {
    // Both providers are queried on every call, in constructor argument order, so each result
    // reflects what those bindings return at that moment.
    return newInstance(dbProvider.get(), defaultDispatcherProvider.get());
  }

  public static FetchFavoriteUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FetchFavoriteUseCase_Factory(dbProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the use case without a factory.
   */
  public static FetchFavoriteUseCase newInstance(MjDb db, CoroutineDispatcher defaultDispatcher) {
    return new FetchFavoriteUseCase(db, defaultDispatcher);
  }
}
