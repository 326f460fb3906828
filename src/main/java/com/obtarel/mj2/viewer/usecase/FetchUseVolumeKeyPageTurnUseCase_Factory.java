/*
 * Supplies FetchUseVolumeKeyPageTurnUseCase objects over UiSharedPrefs. create wraps the provider,
 * and each get resolves it and builds a new use case through newInstance.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.data.prefs.UiSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchUseVolumeKeyPageTurnUseCase_Factory implements Factory<FetchUseVolumeKeyPageTurnUseCase> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private FetchUseVolumeKeyPageTurnUseCase_Factory(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public FetchUseVolumeKeyPageTurnUseCase get() {
    return newInstance(uiSharedPrefsProvider.get());
  }

  // The constructor is private, so this is the only way to obtain the factory. The provider is
  // stored as given and is not resolved until get is called.
  public static FetchUseVolumeKeyPageTurnUseCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new FetchUseVolumeKeyPageTurnUseCase_Factory(uiSharedPrefsProvider);
  }

  public static FetchUseVolumeKeyPageTurnUseCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new FetchUseVolumeKeyPageTurnUseCase(uiSharedPrefs);
  }
}
