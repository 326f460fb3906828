// Stand-in for the AppLovin MAX SDK (ads are not served or shown here): one SDK object per
// process that takes its settings and initialisation configuration and reports when it is ready.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.impl.sdk.SdkInstance;

public final class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private final SdkInstance core;

    private AppLovinSdk(Context context) {
        core = new SdkInstance();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return core.getSettings();
    }

    /**
     * Keeps the configuration and tells the listener on the main thread, once the SDK is ready.
     */
    public void initialize(AppLovinSdkInitializationConfiguration configuration,
                           SdkInitializationListener listener) {
        // The listener is posted as soon as core.initialize returns, and its configuration carries
        // only the SDK key, without the values the SDK's configuration reports, such as the
        // country code.
        core.initialize(configuration);
        Log.d("AppLovinSdk", "initialized with mediation provider " + configuration.getMediationProvider());
        final AppLovinSdkConfiguration sdkConfiguration = new AppLovinSdkConfiguration(configuration.getSdkKey());
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(sdkConfiguration));
        }
    }

    /**
     * The mediation debugger lists mediated networks; this stand-in mediates none, so it only logs.
     */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger: no mediated networks, sdk key "
                + (core.isInitialized() ? "set" : "not set"));
    }
}
