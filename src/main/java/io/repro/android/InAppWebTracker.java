/*
 * Intercepts page loads from an HTML in-app message's WebView and turns them into SDK calls,
 * callbacks or external launches. A URL with the repro scheme is dispatched by its host (clickCta,
 * track, closeDialog, setUserProfile). Its path segments pick the standard or custom variant, and
 * its "data" query parameter is parsed as a JSON object. A URL matching the stored universal-link
 * pattern goes to the registered open-URL callback, and any other URL is opened as an ACTION_VIEW
 * intent from the hosting fragment. The shared flag mIsTappedButton is set from the fragment's
 * close or CTA result and then blocks further SDK hosts, so a quick second tap does nothing.
 * Dispatch is synchronized so that flag is read and written one call at a time.
 */
package io.repro.android;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.utils.Logger;

import io.repro.android.message.HtmlMessageFragment;
import io.repro.android.message.data.ForwarderApi;
import io.repro.android.message.data.SilverEggIntegration;
import io.repro.android.message.model.InAppMessage;
import io.repro.android.tracking.AddPaymentInfoProperties;
import io.repro.android.tracking.AddToCartProperties;
import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.CompleteRegistrationProperties;
import io.repro.android.tracking.InitiateCheckoutProperties;
import io.repro.android.tracking.LeadProperties;
import io.repro.android.tracking.PurchaseProperties;
import io.repro.android.tracking.SearchProperties;
import io.repro.android.tracking.ShareProperties;
import io.repro.android.tracking.ViewContentProperties;
import io.repro.android.user.UserProfileGender;
import io.repro.android.user.UserProfilePrefecture;
import io.repro.android.util.JSONUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for handling call by html in app. This class verifies if URL string received
 * from WebView is Repro one or not, and then handles action request.
 */
public class InAppWebTracker extends WebViewClient {

    private static final String REPRO_SCHEME = "repro";

    /**
     * Hosting fragment: closes the dialog, performs CTA actions and starts activities for
     * non-repro URLs.
     */
    private final HtmlMessageFragment mFragment;

    private final InAppMessage mInAppMessage;

    /**
     * Handed unchanged to every forwarder API task queued from a CTA tap.
     */
    private final String mSilverEggCookie;

    /**
     * Once true, every later request for one of the four SDK hosts is ignored. It takes the
     * boolean returned by the fragment's closeDialog or performAction, so a close that reports
     * false leaves taps enabled. Any exception during dispatch resets it to false.
     */
    private boolean mIsTappedButton = false;

    /**
     * All three references are kept for the tracker's lifetime; the cookie may be passed through
     * as given, including null.
     */
    public InAppWebTracker(HtmlMessageFragment fragment, InAppMessage inAppMessage, String silverEggCookie) {
        this.mFragment = fragment;
        mInAppMessage = inAppMessage;
        mSilverEggCookie = silverEggCookie;
    }

    /**
     * getString throws when either key is missing, so both must be present before a task is
     * queued. On failure nothing is enqueued and the error goes to Assert rather than being
     * rethrown.
     */
    private void callForwarderApi(JSONObject jsonData) {
        String silverEggProd = null;
        String silverEggCref = null;
        try {
            silverEggProd = jsonData.getString("silverEggProd");
            silverEggCref = jsonData.getString("silverEggCref");
            ForwarderApi.enqueueForwarderApiTask(mInAppMessage, silverEggProd, silverEggCref, mSilverEggCookie);
        } catch (JSONException e) {
            Assert.assertFailed("InAppWebTracker: Could not get silverEggProd or silverEggCref.", e);
        }
    }

