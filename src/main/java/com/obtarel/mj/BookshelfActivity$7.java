/*
 * Receives the bookshelf's comics from an Rx stream and rebuilds the activity's lists from them.
 * onNext stores the comic list, or one entry per series in series view, then sorts it and derives
 * the favorites list. It refreshes adapters only as far as the old and new lists differ, unless
 * the constructor flag forces a full refresh. onCompleted then updates the subtitle, the
 * empty-favorites view and the options menu, reruns an active search and shows the expired-comics
 * dialog.
 */
package com.obtarel.mj;

import com.obtarel.mj.model.Comics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import rx.Subscriber;

class BookshelfActivity$7 extends Subscriber<ArrayList<Comics>> {
    public final BookshelfActivity this$0;
    /**
     * When true, every adapter is refreshed and the old-versus-new comparison is skipped.
     */
    public final boolean val$forceNotifyDataSetChanged;

    // Called by the synthetic runnable posted from onNext
    public static void $r8$lambda$k_vNy45_TpPsoGW5yLKXiezcnko(BookshelfActivity$7 subscriber) {
        subscriber.refreshEmptyFavoritesAndPager();
    }

    public BookshelfActivity$7(BookshelfActivity this$0, boolean forceNotifyDataSetChanged) {
        this.this$0 = this$0;
        this.val$forceNotifyDataSetChanged = forceNotifyDataSetChanged;
    }

