/*
 * openCustomTab asks CustomTabsClient for a browser package supporting Custom Tabs and either pins
 * the intent to it or calls the fallback. Instances hold a session used to warm up urls and a
 * connection callback that is only stored and returned here.
 */
package com.obtarel.mj.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

/**
 * Opens pages in a Custom Tab when a browser offers them, else hands the page to a fallback.
 */
public class CustomTabActivityHelper {
    private CustomTabsSession customTabsSession;
    private ConnectionCallback connectionCallback;

    /**
     * Opens uri with customTabsIntent in the browser that supports Custom Tabs; without one, fallback
     * opens it (when given).
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabFallback fallback) {
        // Passing null as the preferred packages lets the library choose among installed browsers;
        // null comes back when none supports Custom Tabs.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // Without a fallback the page is silently not opened.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Setting the package makes launchUrl open that browser instead of showing a chooser
            // or the default handler.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public ConnectionCallback getConnectionCallback() {
        return connectionCallback;
    }

    /**
     * Tells the browser that uri may be opened soon; false while no Custom Tabs session is bound.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (customTabsSession == null) {
            return false;
        }
        return customTabsSession.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    /** Connection state of the Custom Tabs service. */
    public interface ConnectionCallback {
        void onCustomTabsConnected();

        void onCustomTabsDisconnected();
    }

    /** Opens the page some other way when no browser supports Custom Tabs. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
