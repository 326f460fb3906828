/*
 * Final subscriber of the download pipeline. Each emitted file from $30 is renamed to its plain
 * name in the same directory, which is the name $31 checks when deciding whether a page is cached.
 */
package com.obtarel.mj.fragments;

import com.obtarel.mj.util.FileUtil;

import java.io.File;

import rx.Observer;

final class PortraitEpisodeViewerFragment$32 implements Observer {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$32(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    // Drops the "!" marker from a finished download, or deletes it if the rename fails
    @Override
    public final void onNext(Object value) {
        File cached = (File) value;
        if (cached != null) {
            // replace removes every "!" in the name, not only the marker. A null item is skipped.
            File cache = new File(cached.getParentFile(), cached.getName().replace("!", ""));
            if (!cached.renameTo(cache)) {
                FileUtil.deleteFile(cached);
            } else {
                cache.toString();
            }
        }
    }

    /**
     * Completion and errors are both ignored, so a failed download leaves no trace here.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }
}
