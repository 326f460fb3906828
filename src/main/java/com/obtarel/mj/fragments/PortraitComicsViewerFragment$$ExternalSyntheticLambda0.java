/*
 * Routes a view click to one of three static click handlers on the fragment, chosen by the integer
 * fixed at construction, so one class serves several buttons. Each instance holds the fragment
 * that its handler acts on.
 */
package com.obtarel.mj.fragments;

import android.view.View;

public final class PortraitComicsViewerFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    // Selects which of the fragment's click handlers this instance runs.
    public final int $r8$classId;
    public final PortraitComicsViewerFragment f$0;

    public PortraitComicsViewerFragment$$ExternalSyntheticLambda0(PortraitComicsViewerFragment portraitComicsViewerFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = portraitComicsViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        PortraitComicsViewerFragment fragment = this.f$0;
        // Only ids 0 and 1 are matched explicitly; any other value, not just 2, falls through to
        // the default handler.
        switch (classId) {
            case 0:
                PortraitComicsViewerFragment.$r8$lambda$BgofKVKx0wHxLSeTg_d0_9_zKH8(fragment, view);
                return;
            case 1:
                PortraitComicsViewerFragment.$r8$lambda$YQFM3MVr3EXs9s7FmoasgzLi_1M(fragment, view);
                return;
            default:
                PortraitComicsViewerFragment.$r8$lambda$9xX4bzNouX021kyrYd4IlQv2Tdc(fragment, view);
                return;
        }
    }
}
