package com.obtarel.mj;
import android.app.Service;
import com.obtarel.mj.fragments.AdSettingsFragment;
import com.obtarel.mj.fragments.BaseFragment_MembersInjector;
import com.obtarel.mj.fragments.BaseSettingsFragment_MembersInjector;
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment;
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment;
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment_MembersInjector;
import com.obtarel.mj.fragments.SettingsFragment;
import com.obtarel.mj.fragments.SettingsFragment_MembersInjector;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment_MembersInjector;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment_MembersInjector;
import com.obtarel.mj2.fcm.MyFirebaseMessagingService;
import com.obtarel.mj2.fcm.MyFirebaseMessagingService_MembersInjector;
import com.obtarel.mj2.home.HomeFragment;
import com.obtarel.mj2.home.HomeFragment_MembersInjector;
import com.obtarel.mj2.home.dialog.ReadAheadDialog;
import com.obtarel.mj2.home.dialog.ReadAheadDialog_MembersInjector;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment_MembersInjector;
import com.obtarel.mj2.mylist.MyListDialog;
import com.obtarel.mj2.mylist.MyListDialog_MembersInjector;
import com.obtarel.mj2.rental.RentalDialog;
import com.obtarel.mj2.rental.RentalDialog_MembersInjector;
import com.obtarel.mj2.search.SearchDialog;
import com.obtarel.mj2.search.SearchDialog_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Collects the Service that a ServiceC is built for. One builder holds at most one Service, and
   * a later service(...) call replaces an earlier one.
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    /**
     * Delegates to the private constructor. The int argument is not read, so any value gives the
     * same builder.
     */
    public ServiceCBuilder(SingletonCImpl impl, int i) {
      this(impl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null Service fails here with NullPointerException rather than later at build().
      // Returning this lets calls chain on the builder.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was never called, so a component cannot be
      // built without a Service. The ServiceCImpl made below takes only singletonCImpl, so it
      // draws every dependency from the singleton component's providers.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  /**
   * Service-level component. It has no state of its own beyond the parent singleton component, and
   * every value it injects comes from singletonCImpl.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    /**
     * Both fields are set in the order shown, each from a fresh get() on the singleton providers.
     * Whether the service gets the same instances as other classes depends on how those providers
     * are scoped. The instance is returned only for chaining, which the annotation lets callers
     * ignore.
     */
    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectPostApi(instance, singletonCImpl.providePostApiProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-level component. It holds its parent components, but every injection shown here reads
   * only from singletonCImpl's providers.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * All three parents are stored as given, and none is checked for null.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Each public inject method below forwards to a private helper of the same name ending in 2.
     * The helper performs the field writes and returns the instance.
     */
    @Override
    public void injectAdSettingsFragment(AdSettingsFragment adSettingsFragment) {
      injectAdSettingsFragment2(adSettingsFragment);
    }

    @Override
    public void injectIndiesViewerVerticalFragment(
        IndiesViewerVerticalFragment indiesViewerVerticalFragment) {
      injectIndiesViewerVerticalFragment2(indiesViewerVerticalFragment);
    }

    @Override
    public void injectIndiesViewerHorizontalFragment(
        IndiesViewerHorizontalFragment indiesViewerHorizontalFragment) {
      injectIndiesViewerHorizontalFragment2(indiesViewerHorizontalFragment);
    }

    @Override
    public void injectLandscapeComicsViewerFragment(
        LandscapeComicsViewerFragment landscapeComicsViewerFragment) {
      injectLandscapeComicsViewerFragment2(landscapeComicsViewerFragment);
    }

    @Override
    public void injectReadAheadDialog(ReadAheadDialog readAheadDialog) {
      injectReadAheadDialog2(readAheadDialog);
    }

    @Override
    public void injectSearchDialog(SearchDialog searchDialog) {
      injectSearchDialog2(searchDialog);
    }

    @Override
    public void injectEpisodeListFragment(EpisodeListFragment episodeListFragment) {
      injectEpisodeListFragment2(episodeListFragment);
    }

    @Override
    public void injectEpisodeListDetailsFragment(
        EpisodeListDetailsFragment episodeListDetailsFragment) {
      injectEpisodeListDetailsFragment2(episodeListDetailsFragment);
    }

    @Override
    public void injectPortraitComicsViewerFragment(
        PortraitComicsViewerFragment portraitComicsViewerFragment) {
      injectPortraitComicsViewerFragment2(portraitComicsViewerFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectMyListDialog(MyListDialog myListDialog) {
      injectMyListDialog2(myListDialog);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectRentalDialog(RentalDialog rentalDialog) {
      injectRentalDialog2(rentalDialog);
    }

    @Override
    public void injectFeaturedDetailsFragment(FeaturedDetailsFragment featuredDetailsFragment) {
      injectFeaturedDetailsFragment2(featuredDetailsFragment);
    }

    /**
     * AdSettingsFragment and SettingsFragment get the same six BaseSettingsFragment fields in the
     * same order. Keep the two lists matched when a base field is added.
     */
    @CanIgnoreReturnValue
    private AdSettingsFragment injectAdSettingsFragment2(AdSettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseSettingsFragment_MembersInjector.injectApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseSettingsFragment_MembersInjector.injectNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * The two indies viewers take exactly the eleven BaseFragment fields and nothing
     * subclass-specific. Adding a field to BaseFragment means adding it to every fragment list
     * that begins with these calls, including the comics viewers.
     */
    @CanIgnoreReturnValue
    private IndiesViewerVerticalFragment injectIndiesViewerVerticalFragment2(
        IndiesViewerVerticalFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Same field set and order as the vertical indies viewer.
     */
    @CanIgnoreReturnValue
    private IndiesViewerHorizontalFragment injectIndiesViewerHorizontalFragment2(
        IndiesViewerHorizontalFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * This fragment gets the full BaseFragment field set and also the mjUtil field through
     * PortraitComicsViewerFragment's injector. That call compiles only because this fragment is
     * accepted where a PortraitComicsViewerFragment is expected. Base fields are all set before
     * mjUtil.
     */
    @CanIgnoreReturnValue
    private LandscapeComicsViewerFragment injectLandscapeComicsViewerFragment2(
        LandscapeComicsViewerFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      // Uses the portrait viewer's injector, so this fragment receives mjUtil exactly as the
      // portrait viewer does.
      PortraitComicsViewerFragment_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * ReadAheadDialog is the only dialog here that takes the database and prefs.
     */
    @CanIgnoreReturnValue
    private ReadAheadDialog injectReadAheadDialog2(ReadAheadDialog instance) {
      ReadAheadDialog_MembersInjector.injectDb(instance, singletonCImpl.provideMjDbProvider.get());
      ReadAheadDialog_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      ReadAheadDialog_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * SearchDialog takes the same logging and debug-settings fields as the episode list fragments,
     * but not remoteConfig.
     */
    @CanIgnoreReturnValue
    private SearchDialog injectSearchDialog2(SearchDialog instance) {
      SearchDialog_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      SearchDialog_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      SearchDialog_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      SearchDialog_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * EpisodeListFragment and EpisodeListDetailsFragment take identical fields, with remoteConfig
     * only in these two lists.
     */
    @CanIgnoreReturnValue
    private EpisodeListFragment injectEpisodeListFragment2(EpisodeListFragment instance) {
      EpisodeListFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      EpisodeListFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      EpisodeListFragment_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      EpisodeListFragment_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      EpisodeListFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.providesRemoteConfigProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EpisodeListDetailsFragment injectEpisodeListDetailsFragment2(
        EpisodeListDetailsFragment instance) {
      EpisodeListDetailsFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectRemoteConfig(instance, singletonCImpl.providesRemoteConfigProvider.get());
      return instance;
    }

    /**
     * Base fields come first and mjUtil last, the same order used for the landscape viewer.
     */
    @CanIgnoreReturnValue
    private PortraitComicsViewerFragment injectPortraitComicsViewerFragment2(
        PortraitComicsViewerFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      PortraitComicsViewerFragment_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * The six shared BaseSettingsFragment fields are set before the three
     * SettingsFragment-specific ones. A subclass field therefore never appears on an instance
     * whose base fields are still unset.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseSettingsFragment_MembersInjector.injectApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseSettingsFragment_MembersInjector.injectNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      SettingsFragment_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
      SettingsFragment_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      SettingsFragment_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * Only this dialog takes myListSharedPrefs. Its other three fields are loggers and analytics.
     */
    @CanIgnoreReturnValue
    private MyListDialog injectMyListDialog2(MyListDialog instance) {
      MyListDialog_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      MyListDialog_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      MyListDialog_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      MyListDialog_MembersInjector.injectMyListSharedPrefs(instance, singletonCImpl.providesMyListSharedPrefsProvider.get());
      return instance;
    }

    /**
     * HomeFragment and FeaturedDetailsFragment take the same four fields. These two are the only
     * ones here given firebaseLogger instead of a FirebaseAnalytics instance.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      HomeFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      HomeFragment_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      HomeFragment_MembersInjector.injectFirebaseLogger(instance, singletonCImpl.providesFirebaseLoggerProvider.get());
      return instance;
    }

    /**
     * Only RentalDialog takes mjDomains. It is set before the logging fields.
     */
    @CanIgnoreReturnValue
    private RentalDialog injectRentalDialog2(RentalDialog instance) {
      RentalDialog_MembersInjector.injectMjDomains(instance, singletonCImpl.providesMjDomainsProvider.get());
      RentalDialog_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      RentalDialog_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      RentalDialog_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedDetailsFragment injectFeaturedDetailsFragment2(FeaturedDetailsFragment instance) {
      FeaturedDetailsFragment_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectFirebaseLogger(instance, singletonCImpl.providesFirebaseLoggerProvider.get());
      return instance;
    }
  }
}
