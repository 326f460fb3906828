/*
 * Fetches ads for a frame from an HTTP ad server, turns the JSON reply into advertisement objects,
 * and reports impressions and clicks back to the server. The status of each send is recorded in a
 * storage so unfinished sends can be retried. Instances come from the getInstance factories, which
 * fall back to an EmptyManager when construction throws. startup() must run first: it builds the
 * HTTP client that the fetch and send methods read, then resends any impression or click left
 * unfinished in storage. Fetched ads are inserted into storage and, when preloading is on, get the
 * image cache and have their images loaded in the background.
 */
package com.branodex.android.ad.sdk.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.branodex.android.ad.sdk.AdManager;
import com.branodex.android.ad.sdk.AdManager.AdResponseCallback;
import com.branodex.android.ad.sdk.Advertisement;
import com.branodex.android.ad.sdk.util.ImageCache;
import com.branodex.android.ad.sdk.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each operation that does work catches its own exceptions and only logs them, so callers never
 * receive an exception; failures show up in the log or through a response callback.
 */
public class GNAdManager implements AdManager, GlobalConstants {

  private static final String TAG_NAME = "GNAdManager";
  /**
   * Placeholder in an ad URL that parseAdvertisementsListJson replaces, at every occurrence, with
   * the ad's freshly generated click ID.
   */
  private static final String URL_REPLACEMENT_CLICK_ID = "{CLICK_ID}";

  final String mediaId;
  final String mediaUserId;
  private final boolean imagePreloadEnabled;
  /**
   * Null until startup() and again after shutdown(); the fetch and send methods treat null as "not
   * started".
   */
  private GNHttpClient httpClient;
  /**
   * Chosen once in the constructor; each access opens it and closes it in a finally block, so
   * close runs even when the access throws.
   */
  private GNAdStorage storage;
  /**
   * Created only when image preloading is on; a null value makes fetched ads skip cache attachment
   * and image prefetch.
   */
  ImageCache imageCache;

  private GNAdManager(final Context context, final String mediaId,
      final String mediaUserId, final boolean imagePreloadEnabled,
      final boolean dbStorageEnabled, final LruCache<String, Bitmap> cache) {

    this.mediaId = mediaId;
    this.mediaUserId = mediaUserId;
    this.imagePreloadEnabled = imagePreloadEnabled;

    // With database storage off, the storage comes from GNAdInMemoryStorage.getInstance() rather
    // than from a new object built for this manager.
    this.storage = dbStorageEnabled ?
        new GNAdDBStorage(context) :
        GNAdInMemoryStorage.getInstance();

    if (imagePreloadEnabled) {
      this.imageCache = new ImageCache(context, cache);
    }
  }

  /**
   * Same as the five-argument factory with database storage turned on.
   */
  public static AdManager getInstance(final Context context,
      final String mediaId, final String mediaUserId,
      final boolean imagePreloadEnabled) {
    return getInstance(context, mediaId, mediaUserId,
        imagePreloadEnabled, true);
  }

