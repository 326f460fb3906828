package com.obtarel.mj;
import android.content.SharedPreferences;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.obtarel.mj.common.CommonModule;
import com.obtarel.mj.common.config.RemoteConfig;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.api.ApiModule;
import com.obtarel.mj.data.prefs.InformationSharedPrefs;
import com.obtarel.mj.data.prefs.PrefsModule;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;
import com.obtarel.mj.data.repository.InformationRepository;
import com.obtarel.mj.data.repository.MagazineRepository;
import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.data.repository.RepositoryModule;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.account.AccountViewModel;
import com.obtarel.mj2.billing.BillingViewModel;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule;
import com.obtarel.mj2.home.HomeViewModel;
import com.obtarel.mj2.home.featured.FeaturedViewModel;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel;
import com.obtarel.mj2.home.home.HomeScreenViewModel;
import com.obtarel.mj2.home.updated.UpdatedViewModel;
import com.obtarel.mj2.indies.IndiesViewModel;
import com.obtarel.mj2.indies.IndiesViewerViewModel;
import com.obtarel.mj2.indies.IndiesWebViewViewModel;
import com.obtarel.mj2.information.InformationViewModel;
import com.obtarel.mj2.launch.MainViewModel;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.mylist.MyListViewModel;
import com.obtarel.mj2.mymenu.MyMenuViewModel;
import com.obtarel.mj2.rental.RentalViewModel;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.sanity.SanityCheckViewModel;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.obtarel.mj2.search.SearchDialogViewModel;
import com.obtarel.mj2.store.WebStoreViewModel;
import com.obtarel.mj2.viewer.AppShortcut;
import com.obtarel.mj2.viewer.ViewerNotification;
import com.obtarel.mj2.viewer.ViewerViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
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
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerApp_HiltComponents_SingletonC {

  // The application-wide component. It holds one lazily created instance per provider field, and
  // it is built once with every module instance it needs.
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    public Provider provideApolloClientProvider;

    public Provider provideApplicationScopeProvider;

    public Provider provideDatetimeUtilProvider;

    public Provider provideDebugRepositoryProvider;

    public Provider provideFileUtilProvider;

    public Provider provideFirebaseAnalyticsProvider;

    public Provider provideGraphQlAPiProvider;

    public Provider provideImageUtilProvider;

    public Provider provideIndiesApiProvider;

    public Provider provideIndiesRepositoryProvider;

    public Provider provideInformationApiProvider;

    public Provider provideInformationRepositoryProvider;

    public Provider provideJsonProvider;

    public Provider provideJsonUtilProvider;

    public Provider provideMagazineApiProvider;

    public Provider provideMagazineRepositoryProvider;

    public Provider provideMangaApiProvider;

    public Provider provideMangaRepositoryProvider;

    public Provider provideMjApiProvider;

    public Provider provideMjDbProvider;

    public Provider provideMjUtilProvider;

    public Provider provideNetworkUtilProvider;

    public Provider provideOkHttpClientProvider;

    public Provider providePostApiProvider;

    public Provider provideSSLSocketFactoryProvider;

    public Provider provideSharedPreferencesProvider;

    public Provider provideSystemRepositoryProvider;

    public Provider provideTrustManagerProvider;

    public Provider provideUserRepositoryProvider;

    public Provider provideViewerRepositoryProvider;

    public Provider providesAndroidIdPrefsProvider;

    public Provider providesAppShortcutProvider;

    public Provider providesDebugSharedPrefsProvider;

    public Provider providesFirebaseCrashlyticsLoggerProvider;

    public Provider providesFirebaseLoggerProvider;

    public Provider providesGeneralInfoProvider;

    public Provider providesIndiesSharedPrefsProvider;

    public Provider providesInformationSharedPrefsProvider;

    public Provider providesKpiLoggerProvider;

    public Provider providesMjDomainsProvider;

    public Provider providesMyListSharedPrefsProvider;

    public Provider providesRemoteConfigProvider;

    public Provider providesReproLoggerProvider;

    public Provider providesSharedPrefsProvider;

    public Provider providesSystemSharedPrefsProvider;

    public Provider providesUiSharedPrefsProvider;

    public Provider providesUserSharedPrefsProvider;

    public Provider providesViewerNotificationProvider;

    public Provider storeCleanupUseCaseProvider;

    /**
     * This self-reference is the component handed to every SwitchingProvider, so factories resolve
     * other bindings through this single instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final CommonModule commonModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final ApiModule apiModule;

    private final RepositoryModule repositoryModule;

    private final PrefsModule prefsModule;

    private final UseCaseModule useCaseModule;

    private final MyListDialogUseCaseModule myListDialogUseCaseModule;

    private final RentalDialogUseCaseModule rentalDialogUseCaseModule;

    private final SearchDialogUseCaseModule searchDialogUseCaseModule;

    /**
     * Every module argument is required; the constructor stores each one and then fills the
     * provider fields in two passes.
     */
    public SingletonCImpl(ApiModule apiModuleParam, AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        CommonModule commonModuleParam, MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        PrefsModule prefsModuleParam, RentalDialogUseCaseModule rentalDialogUseCaseModuleParam,
        RepositoryModule repositoryModuleParam, SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        UseCaseModule useCaseModuleParam) {
      this.commonModule = commonModuleParam;
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.apiModule = apiModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.prefsModule = prefsModuleParam;
      this.useCaseModule = useCaseModuleParam;
      this.myListDialogUseCaseModule = myListDialogUseCaseModuleParam;
      this.rentalDialogUseCaseModule = rentalDialogUseCaseModuleParam;
      this.searchDialogUseCaseModule = searchDialogUseCaseModuleParam;

      // The module fields are stored before either initialize call. Provider factories read
      // modules through singletonCImpl, so assigning them later would leave those factories with
      // null modules on first use.
      initialize(apiModuleParam, appModuleParam, applicationContextModuleParam, commonModuleParam, myListDialogUseCaseModuleParam, prefsModuleParam, rentalDialogUseCaseModuleParam, repositoryModuleParam, searchDialogUseCaseModuleParam, useCaseModuleParam);
      // initialize2 must run after initialize because the providers it creates may depend on
      // fields that initialize has already set.
      initialize2(apiModuleParam, appModuleParam, applicationContextModuleParam, commonModuleParam, myListDialogUseCaseModuleParam, prefsModuleParam, rentalDialogUseCaseModuleParam, repositoryModuleParam, searchDialogUseCaseModuleParam, useCaseModuleParam);

    }

    // Each provider is scoped through DoubleCheck; the number selects what the SwitchingProvider builds.
    private void initialize(ApiModule apiModuleParam, AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        CommonModule commonModuleParam, MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        PrefsModule prefsModuleParam, RentalDialogUseCaseModule rentalDialogUseCaseModuleParam,
        RepositoryModule repositoryModuleParam, SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        UseCaseModule useCaseModuleParam) {
      // The SwitchingProvider ids are not in field order: 3 (OkHttp client) is wrapped after 4 and
      // 5 (trust manager, SSL socket factory), and 13 after 14. Fields a provider's factory may
      // read are assigned before that provider is created, so keep this order when adding
      // bindings.
      providesGeneralInfoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      providesMjDomainsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      provideTrustManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      provideSSLSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      // The OkHttp client provider is assigned only after the trust manager and SSL socket factory
      // providers exist, so the client's factory finds both fields non-null on its first get().
      provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      provideNetworkUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      provideMjUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      // The shared-prefs provider (id 11) is set before the user shared prefs provider (id 10),
      // and the system repository (9) and KPI logger (8) come after the prefs and API providers.
      providesSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      providesUserSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      providesAndroidIdPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      provideJsonProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      provideMjApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
      providesSystemSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      provideSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      providesKpiLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      provideMjDbProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      providesRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
      providePostApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
      provideJsonUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      provideDatetimeUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      provideFileUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      providesReproLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      // Ids 24 and from 26 upward are not assigned in this method; the remaining provider fields
      // are set in initialize2, which the constructor runs right after this.
      providesDebugSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
    }
  }

  // This builder collects the two inputs a ViewModel component needs. Both setters are mandatory,
  // and build() fails if either one was never called.
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected at once here rather than being saved and caught later in
      // build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was skipped, so no ViewModelCImpl is created half-initialised.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // savedStateHandle and viewModelLifecycle are passed to the new component; the singleton and
      // activity-retained components are shared with it, not copied.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // This builder creates a View-scoped component. The view setter must be called before build().
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // The view is only checked for presence; ViewCImpl is constructed without it, so the
      // component keeps just its parent components.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // A component created per ViewModel. Its SwitchingProvider builds each ViewModel fresh on every
  // get(), while singleton dependencies are taken from singletonCImpl.
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The id picks which ViewModel to build. Each case returns a new instance, and nothing here
     * caches it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The ids 0 to 20 follow the alphabetical order of the fully qualified ViewModel class
        // names in the case comments. An unknown id throws AssertionError, so adding a ViewModel
        // means adding its case here.
        switch (id) {
          case 0: // com.obtarel.mj2.account.AccountViewModel 
          // Use cases taken from viewModelCImpl are built per ViewModel component, while
          // repositories come from singleton providers and are shared across all ViewModels.
          return (T) new AccountViewModel(viewModelCImpl.sanityCheckUseCase(), (MangaRepository) singletonCImpl.provideMangaRepositoryProvider.get());

          case 1: // com.obtarel.mj2.billing.BillingViewModel 
          // The Application comes from ApplicationContextModule through its generated factory, not
          // from a provider field, so each call reads it directly from the module.
          return (T) new BillingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (PostApi) singletonCImpl.providePostApiProvider.get(), (MjUtil) singletonCImpl.provideMjUtilProvider.get(), (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get(), (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());

          case 2: // com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel 
          // These use cases are created by methods on the singleton component. Whether they are
          // new each call depends on those methods, but their inputs are shared singletons.
          return (T) new EpisodeListDetailsViewModel(singletonCImpl.checkAllEpisodesCacheUseCase(), singletonCImpl.fetchAllEpisodesUseCase(), singletonCImpl.updateMangaWithHistoryUseCase(), singletonCImpl.updateSortOrderUseCase(), singletonCImpl.upsertRentalTokenUseCase());

          case 3: // com.obtarel.mj2.episodelist.summary.EpisodeListViewModel 
          return (T) new EpisodeListViewModel(singletonCImpl.checkLatestEpisodeCacheUseCase(), singletonCImpl.fetchEpisodeListUseCase(), singletonCImpl.setFavoriteMangaUseCase(), singletonCImpl.createShareIntentUseCase(), singletonCImpl.updateMangaWithHistoryUseCase(), singletonCImpl.upsertRentalTokenUseCase());

          case 4: // com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel 
          return (T) new FeaturedDetailsViewModel((MagazineRepository) singletonCImpl.provideMagazineRepositoryProvider.get());

          case 5: // com.obtarel.mj2.home.featured.FeaturedViewModel 
          return (T) new FeaturedViewModel((MagazineRepository) singletonCImpl.provideMagazineRepositoryProvider.get(), viewModelCImpl.processFirstLaunchUseCase());

          case 6: // com.obtarel.mj2.home.home.HomeScreenViewModel 
          return (T) new HomeScreenViewModel(viewModelCImpl.fetchAppBarSettingsUseCase(), viewModelCImpl.fetchSelectedTabUseCase(), viewModelCImpl.saveSelectedTabUseCase(), viewModelCImpl.fetchInformationPopupUseCase());

          case 7: // com.obtarel.mj2.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.sendLaunchLogsUseCase());

          case 8: // com.obtarel.mj2.indies.IndiesViewModel 
          return (T) new IndiesViewModel(viewModelCImpl.sanityCheckUseCase(), viewModelCImpl.cleanIndiesFavUpdatedUseCase());

          case 9: // com.obtarel.mj2.indies.IndiesViewerViewModel 
          return (T) new IndiesViewerViewModel(viewModelCImpl.sanityCheckUseCase());

          case 10: // com.obtarel.mj2.indies.IndiesWebViewViewModel 
          return (T) new IndiesWebViewViewModel(viewModelCImpl.sanityCheckUseCase());

          case 11: // com.obtarel.mj2.information.InformationViewModel 
          return (T) new InformationViewModel((InformationRepository) singletonCImpl.provideInformationRepositoryProvider.get());

          case 12: // com.obtarel.mj2.launch.MainViewModel 
          // MainViewModel receives the raw SharedPreferences from provider id 2, not one of the
          // typed prefs wrappers.
          return (T) new MainViewModel((MjUtil) singletonCImpl.provideMjUtilProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get(), (SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get(), (ReproLogger) singletonCImpl.providesReproLoggerProvider.get(), (RemoteConfig) singletonCImpl.providesRemoteConfigProvider.get());

          case 13: // com.obtarel.mj2.mylist.MyListViewModel 
          return (T) new MyListViewModel(singletonCImpl.fetchMangaHistoryUseCase(), singletonCImpl.fetchReadableUseCase(), singletonCImpl.fetchFavoriteUseCase(), singletonCImpl.fetchReadableCountUseCase(), singletonCImpl.removeFavoriteUseCase(), singletonCImpl.removeMangaHistoryUseCase());

          case 14: // com.obtarel.mj2.mymenu.MyMenuViewModel 
          return (T) new MyMenuViewModel(viewModelCImpl.sanityCheckUseCase(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (InformationSharedPrefs) singletonCImpl.providesInformationSharedPrefsProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

          case 15: // com.obtarel.mj2.rental.RentalViewModel 
          return (T) new RentalViewModel((UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.rentSalesEpisodeByFreeUseCase(), singletonCImpl.rentSalesEpisodeByCoinUseCase(), singletonCImpl.rentSalesEpisodeByMovieUseCase(), singletonCImpl.fetchEpisodeRentalStatusUseCase(), singletonCImpl.fetchEpisodeByEpisodeIdUseCase());

          case 16: // com.obtarel.mj2.sanity.SanityCheckViewModel 
          return (T) new SanityCheckViewModel(viewModelCImpl.sanityCheckUseCase());

          case 17: // com.obtarel.mj2.search.SearchDialogViewModel 
          return (T) new SearchDialogViewModel(singletonCImpl.fetchSearchResultUseCase());

          case 18: // com.obtarel.mj2.home.updated.UpdatedViewModel 
          return (T) new UpdatedViewModel((MagazineRepository) singletonCImpl.provideMagazineRepositoryProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get());

          case 19: // com.obtarel.mj2.viewer.ViewerViewModel 
          // ViewerViewModel mixes use cases from both scopes. fetchAllEpisodesUseCase,
          // setFavoriteMangaUseCase and createShareIntentUseCase come from the singleton
          // component, and the rest come from this ViewModel component.
          return (T) new ViewerViewModel((ViewerNotification) singletonCImpl.providesViewerNotificationProvider.get(), (AppShortcut) singletonCImpl.providesAppShortcutProvider.get(), viewModelCImpl.fetchEpisodeUseCase(), viewModelCImpl.generateEndrollWebUrlUseCase(), viewModelCImpl.fetchStoreFlagUseCase(), singletonCImpl.fetchAllEpisodesUseCase(), viewModelCImpl.addViewingHistoryUseCase(), singletonCImpl.setFavoriteMangaUseCase(), singletonCImpl.createShareIntentUseCase(), viewModelCImpl.fetchLastPageUseCase(), viewModelCImpl.setLastPageUseCase(), viewModelCImpl.fetchViewerVerticalModeSettingUseCase(), viewModelCImpl.setViewerVerticalModeSettingUseCase(), viewModelCImpl.fetchUseVolumeKeyPageTurnUseCase(), viewModelCImpl.fetchTapToFlipUseSettingCase(), viewModelCImpl.fetchViewerPreferredOrientation());

          case 20: // com.obtarel.mj2.store.WebStoreViewModel 
          return (T) new WebStoreViewModel(viewModelCImpl.sanityCheckUseCase());

          // Reached only when an id has no case, which signals a mismatch between the ids assigned
          // and the cases listed.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // A View-scoped component. It holds references to its parent components and adds no bindings of
  // its own here.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }
}
