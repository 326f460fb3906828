/*
 * When run, feeds the view's own selectedPosition back into setSelectedPosition, re-applying the
 * current selection; the runnable holds the view until it runs.
 */
package com.obtarel.mj.widget;

// Centres the strip on its selected item once the items are laid out
final class CenterRunnable implements Runnable {
    final CenteringHorizontalScrollView2 view;
    CenterRunnable(CenteringHorizontalScrollView2 view) {
        this.view = view;
    }
    @Override
    public final void run() {
        view.setSelectedPosition(view.selectedPosition);
    }
}
