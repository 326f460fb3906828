// Stand-in for the AppLovin MAX SDK (not served here): the SDK's core object behind AppLovinSdk,
// holding its settings and the configuration it was initialised with.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

public final class SdkInstance {

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkInitializationConfiguration configuration;

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public synchronized void initialize(AppLovinSdkInitializationConfiguration configuration) {
        this.configuration = configuration;
    }

    public synchronized boolean isInitialized() {
        return configuration != null;
    }
}
