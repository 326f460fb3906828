/*
 * Shows the navigation drawer's list of magazines loaded from the database, with a separate digest
 * label, and filters it by a typed query into a list where each matching magazine is followed by
 * its matching episodes. Clicking a magazine, an episode or the digest closes the drawer, asks the
 * MainFragment found by tag to show the matching pager page, and posts view events on the
 * EventBus. The adapter is swapped between the full magazines list and searchResults, whose
 * nullness marks whether a search is active. updateSelection keeps the row check and the digest
 * highlight in step with selectedMagazine. onCreate loads the data before onCreateView wires the
 * views that search, refresh and the selection methods use.
 */
package com.obtarel.mj.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.obtarel.mj.MainActivity;
import com.obtarel.mj.R;
import com.obtarel.mj2.store.WebStoreActivity;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.EpisodeViewEvent;
import com.obtarel.mj.event.type.MagazineViewEvent;
import com.obtarel.mj.event.type.SearchEvent;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Identifiable;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NavDrawerFragment extends BaseFragment {

    public static final String TAG = NavDrawerFragment.class.getSimpleName();

    // UI components.
    ListView listView;
    /**
     * Backed by magazines when no search is active and by searchResults during a search; search(…,
     * true) and clearSearch each replace it with a new instance.
     */
    MagazineAdapter adapter;
    View digestLayout;

    /**
     * Full magazine list from the database; only Magazine objects are added to it, and pager page
     * indexes are looked up in it.
     */
    ArrayList<Identifiable> magazines;
    /**
     * Last magazine passed to updateSelection; a type of 0 marks the digest.
     */
    Magazine selectedMagazine;
    /**
     * Non-null only while a non-blank query is active; refresh uses this to decide whether to
     * re-run the search or reload magazines.
     */
    ArrayList<Identifiable> searchResults;
    /**
     * Loaded in onAttach so that onCreateView can apply it to the store button and the digest
     * label.
     */
    Typeface typeface;

    // Store the last search time to prevent sending events to close together.
    private long lastSearchTime;
    private Button storeSearchButton;
    private TextView digestLabel;

    // Holds the latest search query from user.
    String searchQuery;
    /**
     * Set when an episode row is clicked and reset by clearSearch.
     */
    Episode selectedEpisode;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        typeface = Typeface.createFromAsset(activity.getAssets(), "LineGStd-Bold.otf");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because the instance is retained, an adapter that already exists means the data is
        // loaded, so the reload is skipped.
        setRetainInstance(true);
        if (adapter != null) {
            return;
        }
        if (magazines != null) {
            magazines.clear();
        } else {
            magazines = new ArrayList<>();
        }
        List<Magazine> temp;
        try {
            temp = Database.getInstance().getMagazines();
        } catch (ExceptionInInitializerError e) {
            temp = new ArrayList<>(0);
        }
        for (Magazine magazine : temp) {
            magazines.add(magazine);
        }
        adapter = new MagazineAdapter(this, magazines);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initiate the view.
        final View view = inflater.inflate(R.layout.fragment_nav_drawer, container, false);

        // Initiate digest layout and forward touches on the digest label to it.
        digestLayout = view.findViewById(R.id.digest_layout);

        if (DeviceUtils.useCardStyle()) {
            digestLayout.findViewById(R.id.digest_label).
                    setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // The label's touches are passed on to the digest layout. Returning
                            // false leaves the event unconsumed, so the label's own click listener
                            // still fires.
                            digestLayout.onTouchEvent(event);
                            return false;
                        }
                    });
        }


        //Initiate the search view. Event listener is used to handle query text changes.
        SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // A blank query restores the full list and shows the digest again; returning true
                // marks the change as handled.
                if (newText.trim().length() == 0) {
                    // The shadow view may be absent from the inflated layout, hence the null
                    // check.
                    View fullscreenLayout = view.findViewById(R.id.shadow);
                    if (fullscreenLayout != null) {
                        fullscreenLayout.setVisibility(View.VISIBLE);
                    }
                    digestLayout.setVisibility(View.VISIBLE);
                    clearSearch();
                    return true;
                } else {
                    View fullscreenLayout = view.findViewById(R.id.shadow);
                    if (fullscreenLayout != null) {
                        fullscreenLayout.setVisibility(View.VISIBLE);
                    }
                    digestLayout.setVisibility(View.GONE);
                    // With forceReload set, every keystroke rebuilds the adapter over the fresh
                    // results.
                    search(newText, true);
                }
                return false;
            }
        });
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

                // The click is ignored once the activity is gone or after onDestroy has cleared
                // the adapter.
                if (isActivityDead() || adapter == null) {
                    return;
                } else {
                    ((MainActivity)getActivity()).closeNavDrawer();
                    // Clicking the row whose id matches the selected magazine only reapplies the
                    // highlight; the pager is not moved and no events are posted.
                    if ((selectedMagazine != null) && (id == selectedMagazine.getId())) {
                        selectMagazine(selectedMagazine);
                    } else {
                        // Any other row deselects the digest, including its card colour.
                        digestLayout.setActivated(false);
                        if (DeviceUtils.useCardStyle()) {
                            ((CardView) digestLayout).setCardBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
                        }

                        int magazinePosition;
                        Identifiable selected = adapter.getEntry(position);
                        Magazine magazine;
                        Episode episode;
                        // Rows are either magazines or episodes; the cast below assumes nothing
                        // else is in the adapter.
                        if (selected instanceof Magazine) {
                            Magazine current = (Magazine) selected;
                            // The digest entry maps to the last page of the view pager.
                            if (current.getType() == 0) {
                                // For example, with 6 loaded magazines the digest maps to page 5.
                                magazinePosition = magazines.size() - 1;
                            } else {
                                // The index is taken from the full magazines list, not from the
                                // adapter, so it still gives the pager page while search results
                                // are shown.
                                magazinePosition = magazines.indexOf(selected);
                            }
                            episode = null;
                            magazine = current;
                        } else {
                            selectedEpisode = (Episode) selected;
                            episode = selectedEpisode;
                            // An episode row resolves its magazine through the database, and then
                            // the same digest-or-index rule picks the page.
                            magazine = Database.getInstance().getMagazine(selectedEpisode.getMagazineId());
                            if (magazine.getType() == 0) {
                                magazinePosition = magazines.size() - 1;
                            } else {
                                magazinePosition = magazines.indexOf(magazine);
                            }
                            // An EpisodeViewEvent is posted before the MagazineViewEvent that
                            // follows for every non-repeat click.
                            EventBus.SELF.post(
                                    new EpisodeViewEvent(selectedEpisode.getId()));
                        }

                        // Set the new current page.
                        MainFragment mainFragment = (MainFragment) getFragmentManager().findFragmentByTag(MainFragment.TAG);
                        if (mainFragment != null) {
                            mainFragment.showMagazineAt(magazinePosition, episode);
                        }
                        scrollMainFragment();
                        EventBus.SELF.post(
                                new MagazineViewEvent(magazine.getId())
                        );
                    }
                }
            }
        });

        // Store search button.
        storeSearchButton = (Button) view.findViewById(R.id.store_search);
        storeSearchButton.setTypeface(typeface);
        storeSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // The button does nothing without a non-blank query.
                if (searchQuery == null || searchQuery.trim().length() == 0) {
                    return;
                }

                Intent intent = new Intent(getActivity(), WebStoreActivity.class);
                // The query is passed as a standard search intent, in the SearchManager.QUERY
                // extra.
                intent.setAction(Intent.ACTION_SEARCH);
                intent.putExtra(SearchManager.QUERY, searchQuery);
                startActivity(intent);
            }
        });

        //Digest label.
        digestLabel = (TextView) view.findViewById(R.id.digest_label);
        String digest = Database.getInstance().getDigestTitle();
        digestLabel.setText(digest);
        digestLabel.setTypeface(typeface);
        digestLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).closeNavDrawer();
                // Only act if the digest isn't already selected.
                if ((selectedMagazine == null) || (selectedMagazine.getType() != 0)) {
                    // Highlight digest label & de-select magazine in nav drawer.
                    listView.setItemChecked(ListView.INVALID_POSITION, true);
                    digestLayout.setActivated(true);
                    if (DeviceUtils.useCardStyle()) {
                        ((CardView) digestLayout).setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }

                    // Set the view pager to display the digest page.
                    int digestIndex = adapter.getCount();
                    if (digestIndex > 0) {
                        Identifiable digestObj = adapter.getEntry(digestIndex);
                        if (digestObj instanceof Magazine) {
                            Magazine digest = (Magazine) digestObj;
                            MainFragment mainFragment = (MainFragment) getFragmentManager().findFragmentByTag(MainFragment.TAG);
                            if (mainFragment != null) {
                                mainFragment.showMagazineAt(digestIndex, (Episode) null);
                                scrollMainFragment();
                            }
                            EventBus.SELF.post(
                                    new MagazineViewEvent(digest.getId())
                            );
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listView = null;
        if (adapter != null) {
            adapter.clearItems();
            // Nulling the adapter means a later onCreate reloads the magazines instead of
            // returning early.
            adapter = null;
        }
        digestLayout = null;
        typeface = null;
        storeSearchButton = null;
        digestLabel = null;
    }

    // Lets the main fragment move its pager to the newly selected page.
    private void scrollMainFragment() {
        final MainFragment mainFragment = (MainFragment) getFragmentManager().findFragmentByTag(MainFragment.TAG);
        if (mainFragment != null) {
            // The app bar expansion is queued on the pager's UI thread, so it runs after
            // scrollToNewPosition, which is called immediately below.
            mainFragment.mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mainFragment.mAppBarLayout.setExpanded(true);
                }
            });
            mainFragment.scrollToNewPosition();
        }
    }

    /**
     * During a search it re-runs the current query without rebuilding the adapter. Otherwise it
     * reloads the magazines into the adapter and tells MainFragment to reload only when the count
     * changed.
     */
    public final void refresh() {
        if (isActivityDead() || adapter == null) {
            return;
        } else if (searchResults != null) {
            search(searchQuery, false);
        } else {
            int oldCount = adapter.getCount();
            adapter.clearItems();
            for (Magazine magazine : Database.getInstance().getMagazines()) {
                adapter.addItem(magazine);
            }
            adapter.notifyDataSetChanged();
            int newCount = adapter.getCount();
            if (oldCount != newCount) {
                MainFragment mainFragment = (MainFragment) getFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (mainFragment != null) {
                    // The stored position is shifted by the number of added rows and is written
                    // before loadMagazines runs. For example, going from 5 to 7 rows with selected
                    // position 2 stores 4.
                    mPrefs.edit().putInt("magazine_position", (newCount - oldCount) + listView.getSelectedItemPosition()).apply();
                    mainFragment.loadMagazines();
                }
            }
            String digest = Database.getInstance().getDigestTitle();
            digestLabel.setText(digest);
        }
    }

    public final void selectMagazineAt(int position) {
        // Positions at or past the end of the list are ignored; the cast is sound because
        // magazines only ever holds Magazine objects.
        if (magazines == null || magazines.size() <= position) {
            return;
        }
        Magazine magazine = (Magazine) magazines.get(position);
        updateSelection(magazine, false);
    }

    public final void selectMagazine(Magazine magazine) {
        updateSelection(magazine, false);
    }

    /**
     * For the digest, it highlights the digest layout and makes MainFragment refresh its episode
     * lists. For a regular magazine, it checks that magazine's row. With forceSet, used after a
     * search rebuild, the list always goes back to row 0; otherwise it jumps to the row only when
     * that row is off screen.
     */
    private void updateSelection(Magazine magazine, boolean forceSet) {
        // A null selection, for example a search before anything was picked, leaves the list and
        // highlight unchanged.
        if (magazine == null) {
            return;
        }
        selectedMagazine = magazine;
        if (magazine.getType() == 0) { // The digest is selected.
            digestLayout.setActivated(true);
            if (DeviceUtils.useCardStyle()) {
                ((CardView) digestLayout).setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
            listView.setItemChecked(adapter.positionOf(magazine), true);
            MainFragment mainFragment = (MainFragment) getFragmentManager().findFragmentByTag(MainFragment.TAG);
            if (mainFragment != null) {
                mainFragment.refreshEpisodeLists();
            }
        } else { // A regular magazine is selected.
            int index = adapter.positionOf(magazine);
            digestLayout.setActivated(false);
            if (DeviceUtils.useCardStyle()) {
                ((CardView) digestLayout).setCardBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            }
            listView.setItemChecked(index, true);
            if ((listView.getFirstVisiblePosition() <= index) && (listView.getLastVisiblePosition() >= index)) {
                if (forceSet) {
                    listView.setSelection(0);
                }
            } else {
                listView.setSelection(forceSet ? 0 : index);
            }
        }
    }

    /**
     * Changes the list passed in: it removes the unnumbered episodes (position -1) and sorts the
     * rest. Unnumbered episodes keep their original relative order and are placed first, then each
     * numbered episode is inserted at index position-1. For example, [A(-1), B(2), C(1)] gives
     * [A], then C goes to index 0 giving [C, A], then B goes to index 1, giving [C, B, A].
     */
    private ArrayList<Episode> sortEpisodes(ArrayList<Episode> episodes_) {
        int epNumbered = episodes_.size();
        if (epNumbered == 0) {
            return episodes_;
        }
        ArrayList<Episode> episodes = new ArrayList<>(epNumbered);
        // Walking backwards while inserting at index 0 keeps the unnumbered episodes in their
        // original order, and removing from the end does not shift indexes still to be visited.
        for (int i = epNumbered-1; i >= 0; i--) {
            Episode sep = episodes_.get(i);
            if (sep.getPosition() == -1) {
                episodes.add(0, sep);
                episodes_.remove(sep);
            }
        }
        Collections.sort(episodes_, new Comparator() {
            @Override
            public final int compare(Object o1, Object o2) {
                Episode first = (Episode) o1;
                Episode second = (Episode) o2;
                return Integer.valueOf(first.getPosition()).compareTo(second.getPosition());
            }
        });
        for (Episode episode : episodes_) {
            // When the target slot lies beyond the current end, the episode is appended; for
            // example, position 9 with 3 entries so far lands at index 3.
            if (episodes.size() <= episode.getPosition()-1) {
                episodes.add(episode);
                continue;
            }
            episodes.add(episode.getPosition()-1, episode);
        }
        return episodes;
    }


    /**
     * Search for newText in all magazines in the nav drawer.
     * @param forceReload Flag to recreate the list adapter instead of only
     *                      refreshing the existing one.
     */
    private void search(String newText, boolean forceReload) {
        if (newText.trim().length() == 0) {
            clearSearch();
            return;
        } else {
            searchQuery = newText;
        }

        // Event.
        if ((System.currentTimeMillis() - lastSearchTime) > 1000) {
            EventBus.SELF.post(new SearchEvent(newText));
        }
        lastSearchTime = System.currentTimeMillis();

        // The same list object is cleared and refilled rather than replaced.
        if (searchResults != null) {
            searchResults.clear();
        } else {
            searchResults = new ArrayList<>();
        }
        for (Identifiable current : magazines) {
            ArrayList<Episode> episodes_ = Database.getInstance().searchEpisodes(current.getId(), newText);
            if (episodes_.size() == 0) {
                continue;
            }
            // A magazine header is added only when it has at least one matching episode, and its
            // episodes follow it directly.
            searchResults.add(current);
            // The episodes are first put in natural order, then sortEpisodes places them by their
            // position numbers.
            Collections.sort(episodes_);
            ArrayList<Episode> episodes = sortEpisodes(episodes_);
            for (Episode episode : episodes) {
                searchResults.add(episode);
            }
        }

        // The store search button behavior.
        if (searchResults.size() == 0) {
            boolean show_store_search_button;
            switch (searchQuery.trim().length()) {
                case 0:
                    show_store_search_button = false;
                    break;
                case 1:
                    // A single character counts only if its code is U+0100 or above and the query
                    // is not made entirely of hiragana or entirely of katakana. So a lone Latin
                    // letter or a lone kana does not show the button, while a lone kanji does.
                    if ((searchQuery.charAt(0) >= '\u0100')
                            && !searchQuery.matches("^[\u3040-\u309F]+$")
                            && !searchQuery.matches("^[\u30A0-\u30FF]+$")) {
                        show_store_search_button = true;
                    } else {
                        show_store_search_button = false;
                    }
                    break;
                default:
                    show_store_search_button = true;
                    break;
            }

            // The button also requires the store_on preference to be 1.
            boolean store_on = mPrefs.getInt("store_on", 0) == 1;
            if (show_store_search_button && store_on) {
                storeSearchButton.setVisibility(View.VISIBLE);
                storeSearchButton.bringToFront();
                storeSearchButton.requestLayout();
            } else {
                storeSearchButton.setVisibility(View.GONE);
            }
        } else {
            storeSearchButton.setVisibility(View.GONE); // Always GONE.
        }

        if (forceReload) {
            listView.setVisibility(View.VISIBLE);
            adapter = new MagazineAdapter(this, searchResults);
            listView.setAdapter(adapter);
            // After a rebuild, the selection is reapplied with forceSet so the list scrolls back
            // to the top.
            updateSelection(selectedMagazine, true);
        } else {
            // The refresh path keeps the current adapter and only notifies it that its data
            // changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends a search: it drops the results and query, rebinds a new adapter over the full magazine
     * list, and reapplies the selection without forcing a scroll to the top.
     */
    final void clearSearch() {
        if (searchResults != null) {
            searchResults.clear();
            searchResults = null;
        }
        storeSearchButton.setVisibility(View.GONE);
        selectedEpisode = null;
        searchQuery = null;
        adapter = new MagazineAdapter(this, magazines);
        listView.setAdapter(adapter);
        updateSelection(selectedMagazine, false);
    }
}
