/*
 * Builds ProcessMjSchemeIntentUseCase objects through its no-argument constructor, so there are no
 * dependencies to resolve. create returns one shared factory, while each get call makes a fresh
 * use case through newInstance.
 */
package com.obtarel.mj2.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessMjSchemeIntentUseCase_Factory implements Factory<ProcessMjSchemeIntentUseCase> {
  @Override
  public ProcessMjSchemeIntentUseCase get() {
    return newInstance();
  }

  public static ProcessMjSchemeIntentUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is cached here, so two calls give two distinct objects.
   */
  public static ProcessMjSchemeIntentUseCase newInstance() {
    return new ProcessMjSchemeIntentUseCase();
  }

  public static final class InstanceHolder {
    public static final ProcessMjSchemeIntentUseCase_Factory INSTANCE = new ProcessMjSchemeIntentUseCase_Factory();

    private InstanceHolder() {
    }
  }
}
