/*
 * Supplies the RemoteConfig made by CommonModule: get() delegates to the static
 * providesRemoteConfig, which invokes the module and null-checks what comes back. The factory
 * keeps only the module reference; the singleton scope recorded in the annotation is not applied
 * by this class itself.
 */
package com.obtarel.mj.common;

import com.obtarel.mj.common.config.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfig> {
  private final CommonModule module;

  private CommonModule_ProvidesRemoteConfigFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return providesRemoteConfig(module);
  }

  public static CommonModule_ProvidesRemoteConfigFactory create(CommonModule module) {
    return new CommonModule_ProvidesRemoteConfigFactory(module);
  }

  public static RemoteConfig providesRemoteConfig(CommonModule module) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesRemoteConfig());
  }
}
