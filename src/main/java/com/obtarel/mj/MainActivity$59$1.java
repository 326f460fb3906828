/*
 * Receives the outcome of a download update check and passes each case to the activity. An episode
 * id opens that episode, a URL opens the web store screen, and an error text is shown as a
 * message.
 */
package com.obtarel.mj;

import android.content.Intent;

import com.obtarel.mj.download.DownloadListener;
import com.obtarel.mj2.store.WebStoreActivity;

final class MainActivity$59$1 implements DownloadListener {

    final MainActivity$59 owner;

    MainActivity$59$1(MainActivity$59 activity$59) {
        owner = activity$59;
    }

    @Override
    public final void onEpisodeId(long episodeId) {
        owner.activity.openEpisode(episodeId);
    }

    @Override
    public final void onUrl(String url) {
        Intent intent = new Intent(owner.activity, WebStoreActivity.class);
        // WebStoreActivity reads the target address from the "url" extra.
        intent.putExtra("url", url);
        owner.activity.startActivity(intent);
    }

    @Override
    public final void onError(String message) {
        owner.activity.showMessage(message);
    }
}
