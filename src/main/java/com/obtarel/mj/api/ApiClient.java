/*
 * Builds each JSON-RPC request from ApiRequestFactory's envelope and adds the method's parameters.
 * When the preferences hold the "mjt" session token, it adds that as well. The request is then
 * sent as a POST with OkHttp to the host that Resources names. The client is one shared instance,
 * created lazily under the class lock. Because state and serverTime are shared, concurrent calls
 * overwrite each other's values, and the last call to finish wins.
 */
package com.obtarel.mj.api;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.obtarel.mj.App;
import com.obtarel.mj.model.PurchaseInfo;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.ApiRequestFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older screens' JSON-RPC client of the jsonrpc host. Each call blocks and answers the raw
 * body; callers run it off the UI thread. The last answer's HTTP status and Date header are kept
 * in {@link #state} and {@link #serverTime}.
 */
public final class ApiClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Assigned only inside the synchronized getInstance.
     */
    private static ApiClient instance;

    /** HTTP status of the last call, 0 before any. */
    public volatile int state;
    /** Date header of the last call's answer. */
    public volatile String serverTime;
    /** Date header read by the device clock check. */
    public volatile String serverDate;

    /**
     * Reused for every call, so OkHttp can pool connections across requests.
     */
    private final OkHttpClient client = new OkHttpClient();

    /** The app's settings, read where they are now (a test host starts a new app in the same JVM). */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    private ApiClient() {
    }

    /**
     * The synchronization ensures that threads hitting the first use together all get the same
     * instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** Every magazine when ids is null, else the given ones. */
    public ApiResponse getMagazines(long[] ids) {
        JsonObject request = request("get_magazines");
        // A null array leaves out magazine_ids entirely; an empty array sends an empty list.
        if (ids != null) {
            params(request).add("magazine_ids", toArray(ids));
        }
        return call(request);
    }

    public ApiResponse getContentsByMagazine(long magazineId) {
        JsonObject request = request("get_contents_by_magazine_id");
        params(request).addProperty("magazine_id", magazineId);
        return call(request);
    }

    public ApiResponse getContentsByIds(long[] ids) {
        JsonObject request = request("get_contents_by_ids");
        // Unlike getMagazines, a null array here fails with a NullPointerException inside toArray.
        params(request).add("content_ids", toArray(ids));
        return call(request);
    }

    public ApiResponse getMangaByIds(long[] ids) {
        JsonObject request = request("get_manga_by_ids");
        params(request).add("manga_ids", toArray(ids));
        return call(request);
    }

    /** Ids of the magazines, contents and manga changed since the given time (seconds). */
    public ApiResponse getUpdates(long updatedFrom) {
        JsonObject request = request("get_updates");
        params(request).addProperty("updated_from", updatedFrom);
        return call(request);
    }

    /** Ids of the magazines, contents and manga deleted since the given time (seconds). */
    public ApiResponse getDeletedItems(long deletedFrom) {
        JsonObject request = request("get_deleted_items");
        params(request).addProperty("deleted_from", deletedFrom);
        return call(request);
    }

    /** The changes since the last new-item check that the preferences hold. */
    public ApiResponse getDelta() {
        JsonObject request = request("get_delta_v2");
        // The preference is in milliseconds, and a missing or negative value becomes 0. For
        // example, 1500000000123 is sent as 1500000000.
        params(request).addProperty("updated_from", Math.max(0L, prefs().getLong("last_new_item_check_time", 0L)) / 1000L);
        return call(request);
    }

    /** Magazines and contents published since the given time (seconds); 0 asks for all. */
    public ApiResponse getNewItems(long updatedFrom) {
        JsonObject request = request("get_new");
        params(request).addProperty("updated_from", updatedFrom);
        return call(request);
    }

    /** Registers the push token, replacing the previous one when it changed. */
    public ApiResponse registerToken(String oldToken, String newToken) {
        JsonObject request = request("register_token");
        JsonObject params = params(request);
        params.addProperty("type", "gcm");
        params.addProperty("deviceToken", oldToken);
        // oldToken must not be null. When both tokens are equal, only deviceToken is sent.
        if (!oldToken.equals(newToken)) {
            params.addProperty("newDeviceToken", newToken);
        }
        return call(request);
    }

    public ApiResponse getMessages() {
        return call(request("get_messages"));
    }

    /** The server's settings and feature flags. */
    public ApiResponse getSettings() {
        return call(request("get_app_status"));
    }

    public ApiResponse fetchUserInfo() {
        return call(request("get_auser_status"));
    }

    public ApiResponse verifyPurchase(String productId, String price, String currency, PurchaseInfo purchaseInfo) {
        JsonObject request = request("verify_purchase");
        JsonObject params = params(request);
        params.addProperty("product_id", productId);
        params.addProperty("price", price);
        params.addProperty("currency", currency);
        // Callers escape the purchase JSON for a JSON string literal, so it goes in as one.
        params.add("signed_data", JsonParser.parseString("\"" + purchaseInfo.getSignedData() + "\""));
        params.addProperty("signature", purchaseInfo.getSignature());
        return call(request);
    }

    /** Asks the server to have a page of an episode ready. */
    public ApiResponse prefetchPage(long contentId, int page) {
        JsonObject request = request("prefetch_page");
        params(request).addProperty("content_id", contentId);
        // params(request) returns the same object each time, so both properties land in one params
        // block.
        params(request).addProperty("page", page);
        return call(request);
    }

    /** Reports a user action; -1 and null stand for an absent id or path. */
    public ApiResponse sendEvent(String name, long contentId, long mangaId, String path, String referrer) {
        JsonObject request = request("send_event");
        JsonObject params = params(request);
        params.addProperty("name", name);
        // -1 means no id, and the key is left out.
        if (contentId != -1L) {
            params.addProperty("content_id", contentId);
        }
        if (mangaId != -1L) {
            params.addProperty("manga_id", mangaId);
        }
        params.addProperty("path", path);
        params.addProperty("referrer", referrer);
        return call(request);
    }

    private JsonObject request(String method) {
        JsonObject request = ApiRequestFactory.getInstance().createRequest(method);
        // The token is read on every request, so signing in or out takes effect on the next call.
        String mjt = prefs().getString("mjt", null);
        if (mjt != null) {
            params(request).addProperty("mjt", mjt);
        }
        return request;
    }

    private static JsonObject params(JsonObject request) {
        // Every method adds its parameters here, so the factory's envelope must already contain a
        // "params" object; otherwise this returns null.
        return request.getAsJsonObject("params");
    }

    private static JsonArray toArray(long[] ids) {
        JsonArray array = new JsonArray();
        for (long id : ids) {
            array.add(id);
        }
        return array;
    }

    private ApiResponse call(JsonObject request) {
        Request httpRequest = new Request.Builder()
                .url(Resources.getInstance().getJsonrpcHost())
                .post(RequestBody.create(request.toString(), JSON))
                .build();
        // try-with-resources closes the response and frees its connection on every path.
        try (Response response = client.newCall(httpRequest).execute()) {
            // Written for any HTTP answer, including error statuses.
            state = response.code();
            serverTime = response.header("Date");
            // The body has to be read here, because the stream ends when the response closes.
            String body = response.body().string();
            // A non-2xx status still returns the body, with an error such as "HTTP 500".
            return response.isSuccessful()
                    ? new ApiResponse(response.code(), body, null)
                    : new ApiResponse(response.code(), body, "HTTP " + response.code());
        } catch (IOException e) {
            // When no answer arrives, state is 0 and the body is null; serverTime keeps the value
            // from the previous answer.
            state = 0;
            return new ApiResponse(0, null, String.valueOf(e));
        }
    }
}
