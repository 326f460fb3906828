/*
 * Handles a finished page-image download. A valid file is decoded and its bitmap is put into the
 * page's ImageView. An invalid file makes the whole pager adapter refresh, and a file that fails
 * to decode goes back through reloadPage with the same position and container. Results that arrive
 * with an error, with a null file, or after closing starts are ignored.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;
import com.obtarel.mj.util.FileUtil;

import java.io.File;

final class PortraitEpisodeViewerFragment$25 implements FutureCallback {
    final PortraitEpisodeViewerFragment fragment;
    final ImageView imageView;
    final int position;
    final ViewGroup container;

    PortraitEpisodeViewerFragment$25(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, ImageView imageView, int i, ViewGroup viewGroup) {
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
                // The view is invalidated before the new bitmap is set. The matching callback in
                // $26 skips this step.
                this.imageView.invalidate();
                this.imageView.setImageBitmap(bm);
                return;
            }
            this.fragment.reloadPage(this.position, this.container);
        }
    }
}
