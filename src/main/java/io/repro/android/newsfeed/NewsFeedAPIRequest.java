/*
 * Fetches and updates news feed entries over HTTP for the current device. getNewsFeeds checks its
 * arguments and builds a GET URL from the device ID, limit, optional offset and campaign type. The
 * listener then opens and sends the request, and the reply's JSON array is parsed into
 * NewsFeedEntry objects. updateNewsFeeds sends one PATCH per entry carrying its shown and read
 * flags, and expects every reply to report updated as true. Failures are logged and rethrown, or
 * wrapped in RuntimeException, except that a 404 on fetch returns an empty list.
 */
package io.repro.android.newsfeed;

import android.net.Uri;

import io.repro.android.Config;
import io.repro.android.Log;
import io.repro.android.Repro;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedAPIRequest {

  /**
   * Inclusive bounds for the limit argument, enforced at the top of getNewsFeeds.
   */
  private static final int REQUEST_LIMIT_MIN = 1;
  private static final int REQUEST_LIMIT_MAX = 200;
  /**
   * Builds each connection and sends it; this class only forms URLs and interprets the reply text.
   */
  private NewsFeedAPIRequestListener listener;

  public NewsFeedAPIRequest(NewsFeedAPIRequestListener listener) {
    this.listener = listener;
  }

  /**
   * @param limit Maximum number of entries to return
   * @param offsetId Offset entry ID (optional)
   * @param campaignType Type of news feed campaign to fetch.
   * @return URL encoded url.
   */
  private URL buildGetUrl(Integer limit, Long offsetId, NewsFeedCampaignType campaignType) throws IOException {
    Uri.Builder builder = Uri.parse(Config.env.getNewsFeedsApiUrl())
            .buildUpon()
            .appendQueryParameter("device_id", Repro.getDeviceID());
    // getNewsFeeds passes its int limit boxed, so on that path the limit parameter is always
    // present.
    if (limit != null) builder.appendQueryParameter("limit", limit.toString());
    // Left out when null, so the server starts from its first entry.
    if (offsetId != null) builder.appendQueryParameter("offset_newsfeed_id", offsetId.toString());
    builder.appendQueryParameter("campaign_type", campaignType.getValue());
    return new URL(builder.build().toString());
  }

  /**
   * @param entry entry whose shown/read state is sent
   * @return URL encoded url.
   */
  private URL buildPatchUrl(NewsFeedEntry entry) throws IOException {
    Uri.Builder builder = Uri.parse(Config.env.getNewsFeedsApiUrl())
            .buildUpon()
            .appendPath(String.valueOf(entry.id))
            .appendQueryParameter("device_id", Repro.getDeviceID())
            .appendQueryParameter("shown", String.valueOf(entry.shown))
            .appendQueryParameter("read", String.valueOf(entry.read));
    return new URL(builder.build().toString());
  }

  public List<NewsFeedEntry> getNewsFeeds(int limit, Long offsetId, NewsFeedCampaignType campaignType) throws IOException, RuntimeException {

    // A limit of 0 or 201 is rejected, while 1 and 200 are accepted.
    if (limit < REQUEST_LIMIT_MIN || limit > REQUEST_LIMIT_MAX) {
      Log.d("Bad limit number: " + limit);
      throw new IllegalArgumentException(String.format(Locale.US,
        "Invalid argument: limit is out of range. It should be %d <= limit <= %d.",
        REQUEST_LIMIT_MIN, REQUEST_LIMIT_MAX)
      );
    }
    // Null means no offset, but zero or a negative ID is rejected.
    if (offsetId != null && offsetId <= 0) {
      Log.d("Bad offsetID: " + offsetId);
      throw new IllegalArgumentException("Invalid argument: offsetID");
    }
    // Unknown is refused like null, so buildGetUrl always receives a concrete type to send.
    if (campaignType == null || campaignType == NewsFeedCampaignType.Unknown) {
      throw new IllegalArgumentException("Invalid argument: campaignTypes");
    }

    // Declared outside the try so the IOException handler can ask it for the response code.
    HttpURLConnection conn = null;
    try {
      URL url = buildGetUrl(limit, offsetId, campaignType);
      conn = listener.buildConnection(url, "GET");
      String str = listener.sendRequest(conn);
      JSONArray arr = new JSONArray(str);
      List<NewsFeedEntry> ret = new ArrayList<>();
      for (int i = 0; i < arr.length(); i++) {
        JSONObject jObj = arr.getJSONObject(i);
        ret.add(new NewsFeedEntry(jObj));
      }

      return ret;
    } catch (IOException e) {
      try {
        // A 404 is read as "no entries" and returns an empty list. conn stays null if URL building
        // or buildConnection failed, and the original error is rethrown.
        if (conn != null && conn.getResponseCode() == 404) {
          return new ArrayList<>();
        }
      } catch (IOException e2) {
        Log.d("error in getNewsFeeds(): " + e2.getMessage());
        // If reading the status code fails too, the first exception is rethrown, not e2.
        throw e; // just rethrow previous error
      }

      Log.d("error in getNewsFeeds(): " + e.getMessage());
      throw e;
    } catch (JSONException e) {
      Log.d("error in getNewsFeeds(): " + e.getMessage());
      throw new RuntimeException("Response JSON error");
    } catch (NullPointerException e) {
      Log.d("error in getNewsFeeds(): " + e.getMessage());
      throw new RuntimeException("Response JSON error");
    } catch (android.os.NetworkOnMainThreadException e) {
      Log.d("error in getNewsFeeds(): " + e.getMessage());
      throw new RuntimeException("This API should not be called on main thread.");
    }
  }

  public void updateNewsFeeds(List<NewsFeedEntry> entries) throws IOException, RuntimeException {
    try {
      // Entries are sent one at a time, and the first failure stops the loop. Entries already sent
      // stay updated on the server. A null list raises a NullPointerException, which is reported
      // as a JSON error.
      for (NewsFeedEntry entry : entries) {
        HttpURLConnection conn = null;
        URL url = buildPatchUrl(entry);
        conn = listener.buildConnection(url, "PATCH");
        String str = listener.sendRequest(conn);
        JSONObject jObj = new JSONObject(str);
        // getBoolean throws JSONException if the key is missing or not a boolean, which is handled
        // below.
        boolean updated = jObj.getBoolean("updated");
        if (!updated) {
          // No handler below catches a plain RuntimeException, so this one reaches the caller
          // unchanged.
          throw new RuntimeException("Update error: The NewsFeeds might not registered on the server.");
        }
      }
    } catch (IOException e) {
      Log.d("error in updateNewsFeeds(): " + e.getMessage());
      throw e;
    } catch (JSONException e) {
      Log.d("error in updateNewsFeeds(): " + e.getMessage());
      throw new RuntimeException("Response JSON error");
    } catch (NullPointerException e) {
      Log.d("error in updateNewsFeeds(): " + e.getMessage());
      throw new RuntimeException("Response JSON error");
    } catch (android.os.NetworkOnMainThreadException e) {
      Log.d("error in updateNewsFeeds(): " + e.getMessage());
      throw new RuntimeException("This API should not be called on main thread.");
    }
  }
}
