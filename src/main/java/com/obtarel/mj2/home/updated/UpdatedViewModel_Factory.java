/*
 * Builds UpdatedViewModel objects from a MagazineRepository provider and a SystemSharedPrefs
 * provider. create stores both providers; get reads one value from each and hands them to
 * newInstance, which calls the view model constructor. UpdatedViewModel_HiltModules binds the view
 * model into the view model map, keyed by its class.
 */
package com.obtarel.mj2.home.updated;

import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.repository.MagazineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatedViewModel_Factory implements Factory<UpdatedViewModel> {
  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  private UpdatedViewModel_Factory(Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
  }

  @Override
  public UpdatedViewModel get() {
    // Repository first, prefs second, matching the constructor; each call builds a new view model.
    return newInstance(magazineRepositoryProvider.get(), systemSharedPrefsProvider.get());
  }

  public static UpdatedViewModel_Factory create(
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    return new UpdatedViewModel_Factory(magazineRepositoryProvider, systemSharedPrefsProvider);
  }

  /**
   * Static so callers holding a repository and prefs can build the view model without going
   * through providers.
   */
  public static UpdatedViewModel newInstance(MagazineRepository magazineRepository,
      SystemSharedPrefs systemSharedPrefs) {
    return new UpdatedViewModel(magazineRepository, systemSharedPrefs);
  }
}
