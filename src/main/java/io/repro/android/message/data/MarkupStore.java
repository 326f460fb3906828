package io.repro.android.message.data;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.LruCache;

import androidx.annotation.Nullable;

import io.repro.android.Assert;
import io.repro.android.Log;
import io.repro.android.message.model.InAppMessage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A store for the markup string of an in-app message downloaded from Message API,
 * combined with recommendation info from Silver Egg API if the message is integrated with Silver Egg.
 *
 * The first retrieval of an in-app message will be cached in memory in order to reduce API calls.
 */
public class MarkupStore {

    /**
     * The memory cache keeps at most this many messages, evicting the least recently used.
     */
    private final static int MEMORY_CACHE_MAX_NUM = 10;
    /**
     * A UTC timestamp with millisecond precision and a literal Z suffix, such as
     * 2000-01-01T00:00:00.000Z.
     */
    private final static String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * A lazily created singleton; getInstance is synchronized so that two threads never build two
     * stores.
     */
    private static MarkupStore sInstance;

    private final MarkupFetchTaskExecutor<HtmlMessage> mMarkupExecutor = new MarkupFetchTaskExecutor<>();
    private final MarkupFetchTaskExecutor<SilverEggMessage> mSilverEggExecutor = new MarkupFetchTaskExecutor<>();

    /**
     * An LRUCache of Markup strings of in-app messages
     */
    private MarkupMemoryCache mMarkupMemoryCache = new MarkupMemoryCache(MEMORY_CACHE_MAX_NUM);

    private boolean mIsInAppMessageRefetchable;

    private MarkupStore() {}

    public synchronized static MarkupStore getInstance() {
        if (sInstance == null) {
            sInstance = new MarkupStore();
        }
        return sInstance;
    }

    @Nullable
    private HtmlMessage getLatestCachedMessageIfExists(InAppMessage message) {
        synchronized (this) {
            HtmlMessage cachedMarkup = getCachedMarkup(message);
            if (cachedMarkup != null) {
                if (cachedMarkup.isNewerOrEqualDateTo(message)) {
                    return cachedMarkup;
                } else {
                    Log.v("MarkupStore: A cached message was found, but it was not up to date. " +
                            "Try to download the message. (ID: " + message.getId() + ")");
                }
            } else {
                Log.v("MarkupStore: The message cache data could not be found. " +
                        "Try to download the message. (ID: " + message.getId() + ")");
            }
        }
        return null;
    }

