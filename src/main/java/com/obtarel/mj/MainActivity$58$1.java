/*
 * Click listener for a dialog button that dismisses the dialog and then finishes the activity
 * reached through its parent.
 */
package com.obtarel.mj;

import android.content.DialogInterface;

final class MainActivity$58$1 implements DialogInterface.OnClickListener {
    final MainActivity$58 parent;

    MainActivity$58$1(MainActivity$58 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish is called on the activity.
        dialog.dismiss();
        this.parent.activity.finish();
    }
}
