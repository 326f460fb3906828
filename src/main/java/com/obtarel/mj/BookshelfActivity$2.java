/*
 * Keeps the bookshelf's pager, saved tab and action mode in step with the tab bar when a tab is
 * picked.
 */
package com.obtarel.mj;

import com.google.android.material.tabs.TabLayout;

class BookshelfActivity$2 implements TabLayout.OnTabSelectedListener {
    public final BookshelfActivity bookshelf;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public BookshelfActivity$2(BookshelfActivity bookshelfActivity) {
        this.bookshelf = bookshelfActivity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.bookshelf.mViewPager.setCurrentItem(tab.getPosition());
        // Stored under bookshelf_tab_position with apply, which writes asynchronously, so the
        // chosen tab persists beyond this activity.
        this.bookshelf.mPrefs.edit().putInt("bookshelf_tab_position", tab.getPosition()).apply();
        // A null mActionMode means none is open; an open one is finished on every tab switch.
        if (this.bookshelf.mActionMode != null) {
            this.bookshelf.mActionMode.finish();
        }
        this.bookshelf.updateEmptyFavoritesViewVisibility();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
