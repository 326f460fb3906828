/*
 * Builds DeleteObsoleteDataUseCase objects from the same three dependencies that
 * CleanDiskUseCase_Factory takes, in the same order: database, FileUtil and Context. create keeps
 * the providers, get resolves each one and calls newInstance, and newInstance runs the
 * constructor, so each get returns a new object.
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
public final class DeleteObsoleteDataUseCase_Factory implements Factory<DeleteObsoleteDataUseCase> {
  private final Provider<MjDb> dbProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * No qualifier is recorded in the empty QualifierMetadata, so this is whatever plain Context
   * binding the graph supplies.
   */
  private final Provider<Context> contextProvider;

  private DeleteObsoleteDataUseCase_Factory(Provider<MjDb> dbProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Context> contextProvider) {
    this.dbProvider = dbProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeleteObsoleteDataUseCase get() {
    return newInstance(dbProvider.get(), fileUtilProvider.get(), contextProvider.get());
  }

  public static DeleteObsoleteDataUseCase_Factory create(Provider<MjDb> dbProvider,
      Provider<FileUtil> fileUtilProvider, Provider<Context> contextProvider) {
    return new DeleteObsoleteDataUseCase_Factory(dbProvider, fileUtilProvider, contextProvider);
  }

  /**
   * Arguments are passed positionally, so this parameter order must stay in step with the use case
   * constructor.
   */
  public static DeleteObsoleteDataUseCase newInstance(MjDb db, FileUtil fileUtil, Context context) {
    return new DeleteObsoleteDataUseCase(db, fileUtil, context);
  }
}