    /**
     * Returns the fragment's result, which callSDKMethod stores as the tap guard. Recommendation
     * parameters are handled first, so their forwarder task is queued even when the CTA number
     * later proves invalid and the dialog is simply closed.
     */
    private boolean clickCta(JSONObject jsonData) {
        if (SilverEggIntegration.isSilverEggParameters(jsonData)) {
            // Call Forwarder API if silver egg recommendation flag exists.
            if (SilverEggIntegration.hasValidSilverEggParameters(jsonData)) {
                callForwarderApi(jsonData);
            } else {
                // Invalid recommendation parameters are only logged; processing still continues to
                // the CTA number below.
                Log.e("HTML InApp: Received invalid parameters for Silver Egg recommendation. data=" + jsonData.toString());
            }
        }

        // Support html in app dismiss action.
        int ctaNumber = jsonData.optInt("ctaNumber", -1);
        // optInt returns -1 for a missing or non-numeric ctaNumber. With recommendation parameters
        // present this counts as a normal close (true); otherwise it is logged and closed with
        // false.
        if (ctaNumber == -1) {
            if (SilverEggIntegration.isSilverEggParameters(jsonData)) {
                return mFragment.closeDialog(true);
            }
            Log.e("HTML InApp: Received invalid CTA number. data=" + jsonData.toString());
            return mFragment.closeDialog(false);
        }

        // Support cta1 and cta2 but log an error and close when other cta is tapped.
        if (!(ctaNumber == 1 || ctaNumber == 2)) {
            // For example, ctaNumber 3 or 0 lands here and closes the dialog instead of running an
            // action.
            Log.e("HTML InApp: Received invalid CTA number. data=" + jsonData.toString());
            return mFragment.closeDialog(false);
        }

        Log.d("HTML InApp: CTA " + ctaNumber + " button tapped.");
        // CTA numbers are 1-based in the page and 0-based for the fragment: ctaNumber 2 becomes
        // performAction(1).
        return mFragment.performAction(ctaNumber - 1);
    }

    private boolean isReproScheme(Uri uri) {
        // getScheme() returns null for a URI without a scheme; calling equals on the constant then
        // yields false instead of throwing.
        return REPRO_SCHEME.equals(uri.getScheme());
    }

    private boolean isSDKMethod(@NonNull String host) {
        // Only these exact host strings are subject to the double-tap guard; the list is rebuilt
        // on every call.
        final List<String> methodList = Arrays.asList("closeDialog", "clickCta", "setUserProfile", "track");
        return methodList.contains(host);
    }

