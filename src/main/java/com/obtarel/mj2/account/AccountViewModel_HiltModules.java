/*
 * Groups two Dagger modules that register AccountViewModel with Hilt's ViewModel support.
 * BindsModule, in the ViewModel component, puts the injected AccountViewModel into a map as a
 * ViewModel under its class key. KeyModule, in the activity-retained component, adds the same key
 * to a key set with the value true.
 */
package com.obtarel.mj2.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AccountViewModel.class
)
public final class AccountViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules and is never
   * instantiated.
   */
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds an existing binding instead of running code: the AccountViewModel passed in is exposed
     * under the ViewModel type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountViewModel.class)
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
