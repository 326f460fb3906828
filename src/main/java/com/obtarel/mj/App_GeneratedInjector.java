package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * An injector for Hilt to perform dependency injection onto the annotated element. Note that this
 * does not implement {@link dagger.MembersInjector}.
 */
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface App_GeneratedInjector {
  /**
   * The singleton component implements this, so members of App are injected from application-wide
   * bindings.
   */
  void injectApp(App app);
}
