/*
 * Hands out CommonModule's GeneralInfoProvider through the Factory interface; get() and the static
 * providesGeneralInfoProvider share one path that calls the module and null-checks the result. The
 * static method lets code that already holds a module instance skip creating a factory.
 */
package com.obtarel.mj.common;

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
public final class CommonModule_ProvidesGeneralInfoProviderFactory implements Factory<GeneralInfoProvider> {
  private final CommonModule module;

  private CommonModule_ProvidesGeneralInfoProviderFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public GeneralInfoProvider get() {
    return providesGeneralInfoProvider(module);
  }

  public static CommonModule_ProvidesGeneralInfoProviderFactory create(CommonModule module) {
    return new CommonModule_ProvidesGeneralInfoProviderFactory(module);
  }

  public static GeneralInfoProvider providesGeneralInfoProvider(CommonModule module) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.providesGeneralInfoProvider());
  }
}
