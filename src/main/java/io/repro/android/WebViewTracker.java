/*
 * Turns page navigations to URLs with the "repro" scheme into calls on the event-tracking and
 * user-profile API, and passes every other WebViewClient callback to a wrapped client, or to the
 * base WebViewClient when none was given. Control enters through shouldOverrideUrlLoading, which
 * tests the scheme with isCallingSDKMethod and hands the URL host, the decoded "data" query
 * parameter and the path segments to callSDKMethod. callSDKMethod picks a handler by host. Each
 * handler first checks OptInStatus, then reads the JSON payload and calls Tracker or Repro. The
 * only per-instance state is the wrapped client, which is fixed at construction.
 */
package io.repro.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.repro.android.tracking.AddPaymentInfoProperties;
import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.CompleteRegistrationProperties;
import io.repro.android.tracking.InitiateCheckoutProperties;
import io.repro.android.tracking.LeadProperties;
import io.repro.android.tracking.SearchProperties;
import io.repro.android.tracking.ShareProperties;
import io.repro.android.tracking.WebViewStandardEventPropertiesConverter;
import io.repro.android.user.UserProfileGender;
import io.repro.android.user.UserProfilePrefecture;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Installed in place of the app's own client so that it sees each navigation first; a "repro" URL
 * is consumed here and never reaches the wrapped client.
 */
final class WebViewTracker extends WebViewClient {

    /**
     * Compared with String.equals, so the match is case-sensitive against the scheme exactly as
     * Uri returns it.
     */
    private static String REPRO_SCHEME = "repro";
    /**
     * May be null; every override then falls back to the base WebViewClient behaviour instead of
     * the wrapped one.
     */
    private final WebViewClient mClient;

    /**
     * Passing null is allowed and gives a tracker that only handles "repro" URLs and otherwise
     * behaves like a plain WebViewClient.
     */
    public WebViewTracker(WebViewClient client) {
        super();
        mClient = client;
    }

