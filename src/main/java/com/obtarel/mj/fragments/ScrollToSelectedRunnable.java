/*
 * Runnable that centres the fragment's thumbnail list on the current episode's index. It acts only
 * while the activity isn't finishing and the layout manager already has a view at position 0.
 */
package com.obtarel.mj.fragments;

import com.obtarel.mj.widget.MyRecyclerView;

final class ScrollToSelectedRunnable implements Runnable {

    final PortraitEpisodeViewerFragment fragment;

    ScrollToSelectedRunnable(PortraitEpisodeViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Scroll the current episode into view.
        if (!fragment.isActivityFinishing() && fragment.thumbnailList.getLayoutManager().findViewByPosition(0) != null) {
            ((MyRecyclerView) fragment.thumbnailList)
                    .center(fragment.episodes.indexOf(fragment.currentEpisode));
        }
    }
}
