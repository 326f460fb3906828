/*
 * Runs the get_delta_v2 request when subscribed and feeds its JSON result into MainActivity.
 * Magazines, contents and deletions are processed first, then the saved and queued id lists are
 * stored on the activity, and then applyDelta runs with the same listener. On success the
 * subscriber is completed. An error response, a JSON parse error or any other exception reaches
 * the subscriber as onError wrapped in an AppException.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.model.ContentListener;
import com.obtarel.mj.util.AppException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Observable;

// Requests get_delta_v2 and applies its result
final class DeltaResponseHandler implements Observable.OnSubscribe {
    final MainActivity activity;
    DeltaResponseHandler(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void call(Object object) {
        Subscriber observer = (Subscriber) object;
        try {
            ApiClient client = ApiClient.getInstance();
            ApiResponse response = client.getDelta();
            if (response.isSuccess()) {
                // Sum of the counts returned by the three process calls. For example, 2 + 0 + 1
                // gives 3, so finishDeltaSync runs; a total of 0 skips it.
                int deleteCount = 0;
                boolean parseFailed = false;
                try {
                    // Only the "result" object of the body is read. A malformed body or a missing
                    // "result" key throws JSONException, which the catch below reports as
                    // AppException(45).
                    JSONObject result = new JSONObject(response.getBody()).getJSONObject("result");
                    ContentListener listener = new ContentListener(result);
                    deleteCount += MainActivity.processMagazines(activity, listener.getMagazines());
                    deleteCount += MainActivity.processContents(listener.getContents());
                    deleteCount += MainActivity.processDeletions(listener.getDeletions());
                    // The id lists are replaced only after the three process calls return, and
                    // applyDelta then runs with the new lists already on the activity.
                    activity.savedIds = listener.getSavedIds();
                    activity.queuedIds = listener.getQueuedIds();
                    MainActivity.applyDelta(activity, listener.getItems(), listener);
                } catch (JSONException e) {
                    MainActivity.logError("get_delta_v2 response throw json exception", e);
                    observer.onError(new AppException(45, e));
                    parseFailed = true;
                } finally {
                    // skipped once a parse error has been reported
                    if (!parseFailed && deleteCount > 0) {
                        MainActivity.finishDeltaSync(activity);
                    }
                }
                observer.onCompleted();
            } else {
                MainActivity.logApiError("get_delta_v2 response contains an error", response.getError());
                observer.onError(new AppException(15, response.getError()));
            }
        } catch (Exception e) {
            MainActivity.logError("get_delta_v2 response throw exception", e);
            observer.onError(new AppException(16, e));
        }
    }
}
