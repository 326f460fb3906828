/*
 * Builds CleanDiskUseCase objects from three providers (database, FileUtil and Context), which
 * create stores through the private constructor. Each get resolves all three in that order and
 * forwards the values to newInstance, so every call makes a new use case object.
 */
package com.obtarel.mj2.home.home;

import android.content.Context;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CleanDiskUseCase_Factory implements Factory<CleanDiskUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<Context> contextProvider;

  private CleanDiskUseCase_Factory(Provider<MjDb> dbProvider, Provider<FileUtil> fileUtilProvider,
      Provider<Context> contextProvider) {
    this.dbProvider = dbProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CleanDiskUseCase get() {
    // Providers are read left to right, database first, and an exception from any of them leaves
    // get without building a use case.
    return newInstance(dbProvider.get(), fileUtilProvider.get(), contextProvider.get());
  }

  public static CleanDiskUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Context> contextProvider) {
    return new CleanDiskUseCase_Factory(dbProvider, fileUtilProvider, contextProvider);
  }

  public static CleanDiskUseCase newInstance(MjDb db, FileUtil fileUtil, Context context) {
    return new CleanDiskUseCase(db, fileUtil, context);
  }
}
