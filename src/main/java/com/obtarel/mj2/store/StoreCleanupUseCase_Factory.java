/*
 * Builds StoreCleanupUseCase objects for Dagger from three providers: the database, the file
 * utility and the application-scoped coroutine scope. create() stores the providers. Each get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor.
 * The metadata marks the binding singleton-scoped, so any caching is done by the component that
 * holds this factory, not here.
 */
package com.obtarel.mj2.store;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.obtarel.mj.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreCleanupUseCase_Factory implements Factory<StoreCleanupUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private StoreCleanupUseCase_Factory(Provider<MjDb> dbProvider, Provider<FileUtil> fileUtilProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.dbProvider = dbProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public StoreCleanupUseCase get() {
    // Resolves db, then fileUtil, then the scope on every call; the factory itself keeps no
    // instance.
    return newInstance(dbProvider.get(), fileUtilProvider.get(), applicationScopeProvider.get());
  }

  public static StoreCleanupUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<FileUtil> fileUtilProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new StoreCleanupUseCase_Factory(dbProvider, fileUtilProvider, applicationScopeProvider);
  }

  // Static so a component that already has the three values can build the use case without a
  // factory instance.
  public static StoreCleanupUseCase newInstance(MjDb db, FileUtil fileUtil,
      CoroutineScope applicationScope) {
    return new StoreCleanupUseCase(db, fileUtil, applicationScope);
  }
}
