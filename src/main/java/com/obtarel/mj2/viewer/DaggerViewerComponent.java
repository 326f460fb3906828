/*
 * Wires the viewer screen. A Builder collects a ViewerModule and an AppComponent, and build
 * returns a ViewerComponent whose inject method fills a ViewerActivity's fields. Almost every
 * dependency comes from the AppComponent's expose methods; the ViewerModule supplies only the
 * contract view. That view provider is created once in initialize and memoized, so every presenter
 * built by one component gets the same view. The presenter and all its use cases are built fresh
 * on each injection.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj.AppComponent;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerViewerComponent {
  private DaggerViewerComponent() {
  }

  /**
   * Both setters must be called on the returned builder before build, or build fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ViewerModule viewerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException rather than later at build
     * time; appComponent below behaves the same way.
     */
    public Builder viewerModule(ViewerModule viewerModule) {
      this.viewerModule = Preconditions.checkNotNull(viewerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws an IllegalStateException if either setter was never called, so a half-configured
     * component cannot be created.
     */
    public ViewerComponent build() {
      Preconditions.checkBuilderRequirement(viewerModule, ViewerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ViewerComponentImpl(viewerModule, appComponent);
    }
  }

  /**
   * Keeps only the AppComponent, for per-call lookups, and the memoized view provider; every other
   * object is created on demand by the helper methods below.
   */
  private static final class ViewerComponentImpl implements ViewerComponent {
    private final ViewerComponentImpl viewerComponentImpl = this;

    private Provider<ViewerContract.View> provideViewerContractViewProvider;

    private final AppComponent appComponent;

    /**
     * appComponent must be assigned before any helper runs. initialize must finish before inject,
     * because viewerPresenter reads the provider that initialize sets.
     */
    private ViewerComponentImpl(ViewerModule viewerModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(viewerModuleParam, appComponentParam);

    }

    private ViewerNotification viewerNotification() {
      // checkNotNullFromComponent turns a null from any AppComponent expose method into a
      // NullPointerException at the point of use, here and in every helper below.
      return new ViewerNotification(Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()));
    }

    private UpsertFreeRentalStatusUseCase upsertFreeRentalStatusUseCase() {
      return new UpsertFreeRentalStatusUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
    }

    private UpsertMovieRentalStatusUseCase upsertMovieRentalStatusUseCase() {
      return new UpsertMovieRentalStatusUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
    }

    private UpsertCoinRentalStatusUseCase upsertCoinRentalStatusUseCase() {
      return new UpsertCoinRentalStatusUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
    }

    private UpsertEpisodesUseCase upsertEpisodesUseCase() {
      return new UpsertEpisodesUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
    }

    private DeleteEpisodeFilesUseCase deleteEpisodeFilesUseCase() {
      return new DeleteEpisodeFilesUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()));
    }

    private FetchEpisodeByEpisodeIdUseCase fetchEpisodeByEpisodeIdUseCase() {
      // Each call builds a new FetchEpisodeByEpisodeIdUseCase with its own fresh upsert and delete
      // use cases; none of them are shared with other callers.
      return new FetchEpisodeByEpisodeIdUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeMangaRepository()), upsertFreeRentalStatusUseCase(), upsertMovieRentalStatusUseCase(), upsertCoinRentalStatusUseCase(), upsertEpisodesUseCase(), deleteEpisodeFilesUseCase());
    }

    private SetFavoriteMangaUseCase setFavoriteMangaUseCase() {
      return new SetFavoriteMangaUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeFirebaseAnalytics()), Preconditions.checkNotNullFromComponent(appComponent.exposeReproLogger()));
    }

    private GenerateShareEpisodeIntentUseCase generateShareEpisodeIntentUseCase() {
      return new GenerateShareEpisodeIntentUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposePostApi()));
    }

    private ToggleViewerFullscreenUseCase toggleViewerFullscreenUseCase() {
      return new ToggleViewerFullscreenUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeUiSharedPrefs()));
    }

    private ViewerPresenter viewerPresenter() {
      // Only the view comes from the memoized provider; everything else is looked up in the
      // AppComponent or built new at this moment.
      return new ViewerPresenter(provideViewerContractViewProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()), Preconditions.checkNotNullFromComponent(appComponent.exposePostApi()), Preconditions.checkNotNullFromComponent(appComponent.exposeKpi()), Preconditions.checkNotNullFromComponent(appComponent.exposeFirebaseAnalytics()), viewerNotification(), fetchEpisodeByEpisodeIdUseCase(), setFavoriteMangaUseCase(), generateShareEpisodeIntentUseCase(), toggleViewerFullscreenUseCase());
    }

    private void initialize(final ViewerModule viewerModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck wraps the module factory, so provideViewerContractView is called at most once
      // per component and the same view is returned on every later get.
      this.provideViewerContractViewProvider = DoubleCheck.provider(ViewerModule_ProvideViewerContractViewFactory.create(viewerModuleParam));
    }

    @Override
    public void inject(ViewerActivity activity) {
      injectViewerActivity(activity);
    }

    @CanIgnoreReturnValue
    private ViewerActivity injectViewerActivity(ViewerActivity instance) {
      // The presenter is set first and is a new instance on each inject call; the remaining fields
      // are taken straight from the AppComponent.
      ViewerActivity_MembersInjector.injectViewerPresenter(instance, viewerPresenter());
      ViewerActivity_MembersInjector.injectDb(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
      ViewerActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()));
      ViewerActivity_MembersInjector.injectFileUtil(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()));
      ViewerActivity_MembersInjector.injectMjUtil(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeMjUtil()));
      ViewerActivity_MembersInjector.injectReproLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeReproLogger()));
      // inject discards this return value, which the CanIgnoreReturnValue annotation permits.
      return instance;
    }
  }
}
