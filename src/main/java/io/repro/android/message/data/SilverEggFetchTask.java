/*
 * Fetches recommendation data for one in-app message from a URL and wraps it as a
 * MarkupStore.SilverEggMessage for the task executor. execute first replaces a request object that
 * an earlier cancel left cancelled. It then performs a GET limited to one second and passes the
 * body on only if it parses as a JSON object with a non-empty "items" array; any failure yields
 * null. cancel and execute share mRequest under mRequestLock, and equals and hashCode let the
 * executor merge duplicate fetches for the same message.
 */
package io.repro.android.message.data;

import io.repro.android.Log;
import io.repro.android.http.request.Request;
import io.repro.android.http.request.ResponsiveURLRequest;
import io.repro.android.http.response.Response;
import io.repro.android.message.model.InAppMessage;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The download task related to a silver egg.
 */
public class SilverEggFetchTask implements TaskExecutor.Task<MarkupStore.SilverEggMessage> {
  private final InAppMessage mInAppMessage;
  private String mUrl;
  private ResponsiveURLRequest mRequest;
  /**
   * Guards mRequest, which cancel may reach from another thread while execute replaces it.
   */
  private final Object mRequestLock = new Object();

  public SilverEggFetchTask(InAppMessage message, String url) {
    mInAppMessage = message;
    mUrl = url;
    mRequest = new ResponsiveURLRequest();
  }

  /**
   * The same 1000 ms bound applies to connecting, to reading and to the whole request call.
   */
  public static final int FETCH_TIMEOUT_MILLIS = 1000;

  private Request buildGetRequest() {
    return new Request.Builder(Request.HttpMethod.GET, mUrl)
        .setConnectionTimeout(FETCH_TIMEOUT_MILLIS)
        .setReadTimeout(FETCH_TIMEOUT_MILLIS)
        .build();
  }

  /**
   * Returns the response body as text, or null after logging when there is no response, the status
   * is not 200, the body is missing or empty, or the request times out or throws.
   */
  private String callSilverEggApi() {
    try {
      Response response = mRequest.performRequestWithTimeout(
          buildGetRequest(), FETCH_TIMEOUT_MILLIS, false);

      if (response == null) {
        Log.e("SilverEggFetchTask: Received an empty response. (ID: " + mInAppMessage.getId() + ")");
        return null;
      }

      if (response.getStatus() != 200) {
        Log.e("SilverEggFetchTask: Received a message with an error status (" + response.getStatus() + "). (ID: " + mInAppMessage.getId() + ")");
        return null;
      }

      byte[] responseBytes = response.getResponseBody();
      if (responseBytes == null) {
        Log.e("SilverEggFetchTask: Response's byte is zero. (ID: " + mInAppMessage.getId() + ")");
        return null;
      }

      // Decodes with the platform default charset.
      String responseString = new String(responseBytes);
      if (responseString.isEmpty()) {
        Log.e("SilverEggFetchTask: Received empty response. (ID: " + mInAppMessage.getId() + ")");
        return null;
      }

      return responseString;
    } catch (ResponsiveURLRequest.TimeoutException e) {
      Log.e("SilverEggFetchTask: Timeout expired. The connection has been terminated. (ID: " + mInAppMessage.getId() + ")");
      return null;
    } catch (IOException|IllegalStateException e) {
      Log.e("SilverEggFetchTask: An error occurred while fetching a message. (ID: " + mInAppMessage.getId() + ")", e);
      return null;
    }
  }

  /**
   * Only the shape is checked: {"items":[{}]} passes, while {"items":[]}, {"other":1} or a JSON
   * array string fail; the items themselves are not inspected.
   */
  private boolean isValidResponse(String responseString) {
    if (responseString == null || responseString.isEmpty()) {
      return false;
    }

    JSONObject json;
    try {
      json = new JSONObject(responseString);
    } catch (JSONException e) {
      Log.e("SilverEggFetchTask: Received an invalid JSON string. (ID:" + mInAppMessage.getId() + ")");
      return false;
    }

    JSONArray items = json.optJSONArray("items");
    if (items == null || items.length() == 0) {
      Log.e("SilverEggFetchTask: Received empty recommendation info. (ID:" + mInAppMessage.getId() + ")");
      return false;
    }

    return true;
  }

  @Override
  public void cancel() {
    synchronized (mRequestLock) {
      if (mRequest != null) {
        mRequest.cancel();
      }
    }
  }

  /**
   * Two tasks match only when both messages have an update time and their id, kind and update time
   * all agree; a message without an update time never matches, so its fetches are never merged.
   */
  @Override
  public boolean equals(TaskExecutor.Task task) {
    if (!(task instanceof SilverEggFetchTask)) {
      return false;
    }
    SilverEggFetchTask readTask = (SilverEggFetchTask) task;
    return mInAppMessage.getUpdatedAt() != null && readTask.mInAppMessage.getUpdatedAt() != null
        && mInAppMessage.getId().equals(readTask.mInAppMessage.getId())
        && mInAppMessage.getKind() == readTask.mInAppMessage.getKind()
        && mInAppMessage.getUpdatedAt().equals(readTask.mInAppMessage.getUpdatedAt());
  }

  @Override
  public MarkupStore.SilverEggMessage execute() {
    // The executor puts a pre-empted task back in its deque and runs it again, so a cancelled
    // request is replaced here to let that rerun reach the network.
    synchronized (mRequestLock) {
      if (mRequest.isCancelled()) {
        Log.v("MarkupStore: MarkupFetchTask#execute: Cancelled before calling API. (ID: " + mInAppMessage.getId() + ")");
        mRequest = new ResponsiveURLRequest();
      }
    }

    String responseString = callSilverEggApi();
    if (!isValidResponse(responseString)) {
      return null;
    }

    return new MarkupStore.SilverEggMessage(responseString);
  }

  @Override
  public int hashCode() {
    return mInAppMessage.hashCode();
  }

  @Override
  public String toString() {
    // Identifies the task in the executor's log lines.
    return mInAppMessage.getId();
  }
}
