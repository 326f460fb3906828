/*
 * Filter step that decides whether a page URL should be downloaded and returns the answer as a
 * boxed Boolean.
 */
package com.obtarel.mj.fragments;

import java.io.File;

import rx.functions.Func1;

final class PortraitEpisodeViewerFragment$31 implements Func1 {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$31(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    // Only pages past the first two that are not cached yet need a download
    @Override
    public final Object call(Object value) {
        boolean shouldDownload = true;
        String url = (String) value;
        // Nothing is fetched once the fragment is closing, and URLs containing "001." or "002."
        // are never fetched here.
        if (this.fragment.isClosing() || url.contains("001.") || url.contains("002.")) {
            shouldDownload = false;
        } else {
            File file = new File(this.fragment.cacheDir + PortraitEpisodeViewerFragment.toFileName(url));
            // The check uses the name without the "!" marker, so a partial download from $30 does
            // not count as cached. A zero-length file is fetched again.
            if (file.exists() && file.length() != 0) {
                shouldDownload = false;
            }
        }
        return Boolean.valueOf(shouldDownload);
    }
}
