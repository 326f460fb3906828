/*
 * onCreate asks the server for the share text and URL on an I/O thread and, back on the main
 * thread, opens Facebook's share dialog with them. The dialog's outcome reaches the registered
 * FacebookCallback only because onActivityResult hands every result to the shared callbackManager.
 * A completed share sets the episode's early-access flag, announces it by local broadcast, logs it
 * and finishes. A cancel, an SDK error or a failed fetch finishes without unlocking anything.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.net.PostResponse;
import com.obtarel.mj.util.BroadcastAction;
import com.obtarel.mj.util.RxErr;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.logs.kpi.logs.UnlockPage;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shares an episode ("episode" extra) on Facebook to read it early, as TwitterActivity does on
 * Twitter: the server's share text and URL go into Facebook's share dialog, and a finished share
 * allows the early access.
 */
@AndroidEntryPoint
public class FacebookActivity extends Hilt_FacebookActivity {

    @Inject
    public KpiLogger kpiLogger;

    /**
     * Created with the activity and shared by share, which registers on it, and by
     * onActivityResult, which feeds it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Episode episode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        episode = getIntent().getParcelableExtra("episode");
        // Any throw inside this callable, including from a null episode or a JSONException,
        // arrives at onError below.
        subscriptions.add(Single.fromCallable(() -> {
            Manga manga = episode.getManga();
            if (manga == null) throw new RxErr(26, "manga == null");
            PostResponse shareContent = mPostApi.getShareContent(episode.getId(), manga.getId(), "facebook", "pre_read");
            if (!shareContent.isSuccessful()) {
                throw new RxErr(29, shareContent.getError());
            }
            return new JSONObject(shareContent.getJson()).getJSONObject("result");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleSubscriber<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                if (isActivityDead()) return;
                // optString does not throw on a missing key, so a partial response still reaches
                // share.
                share(result.optString("shareText"), result.optString("shareUrl"));
            }

            @Override
            public void onError(Throwable e) {
                // Every failure ends the same way, with the message and then finish, whatever
                // RxErr code was raised.
                showDataRetrievalFailureMessage(6);
                finish();
            }
        }));
    }

    private void share(String text, String url) {
        ShareDialog dialog = new ShareDialog(this);
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                enableEarlyAccess();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                showShortToastMessage(error.getMessage());
                finish();
            }
        });
        dialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).setQuote(text).build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops onSuccess from opening a dialog on a destroyed activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void enableEarlyAccess() {
        // The flag is written before the broadcast, so a receiver that reads the database when the
        // broadcast arrives sees the unlock.
        mDb.updateEarlyAccessFlag(episode.getId(), true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(BroadcastAction.generateShareCompleteIntent(episode.getId()));
        // The time is sent in whole seconds: 12345 ms becomes 12 s.
        kpiLogger.send(new UnlockPage.TapSharePost(getClass().getName(), episode.getId(), System.currentTimeMillis() / 1000L));
        finish();
    }
}
