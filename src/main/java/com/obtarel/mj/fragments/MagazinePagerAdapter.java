/*
 * Builds one ViewPager page for each entry of MainFragment.magazines, reading the list fresh on
 * each call, so the list must stay in step with notifyDataSetChanged. Each page is inflated, wired
 * for pull to refresh, given a staggered grid backed by an EpisodeListAdapter, and added to the
 * container. The page view is also the object the pager tracks.
 */
package com.obtarel.mj.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MagazineGridsRecyclerView;

/**
 * One page per magazine of {@link MainFragment}: a grid of its episodes that is pulled to reload
 * the magazine. The grid is tagged with its position, which is how the fragment finds the current one.
 */
final class MagazinePagerAdapter extends PagerAdapter {

    private final MainFragment fragment;

    MagazinePagerAdapter(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // When there are no magazines yet, the pager gets no pages rather than an error.
        return fragment.magazines == null ? 0 : fragment.magazines.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.view_magazine_page, container, false);
        // The layout's root must hold the SwipeRefreshLayout as its first child, or this cast
        // fails.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ((ViewGroup) page).getChildAt(0);
        refreshLayout.setOnRefreshListener(fragment::reloadCurrentMagazine);
        MagazineGridsRecyclerView recyclerView = page.findViewById(R.id.recyclerView);
        // The tag is the position as a string, for example "2" for the third magazine.
        recyclerView.setTag(String.valueOf(position));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                fragment.getResources().getInteger(R.integer.grid_columns), StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new EpisodeListAdapter(fragment, fragment.magazines.get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key that instantiateItem returns.
        return view == object;
    }

    /** Pages are rebuilt when the magazines change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
