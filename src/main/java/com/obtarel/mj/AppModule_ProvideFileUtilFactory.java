/*
 * Builds FileUtil values for Dagger from an OkHttpClient and an MjUtil, each taken from its own
 * provider on every get() call and passed to AppModule.provideFileUtil. The private constructor is
 * reached only through the static create method. The static provideFileUtil lets a caller that
 * already holds both dependencies skip the providers.
 */
package com.obtarel.mj;

import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.MjUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private AppModule_ProvideFileUtilFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjUtil> mjUtilProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.mjUtilProvider = mjUtilProvider;
  }

  @Override
  public FileUtil get() {
    // The client is fetched before the MjUtil, as Java evaluates arguments left to right; a
    // provider that throws stops the module call before it starts.
    return provideFileUtil(module, okHttpClientProvider.get(), mjUtilProvider.get());
  }

  public static AppModule_ProvideFileUtilFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MjUtil> mjUtilProvider) {
    return new AppModule_ProvideFileUtilFactory(module, okHttpClientProvider, mjUtilProvider);
  }

  public static FileUtil provideFileUtil(AppModule instance, OkHttpClient okHttpClient,
      MjUtil mjUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtil(okHttpClient, mjUtil));
  }
}
