/*
 * Produces DeleteEpisodeFilesUseCase objects for Dagger by passing a FileUtil to UseCaseModule.
 * create stores the module and a FileUtil provider. get() pulls a FileUtil and calls the static
 * provide method. That method can also be called directly when a FileUtil is already at hand.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.viewer.DeleteEpisodeFilesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory implements Factory<DeleteEpisodeFilesUseCase> {
  private final UseCaseModule module;

  private final Provider<FileUtil> fileUtilProvider;

  private UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory(UseCaseModule module,
      Provider<FileUtil> fileUtilProvider) {
    this.module = module;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public DeleteEpisodeFilesUseCase get() {
    // The FileUtil is resolved and the module method runs again on every get().
    return provideDeleteEpisodeFilesUseCase(module, fileUtilProvider.get());
  }

  public static UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory create(UseCaseModule module,
      Provider<FileUtil> fileUtilProvider) {
    return new UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory(module, fileUtilProvider);
  }

  public static DeleteEpisodeFilesUseCase provideDeleteEpisodeFilesUseCase(UseCaseModule module,
      FileUtil fileUtil) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteEpisodeFilesUseCase(fileUtil));
  }
}
