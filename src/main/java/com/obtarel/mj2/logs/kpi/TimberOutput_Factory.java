/*
 * Supplies TimberOutput objects, which need no dependencies. create always returns the one shared
 * factory instance, while get and newInstance make a new TimberOutput on every call.
 */
package com.obtarel.mj2.logs.kpi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimberOutput_Factory implements Factory<TimberOutput> {
  @Override
  public TimberOutput get() {
    return newInstance();
  }

  public static TimberOutput_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimberOutput newInstance() {
    return new TimberOutput();
  }

  // Holder class whose static field is set up during class initialization, so the single factory
  // instance is built once, on the first call to create.
  public static final class InstanceHolder {
    public static final TimberOutput_Factory INSTANCE = new TimberOutput_Factory();

    private InstanceHolder() {
    }
  }
}