    // The following methods forward to the wrapped client when one is given.

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (mClient != null) {
            mClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (mClient != null) {
            mClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (mClient != null) {
            mClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    /**
     * NewApi is suppressed because this callback exists only on newer API levels; older WebViews
     * never call it, so the override is harmless there.
     */
    @Override
    @SuppressLint("NewApi")
    public void onPageCommitVisible(WebView view, String url) {
        if (mClient != null) {
            mClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mClient != null) {
            mClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mClient != null) {
            mClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (mClient != null) {
            mClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (mClient != null) {
            mClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mClient != null) {
            mClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * With no wrapped client, the base WebViewClient cancels the authentication request.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (mClient != null) {
            mClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (mClient != null) {
            mClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (mClient != null) {
            mClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * With no wrapped client, the base WebViewClient cancels the load on any SSL error.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (mClient != null) {
            mClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (mClient != null) {
            mClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * A null result from either branch tells the WebView to load the resource itself.
     */
    @Override
    @SuppressLint("NewApi")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (mClient != null) {
            return mClient.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (mClient != null) {
            return mClient.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (mClient != null) {
            mClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (mClient != null) {
            mClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if (mClient != null) {
            return mClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // The check runs before delegation, so the wrapped client never sees SDK URLs and cannot
        // override their handling.
        if (isCallingSDKMethod(uri)) {
            callSDKMethod(view, uri.getHost(), uri.getQueryParameter("data"), uri.getPathSegments());
            // The URL counts as consumed even when the host names no known method or the call
            // fails inside callSDKMethod.
            return true;
        }

        if (mClient != null) {
            return mClient.shouldOverrideUrlLoading(view, url);
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * This request-based overload is used by newer WebViews. It repeats the same interception so
     * that "repro" URLs are caught whichever overload the platform calls.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The Uri comes already parsed from the request, so no Uri.parse is needed here.
        Uri uri = request.getUrl();
        if (isCallingSDKMethod(uri)) {
            callSDKMethod(view, uri.getHost(), uri.getQueryParameter("data"), uri.getPathSegments());
            return true;
        }

        if (mClient != null) {
            return mClient.shouldOverrideUrlLoading(view, request);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    private boolean isCallingSDKMethod(Uri uri) {
        return REPRO_SCHEME.equals(uri.getScheme());
    }

    /**
     * The method name is the URL host. A host that matches no case falls through the switch
     * silently and does nothing.
     */
    private void callSDKMethod(WebView view, String method, String jsonStr, List<String> pathSegments) {
        // A null host makes the String switch throw NullPointerException. Malformed JSON in the
        // data parameter makes the JSONObject constructor throw JSONException. A handler may also
        // throw JSONException when a required key is missing. All of these end in the catch below
        // and never reach the WebView.
        try {
            switch (method) {
                case "trackAddPaymentInfo":
                    trackAddPaymentInfo(new JSONObject(jsonStr));
                    break;
                case "trackAddToCart":
                    trackAddToCart(new JSONObject(jsonStr));
                    break;
                case "trackAddToWishlist":
                    trackAddToWishlist(new JSONObject(jsonStr));
                    break;
                case "trackCompleteRegistration":
                    trackCompleteRegistration(new JSONObject(jsonStr));
                    break;
                case "trackInitiateCheckout":
                    trackInitiateCheckout(new JSONObject(jsonStr));
                    break;
                case "trackLead":
                    trackLead(new JSONObject(jsonStr));
                    break;
                case "trackPurchase":
                    trackPurchase(new JSONObject(jsonStr));
                    break;
                case "trackSearch":
                    trackSearch(new JSONObject(jsonStr));
                    break;
                case "trackShare":
                    trackShare(new JSONObject(jsonStr));
                    break;
                case "trackViewContent":
                    trackViewContent(new JSONObject(jsonStr));
                    break;
                case "track":
                    track(new JSONObject(jsonStr));
                    break;
                case "setUserProfile":
                    // Only this method uses the path segments; the path carries the profile kind
                    // and field, and the JSON carries the value.
                    setUserProfile(pathSegments, new JSONObject(jsonStr));
                    break;
            }
        } catch (Exception e) {
            Assert.assertFailed("Failed to call SDK method via WebView", e);
        }
    }

    /**
     * The opt-in check comes before any validation, so opted-out users get only a verbose log even
     * when the request is malformed.
     */
    private void setUserProfile(List<String> pathSegments, JSONObject data) {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling setUserProfile method via WebView: end user opted out.");
            return;
        }

        // There must be exactly two segments: a kind, then a field or data type. For example,
        // "/custom/int" gives ["custom", "int"], while "/standard" alone gives a size of 1 and is
        // rejected.
        if (pathSegments.size() != 2) {
            Log.w("setUserProfile: invalid path segments");
            return;
        }

        String type = pathSegments.get(0);
        String typeId = pathSegments.get(1);
        if ("standard".equals(type)) {
            setStandardUserProfile(typeId, data);
            return;
        }

        if ("custom".equals(type)) {
            setCustomUserProfile(typeId, data);
            return;
        }

        Log.w("setUserProfile: invalid type specified " + type);
    }

    /**
     * The string form of "value" is read once and used only in the warning messages. Each case
     * reads the typed value separately.
     */
    private void setStandardUserProfile(String id, JSONObject data) {
        String value = data.optString("value", "");
        switch (id) {
            case "Gender":
                // Integer.MIN_VALUE is the fallback for a missing or non-numeric value, so a
                // payload whose value equals that number is also treated as missing.
                int genderInt = data.optInt("value", Integer.MIN_VALUE);
                if (genderInt == Integer.MIN_VALUE) {
                    Log.w("setStandardUserProfile/Gender: invalid value " + value);
                    return;
                }
                // fromInt returns null for a number that matches no gender, which is rejected here
                // instead of being stored.
                UserProfileGender gender = UserProfileGender.fromInt(genderInt);
                if (gender == null) {
                    Log.w("setStandardUserProfile/Gender: invalid value " + value);
                    return;
                }
                Repro.setUserGender(gender);
                return;

            case "Age":
                int age = data.optInt("value", Integer.MIN_VALUE);
                if (age == Integer.MIN_VALUE) {
                    Log.w("setStandardUserProfile/Age: invalid value " + value);
                    return;
                }
                Repro.setUserAge(age);
                return;
            case "DateOfBirth":
                // The value is taken as milliseconds since the epoch and passed to new Date; for
                // example, 86400000 gives one day after the epoch.
                long val = data.optLong("value", Long.MIN_VALUE);
                if (val == Long.MIN_VALUE) {
                    Log.w("setStandardUserProfile/DateOfBirth: invalid date value " + value);
                    return;
                }
                Date dateOfBirth = new Date(val);
                Repro.setUserDateOfBirth(dateOfBirth);
                return;
            case "Prefecture":
                int prefectureInt = data.optInt("value", Integer.MIN_VALUE);
                if (prefectureInt == Integer.MIN_VALUE) {
                    Log.w("setStandardUserProfile/Prefecture: invalid value " + value);
                    return;
                }
                // Like Gender, the number must map to a known prefecture; otherwise fromInt gives
                // null and nothing is set.
                UserProfilePrefecture prefecture = UserProfilePrefecture.fromInt(prefectureInt);
                if (prefecture == null) {
                    Log.w("setStandardUserProfile/Prefecture: invalid value " + value);
                    return;
                }
                Repro.setUserResidencePrefecture(prefecture);
                return;
            case "EmailAddress":
                // An absent "value" gives the "" fallback, so a missing address and an empty
                // string are rejected in the same way.
                if (value.isEmpty()) {
                    Log.w("setStandardUserProfile/EmailAddress: invalid value");
                    return;
                }
                Repro.setUserEmailAddress(value);
                return;
        }

        // Reached only when no case returned, meaning the field name in the path is not one of the
        // supported fields.
        Log.w("setStandardUserProfile: invalid type specified " + id);
    }

    /**
     * The data type comes from the second path segment, and the JSON must hold both "key" and
     * "value". For example, type "int" with {"key":"score","value":12} stores 12 under "score".
     */
    private void setCustomUserProfile(String dataType, JSONObject data) {
        String key = data.optString("key", null);
        String value = data.optString("value", "");
        // The key is checked before the type switch, so a missing key is reported even when the
        // type itself is unsupported.
        if (key == null) {
            Log.w("setCustomUserProfile/" + dataType + ": the key was given null");
            return;
        }

        switch (dataType) {
            case "string":
                // A null fallback separates an absent value from an empty string, so an empty
                // string is stored as given.
                String strVal = data.optString("value", null);
                if (strVal == null) {
                    Log.w("setCustomUserProfile/string: key or value was given null");
                    return;
                }
                Repro.setStringUserProfile(key, strVal);
                return;

            case "double":
                // Double.MIN_VALUE serves as the "missing" fallback, so a payload holding exactly
                // that value is treated as absent.
                double dblVal = data.optDouble("value", Double.MIN_VALUE);
                if (dblVal == Double.MIN_VALUE) {
                    Log.w("setCustomUserProfile/double: invalid value " + value);
                    return;
                }
                Repro.setDoubleUserProfile(key, dblVal);
                return;

            case "int":
                int intVal = data.optInt("value", Integer.MIN_VALUE);
                if (intVal == Integer.MIN_VALUE) {
                    Log.w("setCustomUserProfile/int: invalid value " + value);
                    return;
                }
                // This reads "value" again with a fallback of 0; because the check above passed,
                // it yields the same number as intVal.
                Repro.setIntUserProfile(key, data.optInt("value"));
                return;

            case "date":
                long val = data.optLong("value", Long.MIN_VALUE);
                if (val == Long.MIN_VALUE) {
                    Log.w("setCustomUserProfile/date: invalid value " + value);
                    return;
                }
                // Like DateOfBirth, the value is milliseconds since the epoch.
                Repro.setDateUserProfile(key, new Date(val));
                return;
        }

        Log.w("setCustomUserProfile: invalid type specified " + dataType);
    }

    /**
     * "name" is required, and getString throws JSONException when it is missing, which
     * callSDKMethod catches. "properties" is optional and is null when it is absent or not an
     * object.
     */
    private void track(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling track method via WebView: end user opted out.");
            return;
        }

        String eventName = data.getString("name");
        JSONObject properties = data.optJSONObject("properties");

        // Logging comes after the call, so the info line appears only when Tracker.track returned
        // without throwing.
        Tracker.track(eventName, properties);
        Log.i("WebView: track " + eventName + " with " + properties);
    }

    private void trackAddPaymentInfo(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackAddPaymentInfo method via WebView: end user opted out.");
            return;
        }

        try {
            // data.get throws JSONException when "properties" is absent; that exception leaves
            // this method and is caught by callSDKMethod. A ConvertException from the converter is
            // logged, and the event is dropped.
            AddPaymentInfoProperties param = WebViewStandardEventPropertiesConverter
                    .convertToAddPaymentInfoProperties(data.get("properties"));
            Tracker.trackAddPaymentInfo(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackAddToCart(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackAddToCart method via WebView: end user opted out.");
            return;
        }

        try {
            // "contentId" is read from the top-level payload and the remaining fields from the
            // nested "properties". Either failing to convert stops the call before Tracker is
            // reached.
            Tracker.trackAddToCart(
                    WebViewStandardEventPropertiesConverter.getStringProperty(data, "contentId"),
                    WebViewStandardEventPropertiesConverter.convertToAddToCartProperties(data.get("properties"))
            );
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackAddToWishlist(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackAddToWishlist method via WebView: end user opted out.");
            return;
        }

        try {
            // Same pattern as trackAddPaymentInfo: the properties object is converted first, and
            // the event is tracked only if conversion succeeds.
            AddToWishlistProperties param = WebViewStandardEventPropertiesConverter
                    .convertToAddToWishlistProperties(data.get("properties"));
            Tracker.trackAddToWishlist(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackCompleteRegistration(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackCompleteRegistration method via WebView: end user opted out.");
            return;
        }

        try {
            // Same pattern: a missing "properties" key propagates as JSONException, and a
            // conversion failure is logged locally.
            CompleteRegistrationProperties param = WebViewStandardEventPropertiesConverter
                    .convertToCompleteRegistrationProperties(data.get("properties"));
            Tracker.trackCompleteRegistration(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackInitiateCheckout(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackInitiateCheckout method via WebView: end user opted out.");
            return;
        }

        try {
            // Same pattern: the converted InitiateCheckoutProperties is passed on only when
            // conversion succeeds.
            InitiateCheckoutProperties param = WebViewStandardEventPropertiesConverter
                    .convertToInitiateCheckoutProperties(data.get("properties"));
            Tracker.trackInitiateCheckout(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackLead(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackLead method via WebView: end user opted out.");
            return;
        }

        try {
            // Same pattern: no Tracker call happens unless the properties convert cleanly.
            LeadProperties param = WebViewStandardEventPropertiesConverter
                    .convertToLeadProperties(data.get("properties"));
            Tracker.trackLead(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackPurchase(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackPurchase method via WebView: end user opted out.");
            return;
        }

        try {
            // Arguments are evaluated left to right: contentId from the top level, then "value"
            // and "currency" from inside "properties", then the remaining purchase properties. The
            // first failure aborts the call, so a purchase is never tracked with partial data.
            Tracker.trackPurchase(
                    WebViewStandardEventPropertiesConverter.getStringProperty(data, "contentId"),
                    WebViewStandardEventPropertiesConverter.getDoubleProperty(data.get("properties"), "value"),
                    WebViewStandardEventPropertiesConverter.getStringProperty(data.get("properties"), "currency"),
                    WebViewStandardEventPropertiesConverter.convertToPurchaseProperties(data.get("properties"))
            );
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackSearch(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackSearch method via WebView: end user opted out.");
            return;
        }

        try {
            // Same pattern: conversion of the nested properties comes before trackSearch.
            SearchProperties param = WebViewStandardEventPropertiesConverter
                    .convertToSearchProperties(data.get("properties"));
            Tracker.trackSearch(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackShare(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackShare method via WebView: end user opted out.");
            return;
        }

        try {
            // Same pattern: a missing "properties" key propagates as JSONException, and a
            // conversion failure is logged and the event skipped.
            ShareProperties param = WebViewStandardEventPropertiesConverter
                    .convertToShareProperties(data.get("properties"));
            Tracker.trackShare(param);
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }

    private void trackViewContent(JSONObject data) throws JSONException {
        if (!OptInStatus.isOptedIn()) {
            Log.v("Ignore calling trackViewContent method via WebView: end user opted out.");
            return;
        }

        try {
            // As in trackAddToCart, "contentId" is taken from the top-level payload while the
            // other fields come from "properties".
            Tracker.trackViewContent(
                    WebViewStandardEventPropertiesConverter.getStringProperty(data, "contentId"),
                    WebViewStandardEventPropertiesConverter.convertToViewContentProperties(data.get("properties"))
            );
        } catch (WebViewStandardEventPropertiesConverter.ConvertException e) {
            Log.e("Didn't track standard event: " + e.getMessage());
        }
    }
}
