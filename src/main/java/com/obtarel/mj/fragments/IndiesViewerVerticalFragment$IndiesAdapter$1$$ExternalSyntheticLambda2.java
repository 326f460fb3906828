/*
 * Forwards a dialog key event to a static handler on IndiesViewerHorizontalFragment$ImageAdapter$1
 * and returns its result, which tells the dialog whether the key was consumed.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public final /* synthetic */ class
        IndiesViewerVerticalFragment$IndiesAdapter$1$$ExternalSyntheticLambda2
        implements DialogInterface.OnKeyListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ View.OnClickListener f$0;

    public /* synthetic */
    IndiesViewerVerticalFragment$IndiesAdapter$1$$ExternalSyntheticLambda2(int i,
                                                                            View.OnClickListener onClickListener) {
        this.$r8$classId = i;
        this.f$0 = onClickListener;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = this.$r8$classId;
        View.OnClickListener onClickListener = this.f$0;
        // The switch holds only a default branch, so the stored id never changes the target; the
        // key code, the event and the listener cast to that class are all passed through.
        switch (i2) {
            default:
                return IndiesViewerHorizontalFragment$ImageAdapter$1.$r8$lambda$oiUtJVfzKnNnr2XAsEdytC0tsQo(
                        (IndiesViewerHorizontalFragment$ImageAdapter$1) onClickListener, dialogInterface, i, keyEvent);
        }
    }
}
