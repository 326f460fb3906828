// Stand-in for the AppLovin MAX SDK (not served here): what an initialised SDK reports back.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {

    private final String sdkKey;

    AppLovinSdkConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{sdkKey=" + sdkKey + "}";
    }
}
