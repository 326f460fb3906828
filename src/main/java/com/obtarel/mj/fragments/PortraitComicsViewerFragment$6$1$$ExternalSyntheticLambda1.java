/*
 * Serves as the cancel-button listener for both bookmark comment dialogs. It captures only the id,
 * because both cancel handlers are static and just cancel the dialog they are given.
 */
package com.obtarel.mj.fragments;

import android.content.DialogInterface;

public final class PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda1 implements DialogInterface.OnClickListener {
    // Selects which bookmark dialog's cancel handler this instance runs.
    public final int $r8$classId;

    public PortraitComicsViewerFragment$6$1$$ExternalSyntheticLambda1(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Id 0 goes to the snackbar dialog's handler and all other ids go to the popup-menu
        // dialog's handler.
        switch (this.$r8$classId) {
            case 0:
                PortraitComicsViewerFragment$6$1.$r8$lambda$N_cKgcjtmia7VhBQ_yG46sXHlq0(dialogInterface, which);
                return;
            default:
                PortraitComicsViewerFragment$ComicsBookmarkAdapter$1$1.$r8$lambda$9n0Al3hC71QDfRc066OX_Fy23CY(dialogInterface, which);
                return;
        }
    }
}
