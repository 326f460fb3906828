/*
 * Ion callback for a downloaded page image. When the fragment is present and the download produced
 * a file, it decodes the file into the image view, falling back to a placeholder if the file fails
 * isValidFile or decodes to null.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;
import com.obtarel.mj.util.FileUtil;

import java.io.File;

final class PortraitEpisodeViewerFragment$23 implements FutureCallback {
    final PortraitEpisodeViewerFragment $this;
    final ImageView imageView;
    final ViewGroup container;

    PortraitEpisodeViewerFragment$23(PortraitEpisodeViewerFragment fragment, ImageView imageView, ViewGroup container) {
      this.$this = fragment;
      this.imageView = imageView;
      this.container = container;
    }

    @Override
    public final void onCompleted(Exception exception, Object result) {
      File file = (File) result;
      // A gone fragment, an exception or a null file leaves the image view untouched, with no
      // placeholder.
      if ((!$this.isGone()) &&
              (exception == null) && (file != null)) {
        if (FileUtil.isValidFile(file)) {
          Bitmap bitmap = $this.decodeBitmap(file);
          if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
          }
        }
        $this.showPlaceholder(imageView, container);
      }
    }
  }
