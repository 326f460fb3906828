/*
 * Calls finish on the ComicsDetailsActivity it was created with, whatever view was clicked, which
 * returns to the screen below it.
 */
package com.obtarel.mj;

import android.view.View;

// A tap on the details' background closes them
final class ContainerClickListener implements View.OnClickListener {
    final ComicsDetailsActivity activity;
    ContainerClickListener(ComicsDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
