/*
 * Supplies the kotlinx.serialization Json instance that ApiModule builds, with no dependencies of
 * its own. get() and the static provideJson both call the module and null-check the result; no
 * value is kept between calls.
 */
package com.obtarel.mj.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideJsonFactory implements Factory<Json> {
  private final ApiModule module;

  private ApiModule_ProvideJsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static ApiModule_ProvideJsonFactory create(ApiModule module) {
    return new ApiModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(ApiModule module) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideJson());
  }
}
