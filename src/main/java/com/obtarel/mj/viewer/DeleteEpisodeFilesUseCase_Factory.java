/*
 * Turns a FileUtil provider into DeleteEpisodeFilesUseCase objects: create stores the provider,
 * and each get() call asks it for a FileUtil and passes that to newInstance, which runs the
 * constructor.
 */
package com.obtarel.mj.viewer;

import com.obtarel.mj.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteEpisodeFilesUseCase_Factory implements Factory<DeleteEpisodeFilesUseCase> {
  private final Provider<FileUtil> fileUtilProvider;

  private DeleteEpisodeFilesUseCase_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public DeleteEpisodeFilesUseCase get() {
    // Every call builds a new use case, and the provider is asked again each time.
    return newInstance(fileUtilProvider.get());
  }

  public static DeleteEpisodeFilesUseCase_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new DeleteEpisodeFilesUseCase_Factory(fileUtilProvider);
  }

  public static DeleteEpisodeFilesUseCase newInstance(FileUtil fileUtil) {
    return new DeleteEpisodeFilesUseCase(fileUtil);
  }
}