  /**
   * Builds a bitmap LruCache sized in bytes from the device memory class and hands it to the
   * six-argument factory; any exception, such as from the system service lookup, yields an
   * EmptyManager instead.
   */
  public static AdManager getInstance(final Context context,
      final String mediaId, final String mediaUserId,
      final boolean imagePreloadEnabled, final boolean dbStorageEnabled) {
    AdManager instance;
    try {
      final ActivityManager am = (ActivityManager) context.
          getSystemService(Context.ACTIVITY_SERVICE);
      // getMemoryClass() gives the app heap limit in megabytes, so the cache size below is in
      // bytes: for a memory class of 64, 1024 * 1024 * 64 / 8 = 8,388,608 bytes, or 8 MB.
      final int memoryClass = am.getMemoryClass();

      // Memory cache size is about 1/8 of the available memory class size.
      final int memCacheSize = 1024 * 1024 * memoryClass / 8;

      instance = getInstance(context, mediaId,
          mediaUserId, imagePreloadEnabled, dbStorageEnabled,
          new LruCache<String, Bitmap>(memCacheSize) {
            @Override
            protected int sizeOf(final String key, final Bitmap value) {
              // Measures each bitmap in bytes to match the byte-based maximum, e.g. a 100x300
              // ARGB_8888 bitmap has 400 row bytes, so 400 * 300 = 120,000.
              return value.getRowBytes() * value.getHeight();
            }
          });

    } catch (final Exception e) {
      // Fall back to an empty advertising manager.
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to get AdManager instance.", e);
      }
      instance = new EmptyManager(mediaId, mediaUserId, imagePreloadEnabled);
    }
    return instance;
  }

  /**
   * Wraps the constructor so a failing storage or image cache setup yields an EmptyManager with
   * the same IDs and preload flag instead of an exception.
   */
  public static AdManager getInstance(final Context context,
      final String mediaId, final String mediaUserId,
      final boolean imagePreloadEnabled, final boolean dbStorageEnabled,
      final LruCache<String, Bitmap> cache) {

    AdManager instance;
    try {
      instance = new GNAdManager(context, mediaId, mediaUserId,
          imagePreloadEnabled, dbStorageEnabled, cache);

    } catch (final Exception e) {
      // Fall back to an empty advertising manager.
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to get AdManager instance.", e);
      }
      instance = new EmptyManager(mediaId, mediaUserId, imagePreloadEnabled);
    }
    return instance;
  }

  @Override
  public void startup() {
    if (Log.isLoggable(TAG_NAME, Log.INFO)) {
      Log.i(TAG_NAME, "Starting up ad manager: " + this + ", version=1.0.5");
    }
    try {
      // The client must exist before resend(), because sendImpression and sendClick refuse to send
      // without it.
      setupHttpClient();
      resend();
    } catch (final Exception e) {
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to startup.", e);
      }
    }
  }

  /**
   * Only the default client's params and scheme registry are used; the GNHttpClient itself runs on
   * a ThreadSafeClientConnManager so its requests share pooled connections.
   */
  private void setupHttpClient() {
    final DefaultHttpClient httpClient = new DefaultHttpClient();
    final HttpParams httpParams = httpClient.getParams();
    final ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
        httpParams, httpClient.getConnectionManager().getSchemeRegistry());
    this.httpClient = new GNHttpClient(manager, httpParams, "1.0.5");
  }

  private GNHttpClient getHttpClient() {
    return this.httpClient;
  }

  /**
   * Setting the field to null makes later fetches and sends behave as if startup() had never been
   * called.
   */
  private void releaseHttpClient() {
    if (this.httpClient != null) {
      this.httpClient.shutdown();
      this.httpClient = null;
    }
  }

  @Override
  public void shutdown() {
    if (Log.isLoggable(TAG_NAME, Log.INFO)) {
      Log.i(TAG_NAME, "Shutting down ad manager: " + this);
    }
    try {
      // The client is released before storage cleanup; cleanup runs between open and close, and
      // close still happens if cleanup throws.
      releaseHttpClient();
      if (this.storage != null) {
        this.storage.open();
        try {
          this.storage.cleanup();
        } finally {
          this.storage.close();
        }
      }
    } catch (final Exception e) {
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to startup.", e);
      }
    }
  }

  /**
   * Requests one frame's ads asynchronously and answers through the callback: a parsed list on
   * success, an empty list on 404, onFailure for any other error. Without a client it only logs an
   * error, and the callback is never called.
   */
  @Override
  public void getAdvertisementsByFrameId(final String frameId,
      final AdResponseCallback callback) {

    try {
      final GNHttpClient httpClient = getHttpClient();
      if (httpClient != null) {
        final Map<String, String> query = new HashMap<String, String>();
        query.put("media_id", mediaId);
        query.put("user_id", mediaUserId);
        query.put("frame_id", frameId);

        httpClient.get("/adn/1.2/android_show", query,
            new GNHttpClient.HttpResponseCallback() {

              @Override
              public void onStart() {}

              @Override
              public void onSuccess(final HttpUriRequest req, final String resp) {
                if (Log.isLoggable(TAG_NAME, Log.INFO)) {
                  Log.i(TAG_NAME,
                      "Fetched advertisements for [" + req.getURI() + "]. response=[" + resp + "].");
                }
                try {
                  // Parsing swallows its own errors, so a malformed body reaches onSuccess as an
                  // empty or partial list rather than onFailure; this catch covers the storage and
                  // cache steps and a throwing callback.
                  final List<Advertisement> ads = parseAdvertisementsListJson(
                      resp, mediaId, mediaUserId, frameId);
                  // Insertion comes before any send so each ad already carries its record ID when
                  // sendImpression or sendClick updates it.
                  registerAdStatusToStorage(ads);
                  if (imageCache != null) {
                    for (final Advertisement ad : ads) {
                      if (ad instanceof GNAdvertisement) {
                        final GNAdvertisement gnad = (GNAdvertisement) ad;
                        gnad.setImageCache(imageCache);
                      }
                    }
                    prefetchIconBannerImage(ads);
                  }
                  callback.onSuccess(ads);
                } catch (final Exception e) {
                  if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                    Log.e(TAG_NAME, "Failed to parse the response: [" + resp + "]", e);
                  }
                  callback.onFailure("Failed to parse the response: [" + resp + "]", e);
                }
              }

              @Override
              public void onFailure(final HttpUriRequest req, final int statusCode, final String resp,
                  final Throwable e) {
                try {
                  // A 404 means the frame has no ads and is reported as success with an empty
                  // list.
                  if (statusCode == 404) {
                    if (Log.isLoggable(TAG_NAME, Log.INFO)) {
                      Log.i(TAG_NAME,
                          "No advertisements for [" + req.getURI() + "].");
                    }
                    callback.onSuccess(new ArrayList<Advertisement>());

                  } else {
                    if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                      if (e != null) {
                        Log.e(TAG_NAME, "Failed to retrieve the advertisements. request=[" + req
                            + "], statusCode=[" + statusCode + "], response=[" + resp + "], error=["
                            + (e != null ?
                            e.getMessage() :
                            e) + "]", e);
                      } else {
                        Log.e(TAG_NAME, "Failed to retrieve the advertisements. request=[" + req
                            + "], statusCode=[" + statusCode + "], response=[" + resp + "].");
                      }
                    }
                    // e may be null, as the logging branch above allows, and is passed on as is.
                    callback.onFailure(resp, e);
                  }
                } catch (final Exception e2) {
                  if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                    Log.e(TAG_NAME, "Failed to handle the error response: [" + resp + "]", e2);
                  }
                }
              }

            });
      } else {
        if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
          Log.e(TAG_NAME, "Failed to get advertisements by frame ID.",
              new IllegalStateException("The startup() " +
                  "must be called before fetching advertisements."));
        }
      }
    } catch (final Exception e) {
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to get advertisements by frame ID.", e);
      }
    }
  }

  /**
   * Turns a reply of the form {"response": [...]} into GNAdvertisement objects, tagging each with
   * the caller's media, user and frame IDs and two fresh random UUIDs. A missing required field or
   * bad JSON ends the loop and is only logged, so the list holds the ads parsed before the
   * failure, or nothing for invalid JSON; app_id is the only optional field.
   */
  static List<Advertisement> parseAdvertisementsListJson(final String json,
      final String mediaId, final String mediaUserId,
      final String frameId) {

    final List<Advertisement> ads = new ArrayList<Advertisement>();
    try {
      final JSONObject jsonObj = new JSONObject(json);
      final JSONArray arr = jsonObj.getJSONArray("response");
      for (int i = 0; i < arr.length(); i++) {
        final JSONObject obj = arr.getJSONObject(i);
        final GNAdvertisement ad = new GNAdvertisement();

        // The same click ID is substituted into the URL here and later sent by sendClick, so both
        // carry one value per ad.
        final String clickId = UUID.randomUUID().toString();
        final String impressionId = UUID.randomUUID().toString();

        final String openType = obj.getString("open_type");
        final String appId = obj.has("app_id") ? obj.getString("app_id") : null;
        // "webview" maps to WEB_VIEW; "safari" maps to MARKET_PLACE when app_id is present and
        // BROWSER when not; any other value leaves the open type null.
        final Advertisement.OpenType actualOpenType = "webview".equals(openType) ?
            Advertisement.OpenType.WEB_VIEW :
            "safari".equals(openType) ?
                appId != null ? Advertisement.OpenType.MARKET_PLACE : Advertisement.OpenType.BROWSER :
                null;

        // String.replace swaps every occurrence, e.g. a URL ending in c={CLICK_ID} ends in c=
        // followed by the UUID.
        final String url = obj.getString("url")
            .replace(URL_REPLACEMENT_CLICK_ID, clickId);

        ad.setMediaId(mediaId);
        ad.setMediaUserId(mediaUserId);
        ad.setFrameId(frameId);
        ad.setUrl(url);
        ad.setOpenType(actualOpenType);
        ad.setProvider(obj.getString("provider"));
        ad.setBidId(obj.getString("bid_id"));
        ad.setContent(obj.getString("content"));
        ad.setTitle(obj.getString("title"));
        ad.setIconImageUrl(obj.getString("small_image"));
        ad.setBannerImageUrl(obj.getString("big_image"));
        ad.setClickId(clickId);
        ad.setImpressionId(impressionId);
        // We set the image cache later...
        ads.add(ad);
      }
    } catch (final Exception e) {
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to parse JSON: [" + json + "]", e);
      }
    }
    return ads;
  }

  /**
   * Starts a background load of both the icon and the banner image of each ad; it reads
   * imageCache, so the caller only invokes it when the cache exists.
   */
  final void prefetchIconBannerImage(final List<Advertisement> ads) {
    for (final Advertisement ad : ads) {
      if (ad instanceof GNAdvertisement) {
        final GNAdvertisement gnad = (GNAdvertisement) ad;
        loadImage(imageCache, gnad.getIconImageUrl());
        loadImage(imageCache, gnad.getBannerImageUrl());
      }
    }
  }

  /**
   * When the load finishes, the bitmap is added to the cache under its URL; a failing insert is
   * logged and never reaches the caller.
   */
  private static void loadImage(final ImageCache cache, final String url) {
    ImageUtil.loadBitmapAsync(url, new ImageUtil.Callback() {
      @Override
      public void call(final Bitmap image, final Rect originalBounds, final BitmapFactory.Options options) {
        try {
          cache.addImageToCache(url, image);
        } catch (final Exception e) {
          if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
            Log.e(TAG_NAME, "Failed to cache image.", e);
          }
        }
      }
    });
  }

  /**
   * Reports an impression at most once per ad: ads already sent successfully, or with a send in
   * progress, are skipped. The status moves from STARTED to FINISHED_SUCCESSFULLY or
   * FINISHED_FAILURE, and each change is saved; a failure also raises the failure counter, and
   * resend() retries FAILURE records on the next startup.
   */
  @Override
  public synchronized void sendImpression(final Advertisement advertisement) {
    try {
      if (advertisement instanceof GNAdvertisement) {
        final GNAdvertisement gnAd = (GNAdvertisement) advertisement;
        if (gnAd.getImpStatus() !=
            GNAdvertisement.ImpStatus.IMP_SENT_FINISHED_SUCCESSFULLY &&
            gnAd.getImpStatus() !=
                GNAdvertisement.ImpStatus.IMP_SENT_STARTED) {

          // STARTED is saved before the request so a send that never completes stays in storage as
          // STARTED, which resend() turns into a retry. If no client exists, the exception below
          // is thrown after this save, and the ad stays STARTED until that next resend.
          gnAd.setImpStatus(
              GNAdvertisement.ImpStatus.IMP_SENT_STARTED);
          saveAdStatusToStorage(gnAd);
          final GNHttpClient httpClient = getHttpClient();
          if (httpClient != null) {

            final Map<String, String> query = new HashMap<String, String>();
            query.put("bid_id", gnAd.getBidId());
            query.put("imp_id", gnAd.getImpressionId());

            httpClient.post(
                "/adn/impression", query,
                new GNHttpClient.HttpResponseCallback() {

                  @Override
                  public void onStart() {
                  }

                  @Override
                  public void onSuccess(final HttpUriRequest req, final String resp) {
                    try {
                      if (Log.isLoggable(TAG_NAME, Log.INFO)) {
                        Log.i(TAG_NAME, "Successfully sent impression for [" + gnAd.getImpressionId()
                            + "], request=[" + req + "]: " + resp);
                      }
                      gnAd.setImpStatus(GNAdvertisement.ImpStatus.IMP_SENT_FINISHED_SUCCESSFULLY);
                      gnAd.clearImpSentFailureNum();
                      saveAdStatusToStorage(gnAd);
                    } catch (final Exception e) {
                      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                        Log.e(TAG_NAME, "Failed to handle the success response: " + resp, e);
                      }
                    }
                  }

                  @Override
                  public void onFailure(final HttpUriRequest req, final int statusCode, final String resp,
                      final Throwable e) {
                    try {
                      if (e != null) {
                        if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                          Log.w(TAG_NAME, "Failed to send impression for [" + gnAd.getImpressionId()
                              + "], request=[" + req + "], statusCode=[" + statusCode
                              + "], response=[" + resp + "], error=[" + e.getMessage() + "].", e);
                        }
                      } else {
                        if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                          Log.w(TAG_NAME, "Failed to send impression for [" + gnAd.getImpressionId()
                              + "], request=[" + req + "], statusCode=[" + statusCode
                              + "], response=[" + resp + "]");
                        }
                      }
                      gnAd.setImpStatus(GNAdvertisement.ImpStatus.IMP_SENT_FINISHED_FAILURE);
                      gnAd.incrementImpSentFailureNum();
                      saveAdStatusToStorage(gnAd);
                    } catch (final Exception e2) {
                      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                        Log.e(TAG_NAME, "Failed to handle the error response: " + resp, e2);
                      }
                    }
                  }

                });

          } else {
            throw new IllegalStateException(
                "The startup() must be called before sending impression.");
          }
        }
      } else {
        // Only GNAdvertisement carries the IDs and status fields; other types are rejected, and
        // the rejection is only logged by the catch below.
        throw new IllegalArgumentException(
            "The given advertisement must be an instance of "
                + GNAdvertisement.class + ": " + advertisement);
      }
    } catch (final Exception e) {
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to send impression.", e);
      }
    }
  }

  /**
   * Mirrors sendImpression for clicks: it skips ads whose click was sent or is in flight, saves
   * STARTED before posting the bid, impression and click IDs, and records success or failure with
   * the failure counter when the reply arrives.
   */
  @Override
  public void sendClick(final Advertisement advertisement) {
    try {
      if (advertisement instanceof GNAdvertisement) {
        final GNAdvertisement gnAd = (GNAdvertisement) advertisement;

        if (gnAd.getClickStatus() !=
            GNAdvertisement.ClickStatus.CLICK_SENT_FINISHED_SUCCESSFULLY &&
            gnAd.getClickStatus() !=
                GNAdvertisement.ClickStatus.CLICK_SENT_STARTED) {

          gnAd.setClickStatus(GNAdvertisement.ClickStatus.CLICK_SENT_STARTED);
          saveAdStatusToStorage(gnAd);
          final GNHttpClient httpClient = getHttpClient();
          if (httpClient != null) {

            final Map<String, String> query = new HashMap<String, String>();
            query.put("bid_id", gnAd.getBidId());
            query.put("imp_id", gnAd.getImpressionId());
            query.put("click_id", gnAd.getClickId());

            httpClient.post(
                "/adn/click", query,
                new GNHttpClient.HttpResponseCallback() {

                  @Override
                  public void onStart() {}

                  @Override
                  public void onSuccess(final HttpUriRequest req, final String resp) {
                    try {
                      if (Log.isLoggable(TAG_NAME, Log.INFO)) {
                        Log.i(TAG_NAME, "Successfully sent click for [" + gnAd.getImpressionId()
                            + "], request=[" + req + "]: " + resp);
                      }
                      gnAd.setClickStatus(GNAdvertisement.ClickStatus.CLICK_SENT_FINISHED_SUCCESSFULLY);
                      gnAd.clearClickSentFailureNum();
                      saveAdStatusToStorage(gnAd);
                    } catch (final Exception e) {
                      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                        Log.e(TAG_NAME, "Failed to handle success response: [" + resp + "]", e);
                      }
                    }
                  }

                  @Override
                  public void onFailure(final HttpUriRequest req, final int statusCode, final String resp,
                      final Throwable e) {
                    try {
                      // Status and counter are updated and saved before the warning is logged.
                      gnAd.setClickStatus(GNAdvertisement.ClickStatus.CLICK_SENT_FINISHED_FAILURE);
                      gnAd.incrementClickSentFailureNum();
                      saveAdStatusToStorage(gnAd);
                      if (e != null) {
                        if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                          Log.w(TAG_NAME, "Failed to send click for [" + gnAd.getImpressionId()
                              + "], request=[" + req + "], statusCode=[" + statusCode
                              + "], response=[" + resp + "], error=[" + e.getMessage() + "].", e);
                        }
                      } else {
                        if (Log.isLoggable(TAG_NAME, Log.WARN)) {
                          Log.w(TAG_NAME, "Failed to send click for [" + gnAd.getImpressionId()
                              + "], request=[" + req + "], statusCode=[" + statusCode
                              + "], response=[" + resp + "]");
                        }
                      }
                    } catch (final Exception e2) {
                      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
                        Log.e(TAG_NAME, "Failed to handle error response: [" + resp + "]", e2);
                      }
                    }
                  }

                });
          } else {
            throw new IllegalStateException("The startup() must be called before sending click.");
          }
        }

      } else {
        throw new IllegalArgumentException(
            "The given advertisement must be an instance of "
                + GNAdvertisement.class + ": " + advertisement);
      }
    } catch (final Exception e) {
      if (Log.isLoggable(TAG_NAME, Log.ERROR)) {
        Log.e(TAG_NAME, "Failed to send click", e);
      }
    }
  }

  /**
   * Walks every stored ad and retries unfinished impression and click sends; records that finished
   * successfully are left alone. The counts only feed the closing log line.
   */
  private void resend() {
    if (storage != null) {
      storage.open();
      int impResendCount = 0, clickResendCount = 0;
      try {
        final List<GNAdvertisement> ads =
            storage.listAdvertisements();
        for (final GNAdvertisement ad : ads) {

          switch (ad.getImpStatus()) {

            // No break: a STARTED status is reset to FAILURE and falls through to be resent,
            // because sendImpression skips ads marked STARTED. For example, an ad stored as
            // IMP_SENT_STARTED is reset, resent and counted once in impResendCount.
            case IMP_SENT_STARTED:
              ad.setImpStatus(
                  GNAdvertisement.ImpStatus.IMP_SENT_FINISHED_FAILURE);

            case IMP_SENT_FINISHED_FAILURE:
              sendImpression(ad);
              impResendCount++;
              break;
            default:
              break;
          }

          // Click status is checked separately from the impression status, so a single ad can have
          // both resent in one pass.
          switch (ad.getClickStatus()) {
            case CLICK_SENT_STARTED:
              ad.setClickStatus(
                  GNAdvertisement.ClickStatus.CLICK_SENT_FINISHED_FAILURE);
            case CLICK_SENT_FINISHED_FAILURE:
              sendClick(ad);
              clickResendCount++;
              break;
            default:
              break;
          }
        }
      } finally {
        storage.close();
      }
      if (Log.isLoggable(TAG_NAME, Log.INFO)) {
        Log.i(TAG_NAME, "Resend done. Num of ads for which imp is "
            + "resent: " + impResendCount + ", Num of ads for which "
            + "click is resent: " + clickResendCount);
      }
    }
  }

  /**
   * Inserts each GNAdvertisement and stores the returned record ID on it, so later
   * saveAdStatusToStorage calls update that record; other Advertisement types are skipped.
   */
  final void registerAdStatusToStorage(final List<Advertisement> ads) {
    if (storage != null) {
      storage.open();
      try {
        for (final Advertisement ad : ads) {
          if (ad instanceof GNAdvertisement) {
            final GNAdvertisement gnad = (GNAdvertisement) ad;
            final long id = storage.insert(gnad);
            gnad.setStorageRecordId(id);
          }
        }
      } finally {
        storage.close();
      }
    }
  }

  /**
   * Persists the ad's current status fields in one open, update and close round, and does nothing
   * when storage is null.
   */
  final void saveAdStatusToStorage(final GNAdvertisement adStatus) {
    if (storage != null) {
      storage.open();
      try {
        storage.update(adStatus);
      } finally {
        storage.close();
      }
    }
  }

  @Override
  public String getMediaId() {
    return this.mediaId;
  }

  @Override
  public String getMediaUserId() {
    return this.mediaUserId;
  }

  @Override
  public boolean isImagePreloadEnabled() {
    return this.imagePreloadEnabled;
  }

  /**
   * Appears in the startup and shutdown log lines.
   */
  @Override
  public String toString() {
    return "GNAdManager [mediaId=" + mediaId + ", mediaUserId=" + mediaUserId
        + ", imagePreloadEnabled=" + imagePreloadEnabled + "]";
  }

}
