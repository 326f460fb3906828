/*
 * Callback that DownloadManager.checkForUpdates calls on the main thread, once per outcome.
 */
package com.obtarel.mj.download;

/** Told what a pending link opens: an episode, a store page, or why neither can be opened. */
public interface DownloadListener {
    void onEpisodeId(long episodeId);

    void onUrl(String url);

    void onError(String message);
}
