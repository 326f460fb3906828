/*
 * Keeps one pending episode id and one pending link, each overwritten by enqueue and consumed by
 * checkForUpdates. That call takes and clears both under the lock and posts a link to the listener
 * at once. It then checks the episode on a new thread, downloading it when the database lacks it,
 * and posts the result back through a main-looper handler.
 */
package com.obtarel.mj.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtarel.mj.R;
import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.util.ApiRequestFactory;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Keeps what a link asked the magazine screen to open until the screen can open it. The check
 * downloads the content of a pending episode when the database lacks it, then tells the listener,
 * on the main thread.
 */
public final class DownloadManager {

    private static final DownloadManager SELF = new DownloadManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means nothing is pending, so enqueue(-1) clears a pending episode.
     */
    private long pendingEpisodeId = -1L;
    private String pendingUrl;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return SELF;
    }

    public synchronized void enqueue(long episodeId) {
        pendingEpisodeId = episodeId;
    }

    public synchronized void enqueue(String url) {
        pendingUrl = url;
    }

    public void checkForUpdates(Context context, DownloadListener listener) {
        final long episodeId;
        final String url;
        // Read and reset together under the lock, so a concurrent enqueue is either taken now or
        // kept for the next check, never lost or handed out twice.
        synchronized (this) {
            episodeId = pendingEpisodeId;
            url = pendingUrl;
            pendingEpisodeId = -1L;
            pendingUrl = null;
        }
        if (url != null) {
            handler.post(() -> listener.onUrl(url));
        }
        if (episodeId == -1L) {
            return;
        }
        String notFound = context.getString(R.string.err_episode_not_found);
        new Thread(() -> {
            // An episode already stored skips the network; otherwise download decides.
            boolean stored = Database.getInstance().getEpisode(episodeId) != null || download(episodeId);
            handler.post(() -> {
                if (stored) {
                    listener.onEpisodeId(episodeId);
                } else {
                    listener.onError(notFound);
                }
            });
        }).start();
    }

    /**
     * True only when the response succeeded, its result array has a first item that parses, and
     * the episode is in the database after saving; any other outcome gives false.
     */
    private static boolean download(long episodeId) {
        ApiResponse response = ApiClient.getInstance().getContentsByIds(new long[]{episodeId});
        if (!response.isSuccess()) {
            return false;
        }
        JsonElement result = JsonParser.parseString(response.getBody()).getAsJsonObject().get("result");
        if (result == null || !result.isJsonArray() || result.getAsJsonArray().size() == 0) {
            return false;
        }
        MagazineContent content = ApiRequestFactory.getInstance().parseContent(result.getAsJsonArray().get(0).getAsJsonObject());
        if (content == null) {
            return false;
        }
        Database.saveContent(content);
        return Database.getInstance().getEpisode(episodeId) != null;
    }
}