    /**
     * Returns a Runnable object to fetch a markup string
     * @param messageResult a one-element array that receives the fetched message
     */
    @TargetApi(12)
    private Runnable getMarkupFetchingProcess(final InAppMessage inAppMessage, final boolean saveToCache,
                                              final CountDownLatch latch, final HtmlMessage[] messageResult) {
        // Runs the urgent task on the markup executor at the highest priority and always counts
        // down the latch, even on timeout or error, so the waiting caller is not blocked beyond
        // its own limit.
        return new Runnable() {
            @Override
            public void run() {
                MarkupFetchTask fetchStringTask = new MarkupFetchTask(
                        inAppMessage, TaskExecutor.Priority.HIGHEST, 0);

                Future<HtmlMessage> futureResult = mMarkupExecutor.enqueueTask(fetchStringTask, TaskExecutor.Priority.HIGHEST);

                try {
                    // returns null if the value cannot be fetched within time limit
                    messageResult[0] = futureResult.get(MarkupFetchTask.FETCH_TIMEOUT_MILLIS_URGENT, TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    Log.v("MarkupStore: Fetching markup string timed out: (ID: " + inAppMessage.getId() + ")", e);
                } catch (Exception e) {
                    Log.v("MarkupStore: An error occurred while fetching markup string: (ID: " + inAppMessage.getId() + ")", e);
                }

                // Only complete results are cached, and only when the caller asked for caching.
                if (messageResult[0] != null && messageResult[0].hasValidData() && saveToCache) {
                    mMarkupMemoryCache.put(inAppMessage.getId(), messageResult[0]);
                    Log.v("MarkupStore: Succeeded to do caching (ID: " + inAppMessage.getId() + ")");
                } else if (saveToCache) {
                    Log.v("MarkupStore: Failed to do caching (ID: " + inAppMessage.getId() + ")");
                }

                latch.countDown();
            }
        };
    }

    /**
     * Fetches a markup string of a message using {@link MarkupFetchTask} in background thread
     *
     * @param inAppMessage an in-app message to be fetched and cached
     * @see MarkupFetchTask
     */
    public void fetchMarkupDelayed(InAppMessage inAppMessage) {
        // only fetch markup of HTML messages
        if (!inAppMessage.isHtmlMessage()) {
            return;
        }
        if (SilverEggIntegration.isSilverEggMessage(inAppMessage)) {
            // Silver Egg messages are not pre-cached
            return;
        }
        HtmlMessage cacheData = getLatestCachedMessageIfExists(inAppMessage);
        if (cacheData != null) {
            return;
        }
        // the initial condition of the task is that it has not been tried
        for (int i = 1; i <= getMaxTrialNum(); i++) {
            MarkupFetchTask fetchTask = new MarkupFetchTask(inAppMessage, TaskExecutor.Priority.LOWEST, i);
            mMarkupExecutor.enqueueTask(fetchTask, TaskExecutor.Priority.LOWEST);
        }
    }

    public HtmlMessage fetchMarkupUrgent(InAppMessage inAppMessage) {
        return fetchMarkupUrgent(inAppMessage, null, null, true);
    }

    /**
     * Fetches a markup string of a message using {@link MarkupFetchTask} *quickly* for as urgent.
     * Note that this method cannot be used in main (UI) thread.
     *
     * @param inAppMessage an in-app message to be fetched
     * @param silverEggCookie cookie string of SilverEgg if the message is integrated with SilverEgg.
     * @param silverEggProdKey prod key string of SilverEgg if the message is integrated with SilverEgg.
     * @return an in-app message containing its fetched markup.
     */
    @TargetApi(12)
    @Nullable
    public HtmlMessage fetchMarkupUrgent(InAppMessage inAppMessage, String silverEggCookie, String silverEggProdKey, boolean useCache) {

        HtmlMessage message;
        if (useCache) {
            message = getLatestCachedMessageIfExists(inAppMessage);
            if (message != null) {
                return message;
            }
        }

        HtmlMessage[] messageResult = new HtmlMessage[]{ null };
        SilverEggMessage[] silverEggResult = new SilverEggMessage[]{ null };

        int lockCount;
        if (SilverEggIntegration.isSilverEggMessage(inAppMessage)) {
            SilverEggIntegration.SilverEggApiOptions options =
                    SilverEggIntegration.SilverEggApiOptions.create()
                            .setSilverEggCookie(silverEggCookie)
                            .setSilverEggProdKey(silverEggProdKey);

            // The latch needs one count from the message thread and one from the Silver Egg
            // thread.
            lockCount = 2; // two messages
            CountDownLatch latch = new CountDownLatch(lockCount);

            Thread messageThread = new Thread(
                    getMarkupFetchingProcess(inAppMessage, useCache, latch, messageResult),
                    "io.repro.android.message.data.fetchMarkupUrgent.call-message-api");
            Thread silverEggThread = new Thread(
                    getSilverEggFetchingProcess(inAppMessage, options, latch, silverEggResult),
                    "io.repro.android.message.data.fetchMarkupUrgent.call-silver-egg-api");
            messageThread.start();
            silverEggThread.start();

            try {
                // Waits 100 ms past the urgent fetch limit, so the worker's own 2000 ms get()
                // normally finishes first. If the latch expires, the results may still be null.
                latch.await(MarkupFetchTask.FETCH_TIMEOUT_MILLIS_URGENT + 100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return null;
            }

        } else {
            lockCount = 1; // one message
            CountDownLatch latch = new CountDownLatch(lockCount);

            Thread messageThread = new Thread(
                    getMarkupFetchingProcess(inAppMessage, useCache, latch, messageResult),
                    "io.repro.android.message.data.fetchMarkupUrgent.call-message-api");
            messageThread.start();

            try {
                latch.await(MarkupFetchTask.FETCH_TIMEOUT_MILLIS_URGENT + 100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return null;
            }
        }

        if (messageResult[0] == null) {
            return null;
        }

        if (SilverEggIntegration.isSilverEggMessage(inAppMessage) && silverEggResult[0] == null) {
            return null;
        }

        // Attaches the recommendation; it stays null for non-Silver-Egg messages, so the markup is
        // then returned as is.
        messageResult[0].mSilverEggMessage = silverEggResult[0];
        return messageResult[0];
    }

    private Runnable getSilverEggFetchingProcess(final InAppMessage inAppMessage,
                                          final SilverEggIntegration.SilverEggApiOptions options,
                                          final CountDownLatch latch,
                                          final SilverEggMessage[] silverEggResult) {
        return new Runnable() {
            @Override
            public void run() {
                if (SilverEggIntegration.isSilverEggMessage(inAppMessage)) {
                    String url = SilverEggIntegration.buildRecommendRequestUrl(inAppMessage, options);

                    SilverEggFetchTask fetchRecommendInfoTask = new SilverEggFetchTask(inAppMessage, url);

                    Future<SilverEggMessage> futureResult = mSilverEggExecutor.enqueueTask(
                            fetchRecommendInfoTask, TaskExecutor.Priority.HIGHEST);

                    try {
                        // if the result could not be fetched within time limit, the returned value is null
                        silverEggResult[0] = futureResult.get(1000, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        Log.v("MarkupStore: Fetching Silver Egg recommendation info timeout: (ID: " + inAppMessage.getId() + ")", e);
                    } catch (Exception e) {
                        Log.v("MarkupStore: An error occurred while fetching Silver Egg recommendation info: (ID: " + inAppMessage.getId() + ")", e);
                    }
                }
                // Counts down even when the message is not a Silver Egg message, so the latch
                // cannot stall.
                latch.countDown();
            }
        };
    }

    /**
     * Refetchable mode queues one pre-cache attempt instead of MAX_DOWNLOAD_TRIAL_NUM.
     */
    private int getMaxTrialNum() {
        return mIsInAppMessageRefetchable ? 1 : MarkupFetchTask.MAX_DOWNLOAD_TRIAL_NUM;
    }

    public void removeMarkupFetchTasks(InAppMessage inAppMessage, MarkupFetchTask executingTask) {
        mMarkupExecutor.removeTasks(inAppMessage, executingTask);
    }

    public void clearAllTasks() {
        mMarkupExecutor.removeAllTasks();
        mSilverEggExecutor.removeAllTasks();
    }

    public void cancelPrecachingTasks() {
        mMarkupExecutor.cancelPrecachingTasks();
    }

    /**
     * @param inAppMessage a target message to get an HtmlMessage instance
     * @return the {@link io.repro.android.message.data.MarkupStore.HtmlMessage} of the given message or null
     */
    @TargetApi(12)
    public HtmlMessage getCachedMarkup(InAppMessage inAppMessage) {
        // Only the HTML kind is ever looked up; other kinds return null without touching the
        // cache.
        if (inAppMessage.getKind() != InAppMessage.Kind.HTML) {
            // only markup fetched from html (non-slide) messages can be cached.
            return null;
        }

        Log.v("MarkupStore: Try to find cached message from the memory cache. (ID: " + inAppMessage.getId() + ")");
        HtmlMessage cachedMessage = mMarkupMemoryCache.get(inAppMessage.getId());
        if (cachedMessage == null) {
            Log.v("MarkupStore: Cached data does not exist in the memory cache. (ID: " + inAppMessage.getId() + ")");
            return cachedMessage;
        }
        Log.v("MarkupStore: Cached data finding was successful. (ID: " + inAppMessage.getId() + ")");
        return cachedMessage;
    }

    @TargetApi(12)
    public HtmlMessage putCacheData(String markupId, HtmlMessage cacheData) {
        return mMarkupMemoryCache.put(markupId, cacheData);
    }

    /**
     * Removes outdated messages {@link io.repro.android.message.data.MarkupStore.HtmlMessage} of the given in-app messages
     *
     * @param inAppMessages cached messages will be removed if these have been updated
     */
    @TargetApi(12)
    public void shrinkCache(List<InAppMessage> inAppMessages) {
        // The snapshot is a copy. Entries removed from it are the ones to keep, and whatever
        // remains is evicted from the real cache below.
        Map<String, HtmlMessage> memoryCache = mMarkupMemoryCache.snapshot();

        for (InAppMessage message : inAppMessages) {
            if (memoryCache.containsKey(message.getId())) {
                HtmlMessage cacheData = memoryCache.get(message.getId());
                // leave the newer message in the cache
                try {
                    // Keeps a cached entry whose date is the same as or later than the message's.
                    // An older entry stays in the snapshot and is evicted. A cached id that is not
                    // in the list is evicted too.
                    if (!cacheData.getUpdatedAtAsDate().before(message.getUpdatedAtAsDate())) {
                        memoryCache.remove(message.getId());
                    }
                } catch (NullPointerException e) {
                    // An unparsable date yields null and lands here; the entry then stays in the
                    // snapshot and is evicted.
                    Assert.assertFailed("MarkupStore: Failed to compare dates. (ID: " + message.getId() + ")");
                }
            }
        }

        for (String key : memoryCache.keySet()) {
            mMarkupMemoryCache.removeCachedMessage(key);
        }
    }

    public void setInAppMessageRefetchable(boolean inAppMessageRefetchable) {
        mIsInAppMessageRefetchable = inAppMessageRefetchable;
    }

    @TargetApi(12)
    public static class MarkupMemoryCache extends LruCache<String, HtmlMessage> {
        public MarkupMemoryCache(int maxSize) {
            super(maxSize);
        }

        /**
         * @param messageId target id to remove
         * @return a HtmlMessage removed if found
         */
        public HtmlMessage removeCachedMessage(String messageId) {
            HtmlMessage message = remove(messageId);
            if (message != null) {
                Log.v("MarkupStore: Removed cached message from memory cache. (ID: " + messageId + ")");
            }
            return message;
        }
    }

    /**
     * A simple value holder for an in-app message and its UI information.
     */
    public static class HtmlMessage {

        private final String mMessageId;
        private final String mUpdatedAt;
        private final String mMarkupString;
        private final MessageApiResponse mMessageApiResponse;
        private SilverEggMessage mSilverEggMessage;

        public HtmlMessage(String messageId, String updatedAt,
                           MessageApiResponse messageApiResponse, String markupString) {
            mMessageId = messageId;
            mUpdatedAt = updatedAt;
            mMarkupString = markupString;
            mMessageApiResponse = messageApiResponse;
        }

        public MessageApiResponse getMessageApiResponse() {
            return mMessageApiResponse;
        }

        /**
         *  @return Message string which may contain recommendation info from Silver Egg.
         *  The message around "getSilverEggRecommendation" function will be replaced.
         */
        public String getReplacedMarkupForSilverEgg() {
            // Without recommendation JSON the raw markup is returned unchanged.
            if (mSilverEggMessage == null || mSilverEggMessage.getJsonString() == null) {
                return mMarkupString;
            } else {
                String replacedImplementation = String.format(Locale.US,
                        "function getSilverEggRecommendations() { return %s; };",
                        mSilverEggMessage.getJsonString());
                // Replaces only this exact stub text; markup written any other way is left
                // untouched.
                return mMarkupString.replace(
                        "function getSilverEggRecommendations() { return null; };",
                        replacedImplementation);
            }
        }

        /**
         * @return the message string fetched from Silver Egg API
         */
        public String getSilverEggMessage() {
            return mSilverEggMessage == null ? null : mSilverEggMessage.getJsonString();
        }

        public Date getUpdatedAtAsDate() {
            // A new formatter per call because SimpleDateFormat is not thread-safe. Returns null
            // when updatedAt cannot be parsed.
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat
                    = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            Date date;
            try {
                date = dateFormat.parse(mUpdatedAt);
            } catch (ParseException e) {
                return null;
            }
            return date;
        }

        public boolean hasValidData() {
            // updatedAt must be non-null but may be empty; id and markup must be non-empty.
            return mMessageId != null && !mMessageId.isEmpty() &&
                    mUpdatedAt != null &&
                    mMarkupString != null && !mMarkupString.isEmpty();
        }

        /**
         * @param inAppMessage a message to compare updated-time.
         * @return true if the message provided is newer with respect to updated-time
         */
        public boolean isNewerOrEqualDateTo(InAppMessage inAppMessage) {
            boolean before;
            try {
                // An unparsable date on either side makes this false, which forces a new download.
                before = getUpdatedAtAsDate().before(inAppMessage.getUpdatedAtAsDate());
            } catch (NullPointerException e) {
                return false;
            }
            return !before;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "Message ID: %s, updated_at: %s", mMessageId, mUpdatedAt);
        }
    }

    public static class SilverEggMessage {
        private final String mJsonString;

        public SilverEggMessage(String jsonString) {
            mJsonString = jsonString;
        }

        public String getJsonString() {
            return mJsonString;
        }
    }

}