    /**
     * Returns without doing anything for a null intent. Otherwise it calls startActivity directly,
     * so an ActivityNotFoundException reaches the caller, where shouldOverrideUrlLoading catches
     * it.
     */
    public static void safedk_Fragment_startActivity_8f6fc823412b34e0e98859b54c6fab97(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    /**
     * Requires a key, and "value" is read as text only for log messages. Each numeric branch uses
     * its type's MIN_VALUE as the missing-or-unconvertible sentinel, so an input equal to that
     * sentinel is also reported as invalid. Returns true only after the matching setter has run.
     */
    private boolean setCustomUserProfile(String type, JSONObject jsonData) {
        String key = jsonData.optString("key", null);
        String value = jsonData.optString("value", "");
        if (key == null) {
            Log.w("setCustomUserProfile/" + type + ": the key was given null");
            return false;
        }

        switch (type) {
            case "double": {
                // optDouble accepts numbers and numeric strings: "3.5" gives 3.5, while "abc"
                // gives the sentinel and the call returns false.
                double v = jsonData.optDouble("value", Double.MIN_VALUE);
                if (v == Double.MIN_VALUE) {
                    Log.w("setCustomUserProfile/double: invalid value " + value);
                    return false;
                }
                Repro.setDoubleUserProfile(key, v);
                break;
            }
            case "int": {
                // optInt truncates fractional numbers, so 7.9 becomes 7.
                int v = jsonData.optInt("value", Integer.MIN_VALUE);
                if (v == Integer.MIN_VALUE) {
                    Log.w("setCustomUserProfile/int: invalid value " + value);
                    return false;
                }
                // Re-reads the value with the no-default overload; because v already passed the
                // sentinel check, this yields the same number as v.
                Repro.setIntUserProfile(key, jsonData.optInt("value"));
                break;
            }
            case "date": {
                // The value is milliseconds since the epoch; for example, 86400000 becomes a Date
                // one day after the epoch.
                long l = jsonData.optLong("value", Long.MIN_VALUE);
                if (l == Long.MIN_VALUE) {
                    Log.w("setCustomUserProfile/date: invalid value " + value);
                    return false;
                }
                Repro.setDateUserProfile(key, new Date(l));
                break;
            }
            case "string": {
                String v = jsonData.optString("value", null);
                // isNull rejects an explicit JSON null as well as a missing key, so neither
                // reaches the string setter.
                if (jsonData.isNull("value") || v == null) {
                    Log.w("setCustomUserProfile/string: key or value was given null");
                    return false;
                }
                Repro.setStringUserProfile(key, v);
                break;
            }
            default: {
                Log.w("setCustomUserProfile: invalid type specified " + type);
                return false;
            }
        }
        return true;
    }

    private boolean setStandardUserProfile(String type, JSONObject jsonData) {
        // Defaults to "" when absent; used as the email address and in warning text for the other
        // types.
        String value = jsonData.optString("value", "");
        switch (type) {
            case "EmailAddress":
                // Only emptiness is checked; any non-empty text is passed on as the email address.
                if (value.isEmpty()) {
                    Log.w("setStandardUserProfile/EmailAddress: invalid value");
                    return false;
                }
                Repro.setUserEmailAddress(value);
                break;
            case "Age":
                int age = jsonData.optInt("value", Integer.MIN_VALUE);
                if (age == Integer.MIN_VALUE) {
                    Log.w("setStandardUserProfile/Age: invalid value " + value);
                    return false;
                }
                Repro.setUserAge(age);
                break;
            case "Prefecture":
                // Prefecture and Gender each need two checks: the value must convert to an int,
                // and fromInt must map that code to a known constant (null otherwise).
                int p = jsonData.optInt("value", Integer.MIN_VALUE);
                if (p == Integer.MIN_VALUE) {
                    Log.w("setStandardUserProfile/Prefecture: invalid value " + value);
                    return false;
                }
                UserProfilePrefecture prefecture = UserProfilePrefecture.fromInt(p);
                if (prefecture == null) {
                    Log.w("setStandardUserProfile/Prefecture: invalid value " + value);
                    return false;
                }
                Repro.setUserResidencePrefecture(prefecture);
                break;
            case "DateOfBirth":
                // Interpreted as epoch milliseconds, the same format as the custom date type.
                long b = jsonData.optLong("value", Long.MIN_VALUE);
                if (b == Long.MIN_VALUE) {
                    Log.w("setStandardUserProfile/DateOfBirth: invalid date value " + value);
                    return false;
                }
                Repro.setUserDateOfBirth(new Date(b));
                break;
            case "Gender":
                int g = jsonData.optInt("value", Integer.MIN_VALUE);
                if (g == Integer.MIN_VALUE) {
                    Log.w("setStandardUserProfile/Gender: invalid value " + value);
                    return false;
                }
                UserProfileGender gender = UserProfileGender.fromInt(g);
                if (gender == null) {
                    Log.w("setStandardUserProfile/Gender: invalid value " + value);
                    return false;
                }
                Repro.setUserGender(gender);
                break;
            default: {
                Log.w("setStandardUserProfile: invalid type specified " + type);
                return false;
            }
        }
        return true;
    }

    /**
     * The name must be present, must not be JSON null, must not start with the reserved prefix and
     * must be at most 191 characters; a 192-character name is rejected. Without "properties" only
     * the name is tracked.
     */
    private boolean trackCustomEvent(JSONObject jsonData) {
        String name = jsonData.optString("name", null);
        if (name == null || jsonData.isNull("name")) {
            Log.w("trackCustomEvent: key must be specified.");
            return false;
        }

        if (name.startsWith("___repro___") || name.length() > 191) {
            Log.w("trackCustomEvent: invalid key " + name);
            return false;
        }

        if (!jsonData.has("properties")) {
            Repro.track(name);
            return true;
        }

        // optString renders a nested object as JSON text, which is then parsed again. A string
        // value that holds JSON object text works the same way, while any other value makes the
        // JSONObject constructor throw, and the method returns false.
        String propertiesData = jsonData.optString("properties");
        try {
            Map<String, Object> properties = JSONUtils.toMap(new JSONObject(propertiesData));
            if (properties != null) {
                Repro.track(name, properties);
                return true;
            }
        } catch (JSONException e) {
            Log.d("trackCustomEvent: value is not a JSON object.");
        }
        return false;
    }

    /**
     * The path segment names the event. optJSONObject yields null when properties are missing or
     * not an object, and the property object is built before validation. Every known event name
     * returns true even when validation fails and nothing is tracked; only an unknown name returns
     * false.
     */
    private boolean trackStandardEvent(@NonNull String path, JSONObject jsonData) {
        switch (path) {
            case "Purchase": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final PurchaseProperties properties = PurchaseProperties.fromJson(jsonProperties);
                final List<String> requiredKeys = Arrays.asList("content_id", "value", "currency");
                final List<String> allowedKeys = Arrays.asList("content_id", "value", "currency", "content_name", "content_category", "num_items", "extras");
                if (validateProperties(jsonProperties, requiredKeys, allowedKeys)) {
                    // Reached only after validation has confirmed content_id, currency and a
                    // numeric value. For example,
                    // {"content_id":"a","value":"12.5","currency":"JPY"} passes because optDouble
                    // parses "12.5".
                    Repro.trackPurchase(jsonProperties.optString("content_id"), jsonProperties.optDouble("value"), jsonProperties.optString("currency"), properties);
                }
                break;
            }
            case "AddPaymentInfo": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final AddPaymentInfoProperties properties = AddPaymentInfoProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_id", "content_category", "value", "currency", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackAddPaymentInfo(properties);
                }
                break;
            }
            case "CompleteRegistration": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final CompleteRegistrationProperties properties = CompleteRegistrationProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_name", "value", "currency", "status", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackCompleteRegistration(properties);
                }
                break;
            }
            case "ViewContent": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final ViewContentProperties properties = ViewContentProperties.fromJson(jsonProperties);
                final List<String> requiredKeys = Arrays.asList("content_id");
                final List<String> allowedKeys = Arrays.asList("content_id", "content_name", "content_category", "value", "currency", "extras");
                if (validateProperties(jsonProperties, requiredKeys, allowedKeys)) {
                    Repro.trackViewContent(jsonProperties.optString("content_id"), properties);
                }
                break;
            }
            case "Search": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final SearchProperties properties = SearchProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_id", "content_category", "value", "currency", "search_string", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackSearch(properties);
                }
                break;
            }
            case "AddToCart": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final AddToCartProperties properties = AddToCartProperties.fromJson(jsonProperties);
                final List<String> requiredKeys = Arrays.asList("content_id");
                final List<String> allowedKeys = Arrays.asList("content_id", "content_name", "content_category", "value", "currency", "extras");
                if (validateProperties(jsonProperties, requiredKeys, allowedKeys)) {
                    Repro.trackAddToCart(jsonProperties.optString("content_id"), properties);
                }
                break;
            }
            case "AddToWishlist": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final AddToWishlistProperties properties = AddToWishlistProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_id", "content_name", "content_category", "value", "currency", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackAddToWishlist(properties);
                }
                break;
            }
            case "InitiateCheckout": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final InitiateCheckoutProperties properties = InitiateCheckoutProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_id", "content_name", "content_category", "value", "currency", "num_items", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackInitiateCheckout(properties);
                }
                break;
            }
            case "Lead": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final LeadProperties properties = LeadProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_name", "content_category", "value", "currency", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackLead(properties);
                }
                break;
            }
            case "Share": {
                JSONObject jsonProperties = jsonData.optJSONObject("properties");
                final ShareProperties properties = ShareProperties.fromJson(jsonProperties);
                final List<String> allowedKeys = Arrays.asList("content_id", "content_name", "content_category", "service_name", "extras");
                if (validateProperties(jsonProperties, null, allowedKeys)) {
                    Repro.trackShare(properties);
                }
                break;
            }
            default:
                Log.w("trackStandardEvent: invalid event name specified");
                return false;
        }
        return true;
    }

    /**
     * Only the required-key phase can fail. A required key fails when it is missing, JSON null, or
     * the literal text "null" or "undefined", and a required "value" must also convert to a
     * double. The allowed-key phase only logs warnings for unknown keys, a non-numeric value or a
     * non-integer num_items, and still returns true.
     */
    private boolean validateProperties(JSONObject jsonProperties, @Nullable List<String> requiredKeys, List<String> allowedKeys) {
        if (requiredKeys != null) {
            for (String key : requiredKeys) {
                if (!jsonProperties.has(key)) {
                    Log.w("Missing required key: " + key);
                    return false;
                }
                String data = jsonProperties.optString(key);
                // {"content_id":"undefined"} and {"content_id":null} are both rejected here, as is
                // the four-letter text "null".
                if (jsonProperties.isNull(key) || "null".equals(data) || "undefined".equals(data)) {
                    Log.w(key + " must be specified.");
                    return false;
                }
            }
            // Only for value (int or double)
            if (requiredKeys.contains("value")) {
                double value = jsonProperties.optDouble("value", Double.MIN_VALUE);
                if (value == Double.MIN_VALUE) {
                    Log.w("Required value 'value' type is invalid:" + jsonProperties.optString("value"));
                    return false;
                }
            }
        }
        // Null properties reach this point only when requiredKeys is null, so events with only
        // optional properties accept a missing properties object.
        if (jsonProperties == null) {
            return true;
        }
        Iterator<String> iterator = jsonProperties.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!allowedKeys.contains(key)) {
                Log.w("Invalid property key specified: " + key);
            }
        }
        // Only for value (int or double)
        if (allowedKeys.contains("value")) {
            if (jsonProperties.has("value")) {
                double value = jsonProperties.optDouble("value", Double.MIN_VALUE);
                if (value == Double.MIN_VALUE) {
                    Log.w("'value' type is invalid:" + jsonProperties.optString("value"));
                }
            }
        }
        // Only for num_items (int)
        if (allowedKeys.contains("num_items")) {
            if (jsonProperties.has("num_items")) {
                // optInt accepts "3" and truncates 3.7 to 3; only a value that cannot convert
                // produces the warning.
                int num = jsonProperties.optInt("num_items", Integer.MIN_VALUE);
                if (num == Integer.MIN_VALUE) {
                    Log.w("'num_items' type is invalid:" + jsonProperties.optString("num_items"));
                }
            }
        }
        return true;
    }

    /**
     * Call REPRO SDK method by scheme.
     *
     * @param host host name of url
     * @param data action data that means JSONObject
     */
    public synchronized void callSDKMethod(@Nullable String host, @Nullable String data) {
        // Sends no path segments, so it fits hosts that ignore them (clickCta, closeDialog). With
        // track or setUserProfile, paths.get(0) throws and the call ends in the exception handler
        // below.
        callSDKMethod(host, null, data);
    }

    /**
     * Call REPRO SDK method.
     *
     * @param host host name of url
     * @param paths path segments of url
     * @param data action data that means JSONObject
     */
    public synchronized void callSDKMethod(@Nullable String host, @Nullable List<String> paths, @Nullable String data) {

        // A URL without a host yields null here and is ignored without touching the tap guard.
        if (host == null) {
            Log.v("InAppWebTracker: Passed host was null.");
            return;
        }

        // Avoid performing some actions if user presses the button twice quickly.
        if (isSDKMethod(host) && mIsTappedButton) {
            Log.v("InAppWebTracker: Already tapped html in app button.");
            return;
        }

        // A bad data string (JSONException), null data or too few path segments all end in the
        // catch. The catch reports the error and clears the tap guard, so the next tap is
        // processed.
        try {
            switch (host) {
                case "clickCta":
                    // The fragment's result becomes the guard: true blocks further SDK calls from
                    // this message.
                    mIsTappedButton = clickCta(new JSONObject(data));
                    break;

                case "track":
                    if ("standard".equals(paths.get(0))) {
                        trackStandardEvent(paths.get(1), new JSONObject(data));
                    } else if ("custom".equals(paths.get(0))) {
                        trackCustomEvent(new JSONObject(data));
                    }
                    break;

                case "closeDialog":
                    Log.d("HTML InApp: Close button tapped.");
                    // Closing through this host always passes true to the fragment.
                    mIsTappedButton = mFragment.closeDialog(true);
                    break;

                case "setUserProfile":
                    if ("standard".equals(paths.get(0))) {
                        setStandardUserProfile(paths.get(1), new JSONObject(data));
                    } else if ("custom".equals(paths.get(0))) {
                        setCustomUserProfile(paths.get(1), new JSONObject(data));
                    }
                    break;

                default:
                    Log.v("InAppWebTracker: Passed host name is not supported one" +
                            ", host name: " + host);
                    // Unknown hosts are only logged and leave the tap guard unchanged.
                    return;
            }
        } catch (Exception exception) {
            Assert.assertFailed("Failed to call SDK method via WebView", exception);
            mIsTappedButton = false;
        }
    }

    /**
     * Returning true stops the WebView from loading the URL itself. That holds for SDK dispatch,
     * for a universal link with or without a registered callback, and for a launched intent.
     * Default handling is used only when no activity can handle the ACTION_VIEW intent.
     * getQueryParameter returns the decoded "data" value.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        final Uri uri = Uri.parse(url);
        if (isReproScheme(uri)) {
            callSDKMethod(uri.getHost(), uri.getPathSegments(), uri.getQueryParameter("data"));
        } else if (UniversalLinkVolatileStorage.getInstance().isMatchUniversalLinkUrlPattern(url)) {
            Repro.OpenUrlCallback callback = UniversalLinkVolatileStorage.getInstance().getOpenUrlCallback();
            if (callback != null) {
                callback.onOpened(uri);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                safedk_Fragment_startActivity_8f6fc823412b34e0e98859b54c6fab97(mFragment, intent);
            } catch (ActivityNotFoundException exception) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        return true;
    }

    /**
     * Same routing for the request-based callback on API 24 and later. The universal-link pattern
     * is matched against the request URI's string form, and fallback goes to the request overload
     * of the default handling.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        final Uri requestUri = request.getUrl();
        if (isReproScheme(requestUri)) {
            callSDKMethod(requestUri.getHost(), requestUri.getPathSegments(), requestUri.getQueryParameter("data"));
        } else if (UniversalLinkVolatileStorage.getInstance().isMatchUniversalLinkUrlPattern(requestUri.toString())) {
            Repro.OpenUrlCallback callback = UniversalLinkVolatileStorage.getInstance().getOpenUrlCallback();
            if (callback != null) {
                callback.onOpened(requestUri);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, requestUri);
                safedk_Fragment_startActivity_8f6fc823412b34e0e98859b54c6fab97(mFragment, intent);
            } catch (ActivityNotFoundException e) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
        return true;
    }
}
