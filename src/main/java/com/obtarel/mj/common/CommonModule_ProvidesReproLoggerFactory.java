/*
 * Provides CommonModule's ReproLogger via the Factory interface, with get() routed through the
 * static providesReproLogger so both entry points behave the same. Each get() call runs the module
 * method again; this class holds no instance of its own.
 */
package com.obtarel.mj.common;

import com.obtarel.mj.common.logs.ReproLogger;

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
public final class CommonModule_ProvidesReproLoggerFactory implements Factory<ReproLogger> {
  private final CommonModule module;

  private CommonModule_ProvidesReproLoggerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ReproLogger get() {
    return providesReproLogger(module);
  }

  public static CommonModule_ProvidesReproLoggerFactory create(CommonModule module) {
    return new CommonModule_ProvidesReproLoggerFactory(module);
  }

  public static ReproLogger providesReproLogger(CommonModule module) {
    // Rejects a null logger from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesReproLogger());
  }
}
