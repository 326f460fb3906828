/*
 * Exposes CommonModule's MjDomains through the Factory interface. create() wraps the module once,
 * and each get() calls providesMjDomains, which asks the module again rather than reusing an
 * earlier value.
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
public final class CommonModule_ProvidesMjDomainsFactory implements Factory<MjDomains> {
  private final CommonModule module;

  private CommonModule_ProvidesMjDomainsFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public MjDomains get() {
    return providesMjDomains(module);
  }

  public static CommonModule_ProvidesMjDomainsFactory create(CommonModule module) {
    return new CommonModule_ProvidesMjDomainsFactory(module);
  }

  public static MjDomains providesMjDomains(CommonModule module) {
    // A null MjDomains from the module ends here with NullPointerException, so consumers can treat
    // the result as non-null.
    return Preconditions.checkNotNullFromProvides(module.providesMjDomains());
  }
}
