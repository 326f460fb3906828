/*
 * Fetches one in-app message's rendered HTML markup from the message API as an executor task,
 * returning a MarkupStore.HtmlMessage or null. execute first returns any cached entry from
 * MarkupStore. Otherwise it sleeps for an interval chosen by the try count, then sends a GET
 * request whose timeout also depends on the try count. It then parses the JSON and, on success,
 * asks MarkupStore to drop matching queued tasks and caches the result. cancel and execute share
 * mRequest under mRequestLock, so a cancel that arrives during the wait is seen before the API
 * call.
 */
package io.repro.android.message.data;

import android.annotation.TargetApi;

import io.repro.android.Log;
import io.repro.android.http.request.Request;
import io.repro.android.http.request.ResponsiveURLRequest;
import io.repro.android.http.response.Response;
import io.repro.android.message.model.InAppMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkupFetchTask implements TaskExecutor.Task<MarkupStore.HtmlMessage> {

    /**
     * Guards mRequest, which execute may replace while cancel reads it.
     */
    private final Object mRequestLock = new Object();

    /**
     * MarkupStore queues this many pre-cache tasks with try counts 1 to 4, each picking its own
     * wait and timeout below.
     */
    public static final int MAX_DOWNLOAD_TRIAL_NUM = 4;
    /**
     * Base request timeout. MarkupStore also uses it as the limit for waiting on an urgent task's
     * future.
     */
    public static final int FETCH_TIMEOUT_MILLIS_URGENT = 2000;

    private final InAppMessage mInAppMessage;
    private TaskExecutor.Priority mPriority;
    /**
     * MarkupStore passes 0 for an urgent fetch, which means no wait and a 2000 ms timeout, and
     * passes 1 to 4 for pre-caching.
     */
    private final int mTryingCount;

    /**
     * Not final because execute swaps in a fresh request once the current one is cancelled.
     */
    private ResponsiveURLRequest mRequest;

    public MarkupFetchTask(InAppMessage message, TaskExecutor.Priority priority, int tryingCount) {
        mInAppMessage = message;
        mRequest = new ResponsiveURLRequest();
        mPriority = priority;
        mTryingCount = tryingCount;
    }

    @Override
    public void cancel() {
        synchronized (mRequestLock) {
            if (mRequest != null) {
                mRequest.cancel();
            }
        }
    }

    @Override
    public boolean equals(TaskExecutor.Task o) {
        if (!(o instanceof MarkupFetchTask)) {
            return false;
        }

        MarkupFetchTask otherTask = (MarkupFetchTask) o;

        // Tasks match only on the same id, kind, updatedAt, priority and try count. If this task's
        // updatedAt is null, it never matches, not even itself.
        return mInAppMessage.getUpdatedAt() != null &&
                otherTask.mInAppMessage != null &&
                mInAppMessage.getId().equals(otherTask.mInAppMessage.getId()) &&
                mInAppMessage.getKind() == otherTask.mInAppMessage.getKind() &&
                mInAppMessage.getUpdatedAt().equals(otherTask.mInAppMessage.getUpdatedAt()) &&
                mPriority == otherTask.mPriority &&
                mTryingCount == otherTask.mTryingCount;
    }

    /**
     * Fetches the message including rendered markup information.
     * @return the message including a markup string.
     */
    @TargetApi(12)
    @Override
    public MarkupStore.HtmlMessage execute() {

        MarkupStore messageStore = MarkupStore.getInstance();

        MarkupStore.HtmlMessage message = messageStore.getCachedMarkup(mInAppMessage);
        if (message != null) {
            return message;
        }

        // A request cancelled during an earlier run (the task was then re-queued) is replaced, so
        // only a cancel that arrives during this run's wait stops it below.
        synchronized (mRequestLock) {
            if (mRequest.isCancelled()) {
                mRequest = new ResponsiveURLRequest();
            }
        }

        try {
            // For example, a try count of 3 waits 10000 ms here, and its request later gets a 4000
            // ms timeout.
            int waitTime = getIntervalMillis(mTryingCount);
            Log.v("MarkupStore: Wait "+ waitTime + " milliseconds from now. (ID: " + mInAppMessage.getId() + ")");
            waitRetryInterval(mTryingCount);
            Log.v("MarkupStore: Wait completed. (ID: " + mInAppMessage.getId() + ")");
        } catch (InterruptedException e) { // the waiting has been canceled.
            Log.v("MarkupStore: Before-download waiting has been canceled. (ID: " + mInAppMessage.getId() + ")");
            // An interrupted sleep marks the request cancelled. The next run replaces it at the
            // start of execute.
            mRequest.cancel();
            return null;
        }

        synchronized (mRequestLock) {
            // This is true only if cancel ran during the wait. The request is reset so that a
            // later run of this task is not blocked.
            if (mRequest.isCancelled()) {
                Log.v("MarkupStore: MarkupFetchTask#execute: Cancelled before calling API. (ID: "
                        + mInAppMessage.getId() + ")");
                // reset cancelling state
                mRequest = new ResponsiveURLRequest();
                return null;
            }
        }

        String response = callMessageApi();
        // Every network, status or empty-body failure in callMessageApi ends up here as null.
        if (response == null) {
            return null;
        }

        JSONObject responseObj;
        try {
            responseObj = new JSONObject(response);
        } catch (JSONException e) {
            Log.e("MarkupStore: couldn't parse response as json. " + response, e);
            return null;
        }

        MessageApiResponse messageApiJsonResponse = MessageApiResponse.parse(responseObj);
        // The API must report success and return non-blank message markup. Anything else logs an
        // error and yields null.
        if (messageApiJsonResponse.success && !messageApiJsonResponse.results.message.isBlank()) {

            MarkupStore messageDownloader = MarkupStore.getInstance();
            // cancel all-same fetching tasks because the MarkupStore fetches
            // the html-markup of the message to cache
            messageDownloader.removeMarkupFetchTasks(mInAppMessage, this);

            message = new MarkupStore.HtmlMessage(
                    mInAppMessage.getId(),
                    mInAppMessage.getUpdatedAt(),
                    messageApiJsonResponse,
                    messageApiJsonResponse.results.message.renderedHtml
            );

            // Silver Egg messages and entries that fail hasValidData (empty id or markup, or null
            // updatedAt) are not cached, but they are still returned.
            if (!SilverEggIntegration.isSilverEggMessage(mInAppMessage) && message.hasValidData()) {
                messageDownloader.putCacheData(mInAppMessage.getId(), message);
                Log.v("MarkupStore: Succeeded to do caching (ID: " + mInAppMessage.getId() + ")");
            }

        } else if (messageApiJsonResponse.success) {
            Log.e("MarkupStore: Received markup data is blank. (ID: " + mInAppMessage.getId() + ")");
            return null;

        } else {
            Log.e("MarkupStore: Response parameter 'success' is false. (ID: " + mInAppMessage.getId() + ")");
            return null;
        }

        return message;
    }

    @Override
    public int hashCode() {
        return mInAppMessage.hashCode();
    }

    public InAppMessage getInAppMessage() {
        return mInAppMessage;
    }

    @Override
    public String toString() {
        return mInAppMessage.getId();
    }

    /**
     * Uses the same table as the log line in execute, so the logged wait matches the real sleep.
     */
    private void waitRetryInterval(int retryCount) throws InterruptedException {
        Thread.sleep(getIntervalMillis(retryCount));
    }

    private Request buildGetRequest(int timeoutMillis, String url) {
        return new Request
                .Builder(Request.HttpMethod.GET, url)
                .setConnectionTimeout(timeoutMillis)
                .setReadTimeout(timeoutMillis)
                .build();
    }

    private String callMessageApi() {
        String parametersString = getInAppMessage().buildMessageApiURL();
        // With no URL, no request is sent and the fetch yields null.
        if (parametersString == null) {
            return null;
        }
        // The same value is used as the connection timeout, the read timeout and the overall limit
        // in performRequestWithTimeout.
        int timeoutMillis = getTimeoutMillis(mTryingCount);
        Request request = buildGetRequest(timeoutMillis, parametersString);
        Response response;
        try {
            response = mRequest.performRequestWithTimeout(request, timeoutMillis, false);
        } catch (ResponsiveURLRequest.TimeoutException e) {
            Log.e("MarkupStore: Timeout expired. The connection has been terminated. (ID: " + mInAppMessage.getId() + ")");
            return null;
        } catch (IOException | IllegalStateException e) {
            Log.e("MarkupStore: An error occurred while fetching a message. (ID: " +
                mInAppMessage.getId() + ")", e);
            return null;
        }

        if (response == null) {
            Log.v("MarkupStore: Failed to do pre-caching because its response is empty. (ID: " +
                    mInAppMessage.getId() + ")");
            return null;
        }
        final int status = response.getStatus();
        // Only 2xx statuses pass, so a 304 or 404 is treated as a failed fetch.
        if (status < 200 || status >= 300) {
            Log.v("MarkupStore: Failed to do pre-caching because it returns error status. (ID: " +
                    mInAppMessage.getId() + ", status: " + status  + ")");
            return null;
        }
        byte[] responseBuffer = response.getResponseBody();
        if (responseBuffer == null) {
            Log.v("MarkupStore: Failed to do pre-caching because its response's byte is zero. (ID: " +
                    mInAppMessage.getId() + ")");
            return null;
        }

        // Decoded with the platform default charset. An empty body counts as a failure, just like
        // a missing one.
        String responseBufferString = new String(responseBuffer);
        if (responseBufferString.isEmpty()) {
            Log.v("MarkupStore: Failed to do pre-caching because its response is empty. (ID: " +
                    mInAppMessage.getId() + ")");
            return null;
        }
        return responseBufferString;
    }

    /**
     * Try counts 0, 1, 2 and any value other than 3 or 4 get 2000 ms. A count of 3 gets 4000 ms
     * and 4 gets 6000 ms, so later retries allow slower responses.
     */
    private int getTimeoutMillis(int triedCount) {
        switch (triedCount) {
            case 3:
                return FETCH_TIMEOUT_MILLIS_URGENT * 2;
            case 4:
                return 6000;
            case 2:
            default:
                return FETCH_TIMEOUT_MILLIS_URGENT;
        }
    }

    /**
     * Counts 0 and 1 start at once. Counts 2, 3 and 4 wait 3 s, 10 s and 30 s, which spreads the
     * four pre-cache tasks out over time.
     */
    private int getIntervalMillis(int triedCount) {
        switch (triedCount) {
            case 4:     // after the 3rd time
                return 30000;
            case 3:     // after the 2nd time
                return 10000;
            case 2:     // after the 1st time
                return 3000;
            default:
                return 0;
        }
    }
}
