/*
 * Forwards a dialog cancel to a static handler on IndiesViewerHorizontalFragment$ImageAdapter$1,
 * passing the stored click listener cast to that class together with the cancelled dialog.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;
import android.view.View;

public final /* synthetic */ class
        IndiesViewerVerticalFragment$IndiesAdapter$1$$ExternalSyntheticLambda0
        implements DialogInterface.OnCancelListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ View.OnClickListener f$0;

    public /* synthetic */
    IndiesViewerVerticalFragment$IndiesAdapter$1$$ExternalSyntheticLambda0(int i,
                                                                            View.OnClickListener onClickListener) {
        this.$r8$classId = i;
        this.f$0 = onClickListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.$r8$classId;
        View.OnClickListener onClickListener = this.f$0;
        // The switch holds only a default branch, so the stored id never changes the target; a
        // listener of any other class fails with ClassCastException at the cast.
        switch (i) {
            default:
                IndiesViewerHorizontalFragment$ImageAdapter$1.$r8$lambda$Zr8iT7QeVdVJNdACHjHiVsVk6jM(
                        (IndiesViewerHorizontalFragment$ImageAdapter$1) onClickListener, dialogInterface);
                return;
        }
    }
}
