package com.obtarel.mj.fragments;

import com.obtarel.mj.R;

/**
 * Plays the zoom_main_grid_out animation on the grid of the current page through the fragment's
 * animate method.
 */
final class MainFragment$24 implements Runnable {

    final MainFragment fragment;

    MainFragment$24(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        fragment.animate(fragment.getCurrentRecyclerView(), R.anim.zoom_main_grid_out);
    }
}
