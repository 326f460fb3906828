/*
 * Supplies SetUseVolumeKeyPageTurnUseCase objects built on UiSharedPrefs. create stores the
 * provider, and each get resolves it and passes the result to newInstance, so every call returns a
 * new use case.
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
public final class SetUseVolumeKeyPageTurnUseCase_Factory implements Factory<SetUseVolumeKeyPageTurnUseCase> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private SetUseVolumeKeyPageTurnUseCase_Factory(Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public SetUseVolumeKeyPageTurnUseCase get() {
    return newInstance(uiSharedPrefsProvider.get());
  }

  // The private constructor makes this the only entry point. The provider is stored without a
  // check and is first used by get.
  public static SetUseVolumeKeyPageTurnUseCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new SetUseVolumeKeyPageTurnUseCase_Factory(uiSharedPrefsProvider);
  }

  public static SetUseVolumeKeyPageTurnUseCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new SetUseVolumeKeyPageTurnUseCase(uiSharedPrefs);
  }
}
