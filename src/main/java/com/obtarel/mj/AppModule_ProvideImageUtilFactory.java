/*
 * Supplies ImageUtil to Dagger by calling AppModule.provideImageUtil, which takes no dependencies,
 * so the factory holds only the module instance.
 */
package com.obtarel.mj;

import com.obtarel.mj.util.ImageUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideImageUtilFactory implements Factory<ImageUtil> {
  private final AppModule module;

  private AppModule_ProvideImageUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageUtil get() {
    // Each call goes back to the module; this class caches nothing, so repeated get() calls yield
    // whatever the module method returns each time.
    return provideImageUtil(module);
  }

  public static AppModule_ProvideImageUtilFactory create(AppModule module) {
    return new AppModule_ProvideImageUtilFactory(module);
  }

  public static ImageUtil provideImageUtil(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUtil());
  }
}