    private void refreshEmptyFavoritesAndPager() {
        BookshelfActivity bookshelfActivity = this.this$0;
        // The refresh runs 500 ms after being posted, so it first checks that the activity is
        // still alive.
        if (!bookshelfActivity.isActivityDead()) {
            bookshelfActivity.updateEmptyFavoritesViewVisibility();
            bookshelfActivity.mTabPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCompleted() {
        this.this$0.updateSubtitle();
        this.this$0.updateEmptyFavoritesViewVisibility();
        this.this$0.invalidateOptionsMenu();
        if (this.this$0.getSearchQuery() != null) {
            this.this$0.search(this.this$0.mSearchBy);
        }
        this.this$0.showExpiredComicsDeleteConfirmDialog();
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(ArrayList<Comics> comicsList) {
        int oldFavoritesCount;
        ArrayList oldComicsList;
        int compareCount;
        BookshelfActivity bookshelfActivity = this.this$0;
        ArrayList<Comics> oldFavoritesList = null;
        if (!this.val$forceNotifyDataSetChanged) {
            // Copies are needed because mComicsList is either replaced by the incoming list, which
            // is sorted in place below, or cleared and refilled. When forced, both lists stay
            // null, and the forced path returns before any comparison reads them.
            oldComicsList = bookshelfActivity.mComicsList == null ? new ArrayList(0) : new ArrayList(this.this$0.mComicsList);
        } else {
            oldComicsList = null;
        }
        if (!this.val$forceNotifyDataSetChanged) {
            oldFavoritesList = this.this$0.mFavoritesList == null ? new ArrayList<>(0) : new ArrayList<>(this.this$0.mFavoritesList);
        }
        if (this.this$0.mViewType == 0) {
            // Comic view shares the incoming list object, so the later sort of comicsList also
            // reorders mComicsList.
            this.this$0.mComicsList = comicsList;
        } else {
            if (this.this$0.mComicsList == null) {
                this.this$0.mComicsList = new ArrayList<>();
            } else {
                this.this$0.mComicsList.clear();
            }
            // Keep one entry per series
            HashSet mangaIds = new HashSet();
            // Collections.sort is stable, so after these two passes the order is by last-touched,
            // with favorite status breaking ties. The loop then keeps the first comic seen for
            // each manga id; for example, A2, B1, A1, where A is one manga, keeps A2 and B1.
            Collections.sort(comicsList, new BookshelfActivity.FavoriteOrNotComparator(0));
            Collections.sort(comicsList, new BookshelfActivity.LastTouchedComparator(0));
            Iterator<Comics> it = comicsList.iterator();
            while (it.hasNext()) {
                Comics comics = it.next();
                if (!mangaIds.contains(comics.getManga().getId())) {
                    this.this$0.mComicsList.add(comics);
                    mangaIds.add(comics.getManga().getId());
                }
            }
        }
        // An empty list shows the empty bookshelf view and returns before favorites are rebuilt or
        // adapters notified.
        if (this.this$0.mComicsList.size() == 0) {
            this.this$0.showEmptyBookshelfView();
            return;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the tabs and pager appear and the empty view is
        // removed.
        this.this$0.mTabLayout.setVisibility(0);
        this.this$0.mViewPager.setVisibility(0);
        this.this$0.mEmptyView.setVisibility(8);
        this.this$0.sort();
        if (this.this$0.mFavoritesList == null) {
            oldFavoritesCount = 0;
        } else {
            oldFavoritesCount = this.this$0.mFavoritesList.size();
        }
        this.this$0.mFavoritesList = new ArrayList<>();
        HashSet favoriteMangaIds = new HashSet();
        // Sort modes 0 to 3 reorder comicsList, and any other value keeps its order. In series
        // view, modes 2 and 3 use series comparators bound to the activity.
        switch (this.this$0.mSortBy) {
            case 0:
                Collections.sort(comicsList, new BookshelfActivity.SortByTitleComparator(0));
                break;
            case 1:
                Collections.sort(comicsList, new BookshelfActivity.SortByRecentComicsComparator(0));
                break;
            case 2:
                Collections.sort(comicsList, this.this$0.mViewType == 0 ? new BookshelfActivity.SortByPurchaseDateComicsComparator(0) : this.this$0.new SortByPurchaseDateSeriesComparator());
                break;
            case 3:
                Collections.sort(comicsList, this.this$0.mViewType == 0 ? new BookshelfActivity.SortByExpDateComicsComparator(0) : this.this$0.new SortByExpDateSeriesComparator());
                break;
        }
        // Favorites follow the order just sorted; in series view only the first favorite per manga
        // id is kept.
        Iterator<Comics> it2 = comicsList.iterator();
        while (it2.hasNext()) {
            Comics comics = it2.next();
            if (this.this$0.mViewType == 0) {
                if (comics.isFavorite()) {
                    this.this$0.mFavoritesList.add(comics);
                    favoriteMangaIds.add(comics.getManga().getId());
                }
            } else if (comics.isFavorite() && !favoriteMangaIds.contains(comics.getManga().getId())) {
                this.this$0.mFavoritesList.add(comics);
                favoriteMangaIds.add(comics.getManga().getId());
            }
        }
        // For example, 4 favorites before and 5 now posts the delayed refresh; equal counts post
        // nothing.
        if (oldFavoritesCount != this.this$0.mFavoritesList.size()) {
            this.this$0.mViewPager.postDelayed(new App$$ExternalSyntheticLambda0(this, 2), 500L);
        }
        if (this.val$forceNotifyDataSetChanged) {
            this.this$0.notifyDataSetChanged();
            return;
        }
        if (this.this$0.mViewType == 0) {
            // In comic view, a change in list size notifies every adapter.
            if (oldComicsList.size() == comicsList.size()) {
                // With equal sizes, the list on the visible tab is compared position by position
                // and a full refresh happens only on a mismatch, while the other tab's adapter is
                // always refreshed.
                if (this.this$0.mTabLayout.getSelectedTabPosition() == 0) {
                    int index = 0;
                    while (index < oldComicsList.size() && ((Comics) oldComicsList.get(index)).equals(comicsList.get(index))) {
                        index++;
                    }
                    // For example, old a, b, c and new a, c, b stop at index 1, which differs from
                    // 3, so all adapters refresh.
                    if (oldComicsList.size() != index) {
                        this.this$0.notifyDataSetChanged();
                    }
                    this.this$0.mFavoritesAdapter.notifyDataSetChanged();
                    return;
                }
                int index = 0;
                // Walks the new favorites list and indexes the old one at the same position. The
                // walk stops at the end of the shorter list.
                while (index < this.this$0.mFavoritesList.size() && index < oldFavoritesList.size() && oldFavoritesList.get(index).equals(this.this$0.mFavoritesList.get(index))) {
                    index++;
                }
                // For example, old favorites a, b, c and new a, b stop at index 2; the old size 3
                // differs, so all adapters refresh.
                if (this.this$0.mFavoritesList.size() != index || oldFavoritesList.size() != index) {
                    this.this$0.notifyDataSetChanged();
                }
                this.this$0.mComicAdapter.notifyDataSetChanged();
                return;
            }
            this.this$0.notifyDataSetChanged();
            return;
        }
        // If the list size changed, every adapter is notified. Otherwise every position is
        // compared. For example, old 5 and new 5 compares indices 0 to 4.
        if (oldComicsList.size() != this.this$0.mComicsList.size()) {
            compareCount = 0;
            this.this$0.notifyDataSetChanged();
        } else {
            compareCount = this.this$0.mComicsList.size();
        }
        int index = 0;
        while (true) {
            if (index >= compareCount) {
                break;
            } else if (!((Comics) oldComicsList.get(index)).equals(this.this$0.mComicsList.get(index))) {
                this.this$0.notifyDataSetChanged();
                break;
            } else {
                index++;
            }
        }
    }
}
