/*
 * Routes a touch event to one of two static handlers by the stored id and returns that handler's
 * result as the consumed flag. Id 1 goes to IndiesViewerHorizontalFragment.ImageAdapter, and any
 * other id goes to PortraitComicsViewerFragment, with f$0 cast to the matching type.
 */
package com.obtarel.mj.fragments;

import android.view.MotionEvent;
import android.view.View;

public final /* synthetic */ class IndiesViewerVerticalFragment$$ExternalSyntheticLambda2
        implements View.OnTouchListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ IndiesViewerVerticalFragment$$ExternalSyntheticLambda2(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        // A true result tells the view that the touch was consumed.
        switch (i) {
            case 1:

                return IndiesViewerHorizontalFragment.ImageAdapter.$r8$lambda$p9Ug4iKgjflqhf_6t_THogcT_II(
                        (IndiesViewerHorizontalFragment.ImageAdapter) obj, view, motionEvent);
            default:

                return PortraitComicsViewerFragment.$r8$lambda$sbH8VYYEnBTn7LAn83bdwYQi9s4(
                        (PortraitComicsViewerFragment) obj, view, motionEvent);
        }
    }
}
