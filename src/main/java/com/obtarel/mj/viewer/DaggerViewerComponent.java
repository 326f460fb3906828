/*
 * Assembles the viewer screen's objects with Dagger. A Builder collects a ViewerModule and an
 * AppComponent, and build() checks that both were set before it creates ViewerComponentImpl. That
 * implementation fills a ViewerActivity's fields. On every inject call it constructs a new
 * ViewerPresenter and a new tree of use cases, taking shared services such as the database,
 * preferences, file utilities, loggers and APIs from AppComponent. Only the view from ViewerModule
 * is cached, through a DoubleCheck provider, so every presenter built by one component gets the
 * same view object. The required call order is builder(), both setters, build(), then
 * inject(activity).
 */
package com.obtarel.mj.viewer;

import com.obtarel.mj.AppComponent;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerViewerComponent {
  private DaggerViewerComponent() {
  }

  // Entry point for building the component; each call returns an independent Builder with neither
  // dependency set.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ViewerModule viewerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder viewerModule(ViewerModule viewerModule) {
      // A null argument throws NullPointerException at once, so a bad value fails at the setter
      // rather than later at build time.
      this.viewerModule = Preconditions.checkNotNull(viewerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ViewerComponent build() {
      // Throws IllegalStateException if a setter was never called; ViewerComponentImpl has no
      // defaults for either dependency.
      Preconditions.checkBuilderRequirement(viewerModule, ViewerModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ViewerComponentImpl(viewerModule, appComponent);
    }
  }

  private static final class ViewerComponentImpl implements ViewerComponent {
    private final AppComponent appComponent;

    private final ViewerComponentImpl viewerComponentImpl = this;

    /**
     * Assigned once in initialize and read by viewerPresenter(); DoubleCheck memoizes it, so
     * ViewerModule.provideViewerContractView runs at most once per component.
     */
    private Provider<ViewerContract.View> provideViewerContractViewProvider;

    private ViewerComponentImpl(ViewerModule viewerModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // initialize runs inside the constructor, so the view provider is always set before inject
      // can reach viewerPresenter().
      initialize(viewerModuleParam, appComponentParam);

    }

    private ViewerNotification viewerNotification() {
      // checkNotNullFromComponent throws NullPointerException when the AppComponent method returns
      // null, so a missing shared service fails at injection time.
      return new ViewerNotification(Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()));
    }

    private FetchStoreFlagUseCase fetchStoreFlagUseCase() {
      return new FetchStoreFlagUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeSystemSharedPrefs()));
    }

    /**
     * Not cached: each call builds a new use case around whatever exposeMjDb returns.
     */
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
      // Each call rebuilds this whole subtree: three AppComponent services plus five freshly
      // constructed helper use cases, passed in the constructor's order.
      return new FetchEpisodeByEpisodeIdUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeViewerRepository()), Preconditions.checkNotNullFromComponent(appComponent.exposeMangaRepository()), upsertFreeRentalStatusUseCase(), upsertMovieRentalStatusUseCase(), upsertCoinRentalStatusUseCase(), upsertEpisodesUseCase(), deleteEpisodeFilesUseCase());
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
      // The view is the memoized one and every use case here is new, so two inject calls give two
      // presenters that share only the view and whatever AppComponent hands back.
      return new ViewerPresenter(provideViewerContractViewProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()), Preconditions.checkNotNullFromComponent(appComponent.exposePostApi()), Preconditions.checkNotNullFromComponent(appComponent.exposeKpiLogger()), Preconditions.checkNotNullFromComponent(appComponent.exposeFirebaseAnalytics()), viewerNotification(), fetchStoreFlagUseCase(), fetchEpisodeByEpisodeIdUseCase(), setFavoriteMangaUseCase(), generateShareEpisodeIntentUseCase(), toggleViewerFullscreenUseCase());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ViewerModule viewerModuleParam,
        final AppComponent appComponentParam) {
      // The factory wraps the caller's module. DoubleCheck turns it into a lazily created,
      // thread-safe single instance for this component.
      this.provideViewerContractViewProvider = DoubleCheck.provider(ViewerModule_ProvideViewerContractViewFactory.create(viewerModuleParam));
    }

    @Override
    public void inject(ViewerActivity activity) {
      // Delegates to the member-injection helper. The activity returned there is ignored.
      injectViewerActivity(activity);
    }

    @CanIgnoreReturnValue
    private ViewerActivity injectViewerActivity(ViewerActivity instance) {
      // Writes the fields directly through the static helpers. No Provider instances are involved.
      // The presenter is set first, and each later field comes from a separate AppComponent call.
      ViewerActivity_MembersInjector.injectViewerPresenter(instance, viewerPresenter());
      // exposeMjDb is called again here rather than reused from the presenter, so whether the
      // activity and presenter share one database object depends on AppComponent.
      ViewerActivity_MembersInjector.injectDb(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
      ViewerActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()));
      ViewerActivity_MembersInjector.injectFileUtil(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()));
      ViewerActivity_MembersInjector.injectMjUtil(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeMjUtil()));
      ViewerActivity_MembersInjector.injectReproLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeReproLogger()));
      // Returned only for chaining; @CanIgnoreReturnValue marks that inject may discard it.
      return instance;
    }
  }
}
