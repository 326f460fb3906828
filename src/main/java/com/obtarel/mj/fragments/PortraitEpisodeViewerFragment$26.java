/*
 * Works like the callback in $25 but sets the decoded bitmap without invalidating the ImageView
 * first. An invalid cached file triggers notifyDataSetChanged on the pager adapter. A failed
 * decode calls reloadPage for the same position and container. Nothing happens when the fragment
 * is closing, the download reported an exception, or the result file is null.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;
import com.obtarel.mj.util.FileUtil;

import java.io.File;

final class PortraitEpisodeViewerFragment$26 implements FutureCallback {
    final PortraitEpisodeViewerFragment fragment;
    final ImageView imageView;
    final int position;
    final ViewGroup container;

    PortraitEpisodeViewerFragment$26(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, ImageView imageView, int i, ViewGroup viewGroup) {
        this.fragment = portraitEpisodeViewerFragment;
        this.imageView = imageView;
        this.position = i;
        this.container = viewGroup;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        File file = (File) result;
        if (!this.fragment.isClosing() && e == null && file != null) {
            if (!FileUtil.isValidFile(file)) {
                this.fragment.viewPager.getAdapter().notifyDataSetChanged();
                return;
            }
            Bitmap bm = this.fragment.decodeBitmap(file);
            if (bm != null) {
                this.imageView.setImageBitmap(bm);
                return;
            }
            this.fragment.reloadPage(this.position, this.container);
        }
    }
}
