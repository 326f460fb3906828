/*
 * Wires the home screen's dependencies through Dagger. Builder needs both a HomeModule and an
 * AppComponent before build, and HomeComponentImpl keeps the AppComponent to pull most objects
 * from its expose methods each time they are needed. initialize then chains providers: adapters
 * for the system and user repositories and the KPI logger feed the selected-tab use case, these
 * feed the launch-log use case, and that feeds the HomeViewModel provider. inject(HomeActivity)
 * fills the activity's fields and builds a fresh presenter and fresh use cases on each call. The
 * HomeContract.View comes from a single cached provider per component.
 */
package com.obtarel.mj2.home;

import com.obtarel.mj.AppComponent;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj2.home.home.CheckDiskUsageUseCase;
import com.obtarel.mj2.home.home.CleanDiskUseCase;
import com.obtarel.mj2.home.home.DeleteObsoleteDataUseCase;
import com.obtarel.mj2.home.home.FetchSelectedTabUseCase_Factory;
import com.obtarel.mj2.home.home.OnAppUpdateUseCase;
import com.obtarel.mj2.home.home.SendLaunchLogsUseCase_Factory;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.util.ViewModelFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerHomeComponent {
  /**
   * No instances are made; builder is the only entry point.
   */
  private DaggerHomeComponent() {
    
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    private HomeModule homeModule;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    public Builder homeModule(HomeModule homeModule) {
      // checkNotNull throws at the setter call for a null argument, so a bad value fails here
      // rather than later inside build.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    public HomeComponent build() {
      // Each requirement check throws an IllegalStateException naming the class if its setter was
      // never called, so both setters must run before build.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeComponentImpl(homeModule, appComponent);
    }
  }
  
  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponentImpl = this;
    
    /**
     * Assigned in initialize from the constructor; all provider fields are null until then.
     */
    Provider<SystemRepository> exposeSystemRepositoryProvider;
    
    Provider<KpiLogger> exposeKpiLoggerProvider;
    
    Provider<UserRepository> exposeUserRepositoryProvider;
    
    Provider fetchSelectedTabUseCaseProvider;
    
    Provider<HomeContract.View> provideHomeContractViewProvider;
    
    Provider sendLaunchLogsUseCaseProvider;
    
    Provider<HomeViewModel> homeViewModelProvider;
    
    private final AppComponent appComponent;
    
    HomeComponentImpl(HomeModule homeModuleParam, AppComponent appComponentParam) {
      
      // Stored before initialize runs so the per-call factory methods below can reach the
      // AppComponent.
      this.appComponent = appComponentParam;
      initialize(homeModuleParam, appComponentParam);
    }
    
    ViewModelFactory<HomeViewModel> viewModelFactoryOfHomeViewModel() {
      // Each call wraps the same homeViewModelProvider in a new ViewModelFactory.
      return new ViewModelFactory<HomeViewModel>((Provider) homeViewModelProvider);
    }
    
    OnAppUpdateUseCase onAppUpdateUseCase() {
      // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null
      // from an expose method; a new use case is built on every call.
      return new OnAppUpdateUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjUtil()), Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
    }
    
    CleanDiskUseCase cleanDiskUseCase() {
      return new CleanDiskUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()), Preconditions.checkNotNullFromComponent(appComponent.exposeAppContext()));
    }
    
    CheckDiskUsageUseCase checkDiskUsageUseCase() {
      return new CheckDiskUsageUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()));
    }
    
    HomePresenter homePresenter() {
      // A new presenter is made per call, but the view comes from the cached provider, so every
      // presenter from this component gets the same view instance.
      return new HomePresenter((HomeContract.View) provideHomeContractViewProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposePostApi()), Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()), Preconditions.checkNotNullFromComponent(appComponent.exposeJsonUtil()), Preconditions.checkNotNullFromComponent(appComponent.exposeAppContext()), Preconditions.checkNotNullFromComponent(appComponent.exposeOkHttpClient()), onAppUpdateUseCase(), cleanDiskUseCase(), checkDiskUsageUseCase(), Preconditions.checkNotNullFromComponent(appComponent.exposeReproLogger()));
    }
    
    DeleteObsoleteDataUseCase deleteObsoleteDataUseCase() {
      return new DeleteObsoleteDataUseCase(Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()), Preconditions.checkNotNullFromComponent(appComponent.exposeFileUtil()), Preconditions.checkNotNullFromComponent(appComponent.exposeAppContext()));
    }
    
    private void initialize(final HomeModule homeModuleParam,
        final AppComponent appComponentParam) {
      // Order matters: each provider must be assigned before a factory that captures it is
      // created, since the factories hold the provider objects themselves, not values.
      this.exposeSystemRepositoryProvider = new ExposeSystemRepositoryProvider(appComponentParam);
      this.exposeUserRepositoryProvider = new ExposeUserRepositoryProvider(appComponentParam);
      this.exposeKpiLoggerProvider = new ExposeKpiLoggerProvider(appComponentParam);
      this.fetchSelectedTabUseCaseProvider = FetchSelectedTabUseCase_Factory.create(exposeSystemRepositoryProvider);
      // The same system repository provider instance is shared with the selected-tab factory, and
      // that factory is passed in directly as a provider.
      this.sendLaunchLogsUseCaseProvider = SendLaunchLogsUseCase_Factory.create(exposeSystemRepositoryProvider, exposeUserRepositoryProvider, exposeKpiLoggerProvider, (FetchSelectedTabUseCase_Factory) fetchSelectedTabUseCaseProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(sendLaunchLogsUseCaseProvider);
      // DoubleCheck caches the result: the first get calls the module's provide method, and later
      // gets return that same object, guarded by double-checked locking.
      this.provideHomeContractViewProvider = DoubleCheck.provider(HomeModule_ProvideHomeContractViewFactory.create(homeModuleParam));
    }
    
    @Override
    public void inject(HomeActivity target) {
      // The returned instance is not needed here, since injection changes the target in place.
      injectHomeActivity(target);
    }
    
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Building the presenter here resolves the cached HomeContract.View provider for the first
      // time, if nothing has yet.
      HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfHomeViewModel());
      HomeActivity_MembersInjector.injectHomePresenter(instance, homePresenter());
      HomeActivity_MembersInjector.injectDb(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeMjDb()));
      HomeActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeSharedPreferences()));
      HomeActivity_MembersInjector.injectKpiLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeKpiLogger()));
      HomeActivity_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeFirebaseAnalytics()));
      HomeActivity_MembersInjector.injectReproLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeReproLogger()));
      HomeActivity_MembersInjector.injectPostApi(instance, Preconditions.checkNotNullFromComponent(appComponent.exposePostApi()));
      HomeActivity_MembersInjector.injectMjUtil(instance, Preconditions.checkNotNullFromComponent(appComponent.exposeMjUtil()));
      // Takes no dependencies, so a new instance is made directly for each injection.
      HomeActivity_MembersInjector.injectProcessMjSchemeIntentUseCase(instance, new ProcessMjSchemeIntentUseCase());
      HomeActivity_MembersInjector.injectDeleteObsoleteDataUseCase(instance, deleteObsoleteDataUseCase());
      return instance;
    }
    
    /**
     * Adapts an AppComponent method to a Provider so the factories can fetch the repository
     * lazily; each get calls the AppComponent again and caches nothing.
     */
    private static final class ExposeSystemRepositoryProvider implements Provider<SystemRepository> {
      private final AppComponent appComponent;
      
      ExposeSystemRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }
      
      @Override
      public SystemRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.exposeSystemRepository());
      }
    }
    
    private static final class ExposeUserRepositoryProvider implements Provider<UserRepository> {
      private final AppComponent appComponent;
      
      ExposeUserRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }
      
      @Override
      public UserRepository get() {
        // Null from the AppComponent surfaces here as a NullPointerException at the moment a
        // factory asks for the value.
        return Preconditions.checkNotNullFromComponent(appComponent.exposeUserRepository());
      }
    }
    
    private static final class ExposeKpiLoggerProvider implements Provider<KpiLogger> {
      private final AppComponent appComponent;
      
      ExposeKpiLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }
      
      @Override
      public KpiLogger get() {
        // The KPI logger is also fetched straight from the AppComponent during injection; this
        // adapter serves only the launch-log factory.
        return Preconditions.checkNotNullFromComponent(appComponent.exposeKpiLogger());
      }
    }
  }
}
