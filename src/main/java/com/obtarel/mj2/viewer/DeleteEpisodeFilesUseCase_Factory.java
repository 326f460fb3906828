/*
 * Supplies DeleteEpisodeFilesUseCase objects for dependency injection, built over a FileUtil.
 * create wraps the FileUtil provider in a factory, and get reads that provider on each call.
 * newInstance lets callers that already hold a FileUtil build the use case without a provider.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteEpisodeFilesUseCase_Factory implements Factory<DeleteEpisodeFilesUseCase> {
  private final Provider<FileUtil> fileUtilProvider;

  public DeleteEpisodeFilesUseCase_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public DeleteEpisodeFilesUseCase get() {
    // A new use case is built on every call; this factory caches nothing.
    return newInstance(fileUtilProvider.get());
  }

  public static DeleteEpisodeFilesUseCase_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new DeleteEpisodeFilesUseCase_Factory(fileUtilProvider);
  }

  public static DeleteEpisodeFilesUseCase newInstance(FileUtil fileUtil) {
    return new DeleteEpisodeFilesUseCase(fileUtil);
  }
}
