package com.obtarel.mj;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import com.obtarel.mj.common.CommonModule;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.api.ApiModule;
import com.obtarel.mj.data.prefs.PrefsModule;
import com.obtarel.mj.data.repository.RepositoryModule;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.fragments.AdSettingsFragment;
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment;
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment;
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.fragments.SettingsFragment;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.account.AccountActivity_MembersInjector;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule;
import com.obtarel.mj2.home.HomeFragment;
import com.obtarel.mj2.home.dialog.ReadAheadDialog;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.mylist.MyListDialog;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.rental.RentalDialog;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.sanity.SanityCheckUseCase;
import com.obtarel.mj2.search.SearchDialog;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Fragment-scoped component: each inject method forwards to a private helper that sets the
   * fragment's fields, and singleton, retained and activity parents are shared with the activity
   * that created it.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Self-reference handed to child builders so they can reach this component without passing
     * this from a constructor.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's view model factory, so view models resolved in a fragment
      // come from the same source as in its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectAdSettingsFragment(AdSettingsFragment adSettingsFragment) {
      injectAdSettingsFragment2(adSettingsFragment);
    }

    @Override
    public void injectEpisodeListDetailsFragment(
        EpisodeListDetailsFragment episodeListDetailsFragment) {
      injectEpisodeListDetailsFragment2(episodeListDetailsFragment);
    }

    @Override
    public void injectEpisodeListFragment(EpisodeListFragment episodeListFragment) {
      injectEpisodeListFragment2(episodeListFragment);
    }

    @Override
    public void injectFeaturedDetailsFragment(FeaturedDetailsFragment featuredDetailsFragment) {
      injectFeaturedDetailsFragment2(featuredDetailsFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectIndiesViewerHorizontalFragment(
        IndiesViewerHorizontalFragment indiesViewerHorizontalFragment) {
      injectIndiesViewerHorizontalFragment2(indiesViewerHorizontalFragment);
    }

    @Override
    public void injectIndiesViewerVerticalFragment(
        IndiesViewerVerticalFragment indiesViewerVerticalFragment) {
      injectIndiesViewerVerticalFragment2(indiesViewerVerticalFragment);
    }

    @Override
    public void injectLandscapeComicsViewerFragment(
        LandscapeComicsViewerFragment landscapeComicsViewerFragment) {
      injectLandscapeComicsViewerFragment2(landscapeComicsViewerFragment);
    }

    @Override
    public void injectMyListDialog(MyListDialog myListDialog) {
      injectMyListDialog2(myListDialog);
    }

    @Override
    public void injectPortraitComicsViewerFragment(
        PortraitComicsViewerFragment portraitComicsViewerFragment) {
      injectPortraitComicsViewerFragment2(portraitComicsViewerFragment);
    }

    @Override
    public void injectReadAheadDialog(ReadAheadDialog readAheadDialog) {
      injectReadAheadDialog2(readAheadDialog);
    }

    @Override
    public void injectRentalDialog(RentalDialog rentalDialog) {
      injectRentalDialog2(rentalDialog);
    }

    @Override
    public void injectSearchDialog(SearchDialog searchDialog) {
      injectSearchDialog2(searchDialog);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The trailing 0 selects the accessible constructor and carries no meaning.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }
  }

  /**
   * Builds a FragmentCImpl for one fragment, reusing the parent components given at construction.
   */
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    // Accessible entry point; the int argument is ignored.
    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once, so the later build check only fails when this method was never
      // called.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Fails when fragment(...) was never called, so no component is built for an unknown
      // fragment; the fragment itself is not passed on to FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Builds the application-wide component; each module may be overridden once per builder, and a
   * second call to the same setter replaces the first.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private AppModule appModule;

    private CommonModule commonModule;

    private MyListDialogUseCaseModule myListDialogUseCaseModule;

    private PrefsModule prefsModule;

    private RentalDialogUseCaseModule rentalDialogUseCaseModule;

    private SearchDialogUseCaseModule searchDialogUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    // Accessible entry point; the int argument is ignored.
    public Builder(int unused) {
      this();
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder myListDialogUseCaseModule(MyListDialogUseCaseModule myListDialogUseCaseModule) {
      this.myListDialogUseCaseModule = Preconditions.checkNotNull(myListDialogUseCaseModule);
      return this;
    }

    public Builder rentalDialogUseCaseModule(RentalDialogUseCaseModule rentalDialogUseCaseModule) {
      this.rentalDialogUseCaseModule = Preconditions.checkNotNull(rentalDialogUseCaseModule);
      return this;
    }

    public Builder searchDialogUseCaseModule(SearchDialogUseCaseModule searchDialogUseCaseModule) {
      this.searchDialogUseCaseModule = Preconditions.checkNotNull(searchDialogUseCaseModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // A module left unset is created here with its no-arg constructor, so callers only need to
      // pass modules they want to replace; every setter rejects null, so null can never reach this
      // point from them.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Of all the modules, only the application context module has no fallback, because it has no
      // no-arg default and must be supplied through applicationContextModule(...) before build().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (myListDialogUseCaseModule == null) {
        this.myListDialogUseCaseModule = new MyListDialogUseCaseModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (rentalDialogUseCaseModule == null) {
        this.rentalDialogUseCaseModule = new RentalDialogUseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (searchDialogUseCaseModule == null) {
        this.searchDialogUseCaseModule = new SearchDialogUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      // The argument order must match the SingletonCImpl constructor exactly, since several
      // modules would be swapped silently if two of the same shape were reordered.
      return new SingletonCImpl(apiModule, appModule, applicationContextModule, commonModule, myListDialogUseCaseModule, prefsModule, rentalDialogUseCaseModule, repositoryModule, searchDialogUseCaseModule, useCaseModule);
    }
  }

  /**
   * Component that lives as long as the activity's retained state, so it can outlast a single
   * activity instance such as across a rotation.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // The holder is passed to initialize but not stored or read there, so it only has to be
      // non-null for the builder check.
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance for this retained component: the first
      // get() creates it and later calls return the same object, even across threads.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder; the activity components it creates share this retained
      // component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider that picks what to create from a numeric id instead of one class per binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        // The id is fixed at 0, so get() always takes the first branch; a new id without a
        // matching case would reach the AssertionError.
        this.id = 0;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only if id is changed to a value with no case; it fails fast instead of
          // returning null for an unknown binding.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the saved-state holder required to create an ActivityRetainedCImpl.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    // Accessible entry point; the int argument is ignored.
    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int unused) {
      this(singletonCImpl);
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Refuses to build until savedStateHandleHolder(...) was called with a non-null holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-scoped component; the inject helpers below fill an activity's fields from singleton
   * providers.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * Returns the same instance it was given so calls can be chained; the result may be ignored.
     */
    @CanIgnoreReturnValue
    private AccountActivity injectAccountActivity2(AccountActivity instance) {
      // Every activity helper below starts with the same nine base-class fields in the same order,
      // then adds the fields of its own class; a new base field has to be added to each helper.
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      // Fields declared on AccountActivity itself are set after the base-class fields.
      AccountActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      AccountActivity_MembersInjector.injectMjDomains(instance, (MjDomains) singletonCImpl.providesMjDomainsProvider.get());
      AccountActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      AccountActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdsSettingsActivity injectAdsSettingsActivity2(AdsSettingsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookshelfActivity injectBookshelfActivity2(BookshelfActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      BookshelfActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      // The view model and its SanityCheckUseCase are new objects on every injection, so each
      // BookshelfActivity gets its own copy; only the SystemRepository inside comes from the
      // singleton provider.
      BookshelfActivity_MembersInjector.injectBookshelfViewModel(instance, new BookshelfViewModel(new SanityCheckUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get())));
      BookshelfActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookshelfComicsActivity injectBookshelfComicsActivity2(BookshelfComicsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      BookshelfComicsActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      // Unlike AccountActivity, no KpiLogger or MjDomains is injected here.
      BookshelfComicsActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ComicsCleanerActivity injectComicsCleanerActivity2(ComicsCleanerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      // ComicsCleanerActivity gets MjUtil in addition to the base-class fields and nothing else.
      ComicsCleanerActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }
  }
}
