// Stand-in for the AppLovin MAX SDK (not served here): the settings the app applies before start.
package com.applovin.sdk;

public final class AppLovinSdkSettings {

    private boolean muted;
    private boolean creativeDebuggerEnabled = true;

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }
}
