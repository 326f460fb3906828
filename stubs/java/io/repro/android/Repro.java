// Stand-in for the Repro SDK facade (io.repro:repro-android-sdk is not served here; only Repro
// internals are in the project tree). It keeps what the app hands it - the user id, user profile,
// push registration id and tracked events - in memory for this process, and logs each call at
// or above the log level set with setLogLevel; there is no Repro server to upload them to.
package io.repro.android;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.PurchaseProperties;
import io.repro.android.tracking.SearchProperties;
import io.repro.android.tracking.ViewContentProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Repro {

    private static final String TAG = "Repro";
    private static final int MAX_EVENTS = 1000;

    private static final Map<String, Object> userProfile = new LinkedHashMap<>();
    private static final List<String> events = new ArrayList<>();
    private static String token;
    /** The app set up with Repro, read by the SDK internals through Utils.getApplication(). */
    static Application application;
    private static String userId;
    private static String pushRegistrationId;
    private static boolean pushEnabled;
    private static boolean inAppMessagesOnForeground = true;
    private static int logLevel = Log.INFO;

    private Repro() {
    }

    public static synchronized void setup(Application application, String sdkToken) {
        token = sdkToken;
        Repro.application = application;
        log(Log.INFO, "setup for " + application.getPackageName());
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized void enablePushNotification() {
        pushEnabled = true;
        log(Log.DEBUG, "push notification enabled");
    }

    public static synchronized void setPushRegistrationID(String id) {
        pushRegistrationId = id;
        log(Log.DEBUG, "push registration id " + id + (pushEnabled ? "" : " (push not enabled)"));
    }

    public static synchronized void disableInAppMessagesOnForegroundTransition() {
        inAppMessagesOnForeground = false;
    }

    /** In-app messages would be shown over this activity; this stand-in has none to show. */
    public static synchronized void enableInAppMessagesOnForegroundTransition(Activity activity) {
        inAppMessagesOnForeground = true;
        log(Log.DEBUG, "in-app messages on foreground for " + activity.getClass().getSimpleName());
    }

    public static synchronized void setUserID(String id) {
        userId = id;
        log(Log.DEBUG, "user id " + id);
    }

    public static void setStringUserProfile(String key, String value) {
        putProfile(key, value);
    }

    public static void setIntUserProfile(String key, int value) {
        putProfile(key, value);
    }

    public static void setDateUserProfile(String key, Date value) {
        putProfile(key, value);
    }

    public static void track(String name) {
        record(name, null);
    }

    public static void track(String name, Map<String, Object> properties) {
        record(name, properties);
    }

    /**
     * The properties argument is ignored and only the event name is stored, unlike the Repro SDK,
     * which sends the given properties with the event.
     */
    public static void trackAddToWishlist(AddToWishlistProperties properties) {
        record("___add_to_wishlist", null);
    }

    /**
     * Only the content id, value and currency are kept. The properties argument is ignored, unlike
     * the Repro SDK, which sends it with the purchase.
     */
    public static void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("content_id", contentId);
        map.put("value", value);
        map.put("currency", currency);
        record("___purchase", map);
    }

    /**
     * The properties argument is ignored and only the event name is stored, unlike the Repro SDK,
     * which sends the search properties with the event.
     */
    public static void trackSearch(SearchProperties properties) {
        record("___search", null);
    }

    /**
     * Only the content id is kept. The properties argument is ignored, unlike the Repro SDK, which
     * sends it with the event.
     */
    public static void trackViewContent(String contentId, ViewContentProperties properties) {
        record("___view_content", Collections.singletonMap("content_id", contentId));
    }

    /** The events tracked in this process so far, oldest first; for tests to read. */
    public static synchronized List<String> trackedEvents() {
        return new ArrayList<>(events);
    }

    private static synchronized void putProfile(String key, Object value) {
        userProfile.put(key, value);
        log(Log.DEBUG, "user profile " + key + "=" + value);
    }

    private static synchronized void record(String name, Map<String, Object> properties) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("An event needs a name");
        }
        String event = properties == null ? name : name + " " + properties;
        if (events.size() == MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
        log(Log.DEBUG, "track " + event + (userId != null ? " for " + userId : ""));
    }

    private static void log(int level, String message) {
        if (level >= logLevel) {
            Log.println(level, TAG, message);
        }
    }
}
