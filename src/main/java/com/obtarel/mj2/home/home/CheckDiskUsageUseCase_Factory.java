/*
 * Builds CheckDiskUsageUseCase objects for dependency injection: create stores a SharedPreferences
 * provider and a FileUtil provider, and each get call resolves both and passes them to
 * newInstance, which runs the constructor.
 */
package com.obtarel.mj2.home.home;

import android.content.SharedPreferences;

import com.obtarel.mj.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckDiskUsageUseCase_Factory implements Factory<CheckDiskUsageUseCase> {
  /**
   * This provider is read on every get, so which preferences object is handed over depends on how
   * the provider is scoped.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private CheckDiskUsageUseCase_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public CheckDiskUsageUseCase get() {
    return newInstance(prefsProvider.get(), fileUtilProvider.get());
  }

  public static CheckDiskUsageUseCase_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new CheckDiskUsageUseCase_Factory(prefsProvider, fileUtilProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, with no provider; arguments
   * follow the constructor's order.
   */
  public static CheckDiskUsageUseCase newInstance(SharedPreferences prefs, FileUtil fileUtil) {
    return new CheckDiskUsageUseCase(prefs, fileUtil);
  }
}
