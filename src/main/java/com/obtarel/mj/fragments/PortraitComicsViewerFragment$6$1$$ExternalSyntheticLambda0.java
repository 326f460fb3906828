/*
 * Serves as the OK-button listener for two bookmark comment dialogs: the one opened from the
 * add-bookmark snackbar and the one opened from a bookmark row's popup menu. It stores the
 * dialog's input layout and the bookmark. On click it passes them, with the dialog and button, to
 * the OK method of the owner chosen by the id.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;

import com.obtarel.mj.model.ComicsBookmark;
import com.google.android.material.textfield.TextInputLayout;

public final class PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    // Selects which bookmark dialog's OK handler this instance runs.
    public final int $r8$classId;
    /**
     * Either the snackbar listener (id 0) or the popup-menu listener (any other id). The casts in
     * onClick require the id to match the object passed here.
     */
    public final Object f$0;
    public final TextInputLayout f$1;
    public final ComicsBookmark f$2;

    public PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda0(Object target, TextInputLayout textInputLayout,
            ComicsBookmark comicsBookmark, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = textInputLayout;
        this.f$2 = comicsBookmark;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int classId = this.$r8$classId;
        ComicsBookmark comicsBookmark = this.f$2;
        TextInputLayout textInputLayout = this.f$1;
        Object target = this.f$0;
        // Every argument is forwarded unchanged, so the owner sees the same layout and bookmark
        // that were captured when the dialog was built.
        switch (classId) {
            case 0:
                PortraitComicsViewerFragment$6$1.$r8$lambda$sxExgYHBX_FcqUY1qUXbfE_tuAE((PortraitComicsViewerFragment$6$1) target,
                        textInputLayout, comicsBookmark, dialogInterface, which);
                return;
            default:
                PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1.$r8$lambda$5PZtUbpVe7sokd6ErjuE8fYoW1Y((PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1) target,
                        textInputLayout, comicsBookmark, dialogInterface, which);
                return;
        }
    }
}
