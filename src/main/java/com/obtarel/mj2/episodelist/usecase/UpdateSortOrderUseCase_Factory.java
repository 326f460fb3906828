/*
 * Supplies UpdateSortOrderUseCase objects from the MjDb database and a coroutine dispatcher.
 * create stores both providers, and each get resolves them, database first, and passes them
 * through newInstance to the constructor.
 */
package com.obtarel.mj2.episodelist.usecase;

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
public final class UpdateSortOrderUseCase_Factory implements Factory<UpdateSortOrderUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private UpdateSortOrderUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.mjDbProvider = mjDbProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public UpdateSortOrderUseCase get() {
    // A new use case is built on every call, while the database and dispatcher instances are
    // whatever the providers return.
    return newInstance(mjDbProvider.get(), defaultDispatcherProvider.get());
  }

  public static UpdateSortOrderUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new UpdateSortOrderUseCase_Factory(mjDbProvider, defaultDispatcherProvider);
  }

  /**
   * Static, so tests or other code can construct the use case without providers.
   */
  public static UpdateSortOrderUseCase newInstance(MjDb mjDb,
      CoroutineDispatcher defaultDispatcher) {
    return new UpdateSortOrderUseCase(mjDb, defaultDispatcher);
  }
}
