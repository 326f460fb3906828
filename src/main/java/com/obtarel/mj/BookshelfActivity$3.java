/*
 * Handles the back button for the bookshelf. While a search query is set, back leaves the search
 * and merges the search results into the full comics and favorites lists instead of closing. With
 * no query it finishes the activity. The callback is enabled from construction, so it takes the
 * back presses sent to it while registered.
 */
package com.obtarel.mj;

import androidx.activity.OnBackPressedCallback;

import com.obtarel.mj.model.Comics;

import java.util.ArrayList;
import java.util.Iterator;

class BookshelfActivity$3 extends OnBackPressedCallback {
    public final BookshelfActivity bookshelf;

    public BookshelfActivity$3(BookshelfActivity bookshelfActivity) {
        super(true);
        this.bookshelf = bookshelfActivity;
    }

    @Override
    public void handleOnBackPressed() {
        if (this.bookshelf.getSearchQuery() != null) {
            this.bookshelf.mQuery = null;
            if (this.bookshelf.mComicsSearchResultList != null) {
                // Iterates a copy of the result list, so the loop does not rely on that list
                // staying unchanged while mComicsList is added to and sorted.
                Iterator it = new ArrayList(this.bookshelf.mComicsSearchResultList).iterator();
                while (it.hasNext()) {
                    Comics comics = (Comics) it.next();
                    // Hidden comics and ones already in the list are skipped, so a result is never
                    // added twice and a hidden one is not brought back.
                    if (!comics.isHidden() && !this.bookshelf.mComicsList.contains(comics)) {
                        this.bookshelf.mComicsList.add(comics);
                    }
                    // sort runs once per result rather than once after the loop; with three
                    // results it runs three times.
                    this.bookshelf.sort();
                }
                // Cleared and then set to null, so later code sees no search results at all rather
                // than an empty list.
                this.bookshelf.mComicsSearchResultList.clear();
                this.bookshelf.mComicsSearchResultList = null;
            }
            if (this.bookshelf.mFavoritesSearchResultList != null) {
                Iterator it2 = new ArrayList(this.bookshelf.mFavoritesSearchResultList).iterator();
                while (it2.hasNext()) {
                    Comics comics2 = (Comics) it2.next();
                    // Same merge as for the comics list, here applied to favorites.
                    if (!comics2.isHidden() && !this.bookshelf.mFavoritesList.contains(comics2)) {
                        this.bookshelf.mFavoritesList.add(comics2);
                    }
                    this.bookshelf.sort();
                }
                this.bookshelf.mFavoritesSearchResultList.clear();
                this.bookshelf.mFavoritesSearchResultList = null;
            }
            // A single notify after both lists are rebuilt refreshes the views.
            this.bookshelf.notifyDataSetChanged();
            return;
        }
        this.bookshelf.finish();
    }
}
