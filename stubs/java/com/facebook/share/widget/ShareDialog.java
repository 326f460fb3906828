// Stand-in for the Facebook SDK's ShareDialog (Facebook cannot be reached here; sharing is a
// sign-in service): nothing is posted, and a shown dialog ends as cancelled. Only a test's own
// call to setTestResult lets the next shown dialog end as shared, with that post id.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private static String postIdOnNextShow;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    /** Test hook: the next shown dialog ends as shared, with this post id. */
    public static synchronized void setTestResult(String postId) {
        postIdOnNextShow = postId;
    }

    /**
     * The callback manager is not used; the outcome goes straight to this callback on the main
     * thread.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        final String postId;
        synchronized (ShareDialog.class) {
            postId = postIdOnNextShow;
            postIdOnNextShow = null;
        }
        handler.post(() -> {
            if (callback == null) {
                return;
            }
            if (postId != null) {
                callback.onSuccess(new Sharer.Result(postId));
            } else {
                callback.onCancel();
            }
        });
    }
}
