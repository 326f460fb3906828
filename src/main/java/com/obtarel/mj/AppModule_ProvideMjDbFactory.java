/*
 * Provides the MjDb database object to Dagger: on each get() it takes a Context and an MjUtil from
 * their providers and hands them to AppModule.provideMjDb. Construction goes only through create,
 * which keeps the module and both providers in final fields, so the wiring cannot change after
 * creation.
 */
package com.obtarel.mj;

import android.content.Context;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.MjUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMjDbFactory implements Factory<MjDb> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private AppModule_ProvideMjDbFactory(AppModule module, Provider<Context> contextProvider,
      Provider<MjUtil> mjUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mjUtilProvider = mjUtilProvider;
  }

  @Override
  public MjDb get() {
    return provideMjDb(module, contextProvider.get(), mjUtilProvider.get());
  }

  public static AppModule_ProvideMjDbFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<MjUtil> mjUtilProvider) {
    return new AppModule_ProvideMjDbFactory(module, contextProvider, mjUtilProvider);
  }

  public static MjDb provideMjDb(AppModule instance, Context context, MjUtil mjUtil) {
    // Fails fast with a NullPointerException if the module method returns null, so no injection
    // site receives a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideMjDb(context, mjUtil));
  }
}
