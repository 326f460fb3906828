package com.obtarel.mj;

import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.obtarel.mj.data.prefs.IndiesSharedPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UiSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;
import com.obtarel.mj.data.repository.IndiesRepository;
import com.obtarel.mj.data.repository.InformationRepository;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj.data.repository.ViewerRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.home.CleanIndiesFavUpdatedUseCase;
import com.obtarel.mj2.home.home.FetchAppBarSettingsUseCase;
import com.obtarel.mj2.home.home.FetchIndiesOnUseCase;
import com.obtarel.mj2.home.home.FetchIndiesUpdateUseCase;
import com.obtarel.mj2.home.home.FetchInformationPopupUseCase;
import com.obtarel.mj2.home.home.FetchSelectedTabUseCase;
import com.obtarel.mj2.home.home.FetchStoreOnUseCase;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.home.ProcessFirstLaunchUseCase;
import com.obtarel.mj2.home.home.SaveSelectedTabUseCase;
import com.obtarel.mj2.home.home.SendLaunchLogsUseCase;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.information.InformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.launch.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.sanity.SanityCheckUseCase;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.viewer.usecase.AddViewingHistoryUseCase;
import com.obtarel.mj2.viewer.usecase.DeleteObsoleteFilesUseCase;
import com.obtarel.mj2.viewer.usecase.FetchEpisodeFilesUseCase;
import com.obtarel.mj2.viewer.usecase.FetchEpisodeUseCase;
import com.obtarel.mj2.viewer.usecase.FetchLastPageUseCase;
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase;
import com.obtarel.mj2.viewer.usecase.FetchTapToFlipUseSettingCase;
import com.obtarel.mj2.viewer.usecase.FetchUseVolumeKeyPageTurnUseCase;
import com.obtarel.mj2.viewer.usecase.FetchViewerPreferredOrientation;
import com.obtarel.mj2.viewer.usecase.FetchViewerVerticalModeSettingUseCase;
import com.obtarel.mj2.viewer.usecase.GenerateEndrollWebUrlUseCase;
import com.obtarel.mj2.viewer.usecase.SetLastPageUseCase;
import com.obtarel.mj2.viewer.usecase.SetViewerVerticalModeSettingUseCase;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    // The 0 passed in is only a marker argument to the builder's constructor and carries no
    // setting.
    return new Builder(0);
  }

  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * The extra int only tells this public constructor apart from the private one; its value is
     * ignored.
     */
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here, at set time, rather than later when build() runs.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Building fails if view() was never called, even though the view itself is not passed on to
      // the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Holds the singleton, activity-retained, activity and fragment components so bindings for a
   * view within a fragment can reach every enclosing scope.
   */
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept so nested providers can be handed this component just as they are handed
     * its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * A new instance of this component exists for each view model, so anything built here is not
   * shared between view models.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to each SwitchingProvider so created view models can reach this
     * component's use case factories.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    public Provider accountViewModelProvider;

    public Provider billingViewModelProvider;

    public Provider episodeListDetailsViewModelProvider;

    public Provider episodeListViewModelProvider;

    public Provider featuredDetailsViewModelProvider;

    public Provider featuredViewModelProvider;

    public Provider homeScreenViewModelProvider;

    public Provider homeViewModelProvider;

    public Provider indiesViewModelProvider;

    public Provider indiesViewerViewModelProvider;

    public Provider indiesWebViewViewModelProvider;

    public Provider informationViewModelProvider;

    public Provider mainViewModelProvider;

    public Provider myListViewModelProvider;

    public Provider myMenuViewModelProvider;

    public Provider rentalViewModelProvider;

    public Provider sanityCheckViewModelProvider;

    public Provider searchDialogViewModelProvider;

    public Provider updatedViewModelProvider;

    public Provider viewerViewModelProvider;

    public Provider webStoreViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Providers are created once per ViewModelCImpl, so a SwitchingProvider never outlives the
      // component that owns it; the saved state handle and lifecycle are passed in but no provider
      // shown here keeps them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Each of these factory methods builds a new use case on every call, while the repositories,
     * prefs, database and logger they wrap come from singleton-scoped providers and are shared
     * across all view models.
     */
    public final AddViewingHistoryUseCase addViewingHistoryUseCase() {
      return new AddViewingHistoryUseCase((ViewerRepository) singletonCImpl.provideViewerRepositoryProvider.get());
    }

    public final CleanIndiesFavUpdatedUseCase cleanIndiesFavUpdatedUseCase() {
      return new CleanIndiesFavUpdatedUseCase((IndiesSharedPrefs) singletonCImpl.providesIndiesSharedPrefsProvider.get());
    }

    public final FetchAppBarSettingsUseCase fetchAppBarSettingsUseCase() {
      // The three inner use cases are built fresh for each call; both SystemSharedPrefs lookups
      // yield the same provider's instance.
      return new FetchAppBarSettingsUseCase(new FetchStoreOnUseCase((SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get()), new FetchIndiesOnUseCase((SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get()), new FetchIndiesUpdateUseCase((IndiesRepository) singletonCImpl.provideIndiesRepositoryProvider.get(), (IndiesSharedPrefs) singletonCImpl.providesIndiesSharedPrefsProvider.get()));
    }

    public final FetchEpisodeUseCase fetchEpisodeUseCase() {
      // The episode fetch combines a lookup by id, file fetching, removal of obsolete files and
      // rental token upsert; the file helpers take the application context from the singleton
      // component, never an activity context.
      return new FetchEpisodeUseCase(singletonCImpl.fetchEpisodeByEpisodeIdUseCase(), new FetchEpisodeFilesUseCase(singletonCImpl.context(), (ViewerRepository) singletonCImpl.provideViewerRepositoryProvider.get()), new DeleteObsoleteFilesUseCase(singletonCImpl.context()), singletonCImpl.upsertRentalTokenUseCase());
    }

    public final FetchInformationPopupUseCase fetchInformationPopupUseCase() {
      return new FetchInformationPopupUseCase((InformationRepository) singletonCImpl.provideInformationRepositoryProvider.get());
    }

    public final FetchLastPageUseCase fetchLastPageUseCase() {
      return new FetchLastPageUseCase((MjDb) singletonCImpl.provideMjDbProvider.get());
    }

    public final FetchSelectedTabUseCase fetchSelectedTabUseCase() {
      return new FetchSelectedTabUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    public final FetchStoreFlagUseCase fetchStoreFlagUseCase() {
      return new FetchStoreFlagUseCase((SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get());
    }

    public final FetchTapToFlipUseSettingCase fetchTapToFlipUseSettingCase() {
      return new FetchTapToFlipUseSettingCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final FetchUseVolumeKeyPageTurnUseCase fetchUseVolumeKeyPageTurnUseCase() {
      return new FetchUseVolumeKeyPageTurnUseCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final FetchViewerPreferredOrientation fetchViewerPreferredOrientation() {
      return new FetchViewerPreferredOrientation((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final FetchViewerVerticalModeSettingUseCase fetchViewerVerticalModeSettingUseCase() {
      return new FetchViewerVerticalModeSettingUseCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final GenerateEndrollWebUrlUseCase generateEndrollWebUrlUseCase() {
      return new GenerateEndrollWebUrlUseCase((UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get());
    }

    public final ProcessFirstLaunchUseCase processFirstLaunchUseCase() {
      return new ProcessFirstLaunchUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    public final SanityCheckUseCase sanityCheckUseCase() {
      return new SanityCheckUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    public final SaveSelectedTabUseCase saveSelectedTabUseCase() {
      return new SaveSelectedTabUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    public final SendLaunchLogsUseCase sendLaunchLogsUseCase() {
      // The selected-tab use case is obtained through this component's own factory, so launch logs
      // read the tab through the same SystemRepository as the other home use cases.
      return new SendLaunchLogsUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get(), fetchSelectedTabUseCase());
    }

    public final SetLastPageUseCase setLastPageUseCase() {
      return new SetLastPageUseCase((MjDb) singletonCImpl.provideMjDbProvider.get());
    }

    public final SetViewerVerticalModeSettingUseCase setViewerVerticalModeSettingUseCase() {
      return new SetViewerVerticalModeSettingUseCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    // Each provider's id selects the view model that SwitchingProvider creates.
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id is fixed by position: 0 to 20 follow the same alphabetical order as the map keys
      // in getHiltViewModelMap, so adding or removing a view model means renumbering every id
      // after it and keeping both lists in step.
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.episodeListDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.episodeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.featuredDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.featuredViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.indiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.indiesViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.indiesWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.informationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.myListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.myMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.rentalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.sanityCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.searchDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.updatedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.viewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.webStoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 21 matches the 21 providers set in initialize; if entries are added
      // without raising it, the builder only grows past its first capacity.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(21);
      builder.put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountViewModelProvider);
      builder.put(BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, billingViewModelProvider);
      builder.put(EpisodeListDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, episodeListDetailsViewModelProvider);
      builder.put(EpisodeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, episodeListViewModelProvider);
      builder.put(FeaturedDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, featuredDetailsViewModelProvider);
      builder.put(FeaturedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, featuredViewModelProvider);
      builder.put(HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeScreenViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider);
      builder.put(IndiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, indiesViewModelProvider);
      builder.put(IndiesViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, indiesViewerViewModelProvider);
      builder.put(IndiesWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, indiesWebViewViewModelProvider);
      builder.put(InformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, informationViewModelProvider);
      builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      builder.put(MyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myListViewModelProvider);
      builder.put(MyMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myMenuViewModelProvider);
      builder.put(RentalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rentalViewModelProvider);
      builder.put(SanityCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sanityCheckViewModelProvider);
      builder.put(SearchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchDialogViewModelProvider);
      builder.put(UpdatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, updatedViewModelProvider);
      builder.put(ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewerViewModelProvider);
      builder.put(WebStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, webStoreViewModelProvider);
      // Keys are class-name strings rather than Class objects, and LazyClassKeyMap resolves them
      // by name on lookup, so view model classes are not loaded just to build this map.
      return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is always empty.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves every view model binding; the integer id alone decides which instance get()
     * builds, which avoids a separate provider class per view model.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid ids here run from 0 to 20; any other value matches no binding set up in initialize.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
