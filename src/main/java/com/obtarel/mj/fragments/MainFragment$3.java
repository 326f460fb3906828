package com.obtarel.mj.fragments;

import androidx.viewpager.widget.ViewPager;

import com.obtarel.mj.model.Episode;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.MagazineSelectedEvent;
import com.obtarel.mj.widget.MyRecyclerView;

import java.util.ArrayList;

/**
 * Page change handler for the magazine pager, installed by setupPager and also called directly by
 * showMagazineAt for page 0. On each selection it resets the state tied to the old page and
 * records the new magazine. It redraws the whole grid when an unseen ad of type "amoad" is
 * visible, then notifies the selection listener and persists the page index.
 */
final class MainFragment$3 extends ViewPager.SimpleOnPageChangeListener {

    final MainFragment fragment;

    MainFragment$3(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    /**
     * Order matters: currentMagazine must be set before the listener call and later reloads read
     * it, and seenIds is cleared before the ad scan, so every visible ad of the new page counts as
     * unseen.
     */
    @Override
    public final void onPageSelected(int i) {
        // Reset app bar offset

        fragment.expandAppBar();

        // Dismiss expiring snackbar if any
        fragment.dismissExpiringSnackbar();

        // Set currently selected magazine
        fragment.currentMagazine = fragment.magazines.get(i);

        // Clear seen ids since a magazine has been changed

        fragment.seenIds.clear();

        // Reloads the ad of the focused grid with seenIds already empty.
        fragment.refreshFocusedGrid();

        fragment.logImpressions();

        // Refresh the grid if a visible Amoad ad has not been seen yet

        MyRecyclerView currentRecyclerView = fragment.getCurrentRecyclerView();
        if (currentRecyclerView != null) {
            EpisodeListAdapter adapter = (EpisodeListAdapter) currentRecyclerView.getAdapter();
            if (adapter != null) {
                ArrayList<Episode> episodes = adapter.getEpisodes();
                if (episodes.size() != 0) {
                    boolean adsFound = false;
                    int firstVisibleItemPosition = currentRecyclerView.getFirstVisiblePosition();
                    int lastVisibleItemPosition = currentRecyclerView.getLastVisiblePosition();
                    // Only the visible range is scanned: positions 4 to 9 check at most six
                    // entries and stop at the first unseen ad.
                    for (int index = firstVisibleItemPosition;
                         index <= lastVisibleItemPosition; index++) {
                        // Visible positions can run past the end of the list; such indices are
                        // caught and skipped.
                        try {
                            Episode episode = episodes.get(index);
                            if (episode != null
                                    && "amoad".equals(episode.getAdType())) {
                                long id = episode.getId();
                                if (!fragment.seenIds.contains(id)) {
                                    adsFound = true;
                                    break;
                                }
                            }
                        } catch (IndexOutOfBoundsException ignored) {
                        }
                    }
                    // A full redraw, not a single item change, because any cell in the range may
                    // hold the unseen ad.
                    if (adsFound) {
                        // A new ad has been found. Refresh the entire grid
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Notify magazine selection event
        if (fragment.selectionListener != null) {
            fragment.selectionListener.onMagazineSelected(fragment.currentMagazine);
        }

        // Clear impressed id every time a page is changed

        fragment.impressedIds.clear();

        // Saved so that onResume and restoreMagazinePosition come back to this page.
        fragment.mPrefs.edit().putInt("magazine_position", i).apply();
        EventBus.SELF.post(new MagazineSelectedEvent(fragment.currentMagazine.getId()));
    }
}
