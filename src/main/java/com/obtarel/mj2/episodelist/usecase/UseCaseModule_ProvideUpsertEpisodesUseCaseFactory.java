/*
 * Creates UpsertEpisodesUseCase values, a viewer-package type, by feeding a database from its
 * provider into UseCaseModule. create is the only public way to build the factory, and get
 * delegates to the static provide method.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.viewer.UpsertEpisodesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideUpsertEpisodesUseCaseFactory implements Factory<UpsertEpisodesUseCase> {
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private UseCaseModule_ProvideUpsertEpisodesUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
  }

  // Makes one database lookup and one module call per invocation; the factory keeps no result
  // between calls.
  @Override
  public UpsertEpisodesUseCase get() {
    return provideUpsertEpisodesUseCase(module, mjDbProvider.get());
  }

  public static UseCaseModule_ProvideUpsertEpisodesUseCaseFactory create(UseCaseModule module,
      Provider<MjDb> mjDbProvider) {
    return new UseCaseModule_ProvideUpsertEpisodesUseCaseFactory(module, mjDbProvider);
  }

  // Fails with NullPointerException when the module method returns null, instead of passing null
  // to the caller.
  public static UpsertEpisodesUseCase provideUpsertEpisodesUseCase(UseCaseModule instance,
      MjDb mjDb) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpsertEpisodesUseCase(mjDb));
  }
}
