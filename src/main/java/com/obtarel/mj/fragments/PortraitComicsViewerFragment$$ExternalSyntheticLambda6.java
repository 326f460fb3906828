/*
 * Defers an image update as a Runnable, for example for a view's post, and dispatches on the
 * integer id to one of three targets. These are the portrait fragment with a decoded bitmap, the
 * landscape fragment with a page wrapper, or the download callback with a file on disk.
 */
package com.obtarel.mj.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public final class PortraitComicsViewerFragment$$ExternalSyntheticLambda6 implements Runnable {
    // Selects which image-setting runnable this instance runs.
    public final int $r8$classId;
    /**
     * Typed as Object because its real type depends on the id; the casts in run() need the id and
     * target to agree, or a ClassCastException is thrown.
     */
    public final Object f$0;
    public final ImageView f$1;
    public final Object f$2;

    public PortraitComicsViewerFragment$$ExternalSyntheticLambda6(Object target, ImageView imageView, Object argument, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = imageView;
        this.f$2 = argument;
    }

    @Override
    public final void run() {
        int classId = this.$r8$classId;
        Object argument = this.f$2;
        ImageView imageView = this.f$1;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                PortraitComicsViewerFragment.$r8$lambda$r1gkyhsoD9yeGBYrM1_iO22_0Xw((PortraitComicsViewerFragment) target,
                        imageView, (Bitmap) argument);
                return;
            case 1: {
                LandscapeComicsViewerFragment fragment = (LandscapeComicsViewerFragment) target;
                // The argument order differs from case 0: the image view comes first and the
                // fragment comes last.
                LandscapeComicsViewerFragment.$r8$lambda$iDXRy78Vkl_7CBIogBWZKKUkcPE(imageView,
                        (LandscapeComicsViewerFragment.BitmapPage) argument, fragment);
                return;
            }
            default:
                PortraitComicsViewerFragment$13.$r8$lambda$EWMOb7q3PNYdsY3A1rTOy2xpe6k((PortraitComicsViewerFragment$13) target,
                        imageView, (File) argument);
                return;
        }
    }
}
