/*
 * Shows every episode of one indies manga as a single horizontal ViewPager read right to left,
 * with a bottom drawer of episode thumbnails and an author header. onCreateView loads the episodes
 * from the database and builds the drawer. initAdapter then precomputes each episode's first-page
 * offset and starts a background load that reads each episode's page list from a cached JSON file
 * or downloads it. Pages are prepended, so the first listed episode's first page ends up at the
 * highest adapter index and the last listed episode's end page at index 0. When loading completes
 * on the main thread, the pager gets its adapter and restores the last viewed page, shifted by any
 * pages added since. Page selection, drawer taps and local broadcasts then move between pages,
 * save the reading position, mark episodes read and send view logs, while a web dialog handles
 * unlocking early-access episodes.
 */
package com.obtarel.mj.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtarel.mj.App;
import com.obtarel.mj.R;
import com.obtarel.mj.common.StringUtil;
import com.obtarel.mj.model.IndiesAuthor;
import com.obtarel.mj.model.IndiesEpisode;
import com.obtarel.mj.model.IndiesPage;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.CircleTransform;
import com.obtarel.mj.widget.MyRecyclerView;
import com.obtarel.mj.widget.MyWebView;
import com.obtarel.mj.widget.MyWebViewClient;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.obtarel.mj2.logs.kpi.logs.MiscLogs;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@AndroidEntryPoint
public class IndiesViewerHorizontalFragment extends Hilt_IndiesViewerHorizontalFragment {

    public static final String TAG = IndiesViewerHorizontalFragment.class.getSimpleName();
    /**
     * Holds the content-info requests started from processInternalUrl; onDestroy unsubscribes them
     * all at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private PagerAdapter mAdapter;
    /**
     * Subscription of the page-list load started in downloadFilenamesJsons; onDetach unsubscribes
     * it so an unfinished load stops delivering once the fragment leaves its activity.
     */
    private Subscription mSubscription;
    private ViewPager mViewPager;
    /**
     * Gates saving in onPageSelected: the restoring setCurrentItem runs while this is still false,
     * so that programmatic jump cannot overwrite the stored page before it has been read back.
     */
    private volatile boolean mPageSetOnResume;  // set once the initial page has been restored
    /**
     * Episodes of the manga in database order; pages, drawer rows and offsets all refer to
     * episodes by their index in this list.
     */
    ArrayList<IndiesEpisode> mEpisodeList;
    /**
     * Number of pages added to mPageList so far; initAdapter resets it to zero and each page
     * insertion during the background load increments it, so it equals mPageList.size() once the
     * load completes.
     */
    private int mPageCount;
    private View mBottomOverlay;
    private View mDirection;
    private boolean mLeftStart;
    private RecyclerView mDrawerView;
    /**
     * A drawer position, not an episode index; drawer positions run in reverse, so position p
     * shows episode mEpisodeList.size() - p - 1.
     */
    private int mCurrentPosition;
    /**
     * Created and registered in onResume and removed only in onDetach, so it keeps handling
     * page-turn broadcasts while the fragment is paused.
     */
    private BroadcastReceiver mBroadcastReceiver;

    private final ArrayList<IndiesPage> mPageList = new ArrayList<>();  // a list of pages with episode/volume association
    /**
     * The value is the reading-order index of the episode's first page, counted from the first
     * episode; episodes of 3 pages, a preread, and 2 pages map to 0, 4 and 5, because each
     * readable episode also has an end page.
     */
    private final SparseIntArray mSparseArray = new SparseIntArray(); // episode -> page
    /**
     * Records whether toggleOverlay last showed the overlay; hideOverlay clears it on every call.
     */
    private boolean mOverlayShown;
    private View mView;
    private ProgressBar mActivityCircle;

    /**
     * Creates the fragment with no arguments; the manga_id, content_id and indies_comment_enabled
     * values read later come from an arguments bundle that requireArguments expects to be set
     * before onCreate.
     */
    public static IndiesViewerHorizontalFragment newInstance() {
        return new IndiesViewerHorizontalFragment();
    }

    /**
     * Adapter for the thumbnail drawer, which lists episodes in reverse so drawer position 0 is
     * the last episode. Episodes with an empty base URL get the preread layout with a release
     * date; all others get the regular layout with an unread marker. The row at mCurrentPosition
     * is highlighted, and tapping a thumbnail jumps the pager to that episode and hides the
     * overlay.
     */
    public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_TYPE_EPISODE = 0;
        private static final int VIEW_TYPE_PREREAD_EPISODE = 1;

        /**
         * Binds an episode that has no base URL, shown with the date it becomes available; with 5
         * episodes, drawer position 0 shows index 4 and position 4 shows index 0.
         */
        private void bindPrereadViewHolder(DrawerPrereadViewHolder holder, int position) {
            // Unlike images that are paged from left-to-right, we are displaying images from
            // right-to-left in this drawer. Therefore we need to reverse the position.
            IndiesEpisode episode = mEpisodeList.get(getItemCount() - position - 1);

            // thumbnail
            Picasso.get().load(episode.getContentPreview())
                    .placeholder(R.drawable.grid_placeholder_2)
                    .error(R.drawable.grid_placeholder_2)
                    .into(holder.thumbnail);

            // volume
            holder.volume.setText(getString(R.string.indies_episode_number, episode.getVolume()));

            // current or not
            final View border = holder.border;
            final TextView volume = holder.volume;
            // Compares drawer positions, so mCurrentPosition must be set in the same reversed
            // scheme, which setDrawerCenter's callers follow.
            if (position == mCurrentPosition) {
                border.setBackgroundResource(R.drawable.border_drawer_preread_selected);
                volume.setTextColor(ContextCompat.getColor(requireContext(), R.color.thumbnailDrawerSelected));
            } else {
                border.setBackgroundResource(R.drawable.border_drawer_preread);
                volume.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            }

            // available date
            String date = mDatetimeUtil.formatReleaseDate(episode.getPublishedTime() * 1000L);
            // The date comes from the published time in seconds, multiplied by 1000 because the
            // formatter takes milliseconds.
            holder.availableDate.setText(getString(R.string.indies_available_on, date));
        }

        /**
         * Binds a readable episode, using the same reversed lookup and highlight rule as
         * bindPrereadViewHolder.
         */
        private void bindViewHolder(DrawerViewHolder holder, int position) {
            // Unlike images that are paged from left-to-right, we are displaying images from
            // right-to-left in this drawer. Therefore we need to reverse the position.
            IndiesEpisode episode = mEpisodeList.get(getItemCount() - position - 1);

            // thumbnail
            Picasso.get().load(episode.getContentPreview())
                    .placeholder(R.drawable.grid_placeholder_2)
                    .error(R.drawable.grid_placeholder_2)
                    .into(holder.thumbnail);

            // volume
            holder.volume.setText(getString(R.string.indies_episode_number, episode.getVolume()));

            // current or not
            View border = holder.border;
            TextView volume = holder.volume;
            if (position == mCurrentPosition) {
                border.setBackgroundResource(R.drawable.border_drawer_selected);
                volume.setTextColor(ContextCompat.getColor(requireContext(), R.color.thumbnailDrawerSelected));
            } else {
                // Resource 0 clears the background, so a recycled row that was highlighted before
                // loses its border.
                border.setBackgroundResource(0);
                volume.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            }

            // is unread or not
            if (episode.isRead()) {
                // The marker is set in both branches because holders are recycled across episodes
                // and would otherwise keep the previous row's state.
                holder.unread.setVisibility(View.GONE);
            } else {
                holder.unread.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Reads the holder's adapter position at tap time rather than the bound one and ignores
         * taps on rows being removed (NO_POSITION). Without a network connection it only shows the
         * no-network message and leaves the pager where it is.
         */
        private void onPrereadThumbnailClick(DrawerPrereadViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (!mNetworkUtil.isConnected()) {
                showNoNetworkMessage();
                return;
            }
            // Passes the drawer position; scrollToEpisode converts it back to an episode index.
            scrollToEpisode(position);
            hideOverlay();
        }

        /**
         * Same flow as onPrereadThumbnailClick, for regular rows.
         */
        private void onThumbnailClick(DrawerViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (!mNetworkUtil.isConnected()) {
                showNoNetworkMessage();
                return;
            }
            scrollToEpisode(position);
            hideOverlay();
        }

        @Override
        public int getItemCount() {
            return mEpisodeList.size();
        }

        /**
         * The type depends only on the episode's base URL, empty meaning preread. Both this and
         * getItemCount read mEpisodeList directly, so the list must not change without notifying
         * the adapter.
         */
        @Override
        public int getItemViewType(int position) {
            // Unlike images that are paged from left-to-right, we are displaying images from
            // right-to-left in this drawer. Therefore we need to reverse the position.
            IndiesEpisode episode = mEpisodeList.get(mEpisodeList.size() - position - 1);
            if (episode.getBaseUrl().length() == 0) {
                return VIEW_TYPE_PREREAD_EPISODE;
            }
            return VIEW_TYPE_EPISODE;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the position, and the cast matches because
            // onCreateViewHolder built the holder for that same type.
            switch (getItemViewType(position)) {
                case VIEW_TYPE_PREREAD_EPISODE:
                    bindPrereadViewHolder((DrawerPrereadViewHolder) holder, position);
                    break;
                case VIEW_TYPE_EPISODE:
                    bindViewHolder((DrawerViewHolder) holder, position);
                    break;
                default:
                    // do nothing
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Click listeners are attached once per holder here and look up the position when
            // tapped, so rebinding a recycled holder never adds another listener.
            switch (viewType) {
                case VIEW_TYPE_EPISODE:
                    View view1 = LayoutInflater.from(parent.getContext())
                                               .inflate(R.layout.rvi_drawer_thumbnail_indies, parent, false);
                    final DrawerViewHolder holder = new DrawerViewHolder(view1);
                    holder.thumbnail.setOnClickListener(v -> onThumbnailClick(holder, v));
                    return holder;
                case VIEW_TYPE_PREREAD_EPISODE:
                    View view2 = LayoutInflater.from(parent.getContext())
                                               .inflate(R.layout.rvi_drawer_thumbnail_indies_preread, parent, false);
                    final DrawerPrereadViewHolder prereadHolder = new DrawerPrereadViewHolder(view2);
                    prereadHolder.thumbnail.setOnClickListener(v -> onPrereadThumbnailClick(prereadHolder, v));
                    return prereadHolder;
                default:
                    Timber.e("unknown view type: " + viewType);
            }
            // Reached only for a view type other than the two that getItemViewType returns.
            return null;
        }

    }

    /**
     * Holds the views of a regular drawer row: thumbnail, episode number, selection border and
     * unread marker.
     */
    public static class DrawerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView volume;
        public final View border;
        public final ImageView unread;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            volume = itemView.findViewById(R.id.volume);
            border = itemView.findViewById(R.id.border);
            unread = itemView.findViewById(R.id.unread);
        }

    }

    /**
     * Holds the views of a preread drawer row, which shows an availability date in place of an
     * unread marker.
     */
    public static class DrawerPrereadViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final TextView volume;
        public final TextView availableDate;
        public final View border;

        public DrawerPrereadViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            volume = itemView.findViewById(R.id.volume);
            availableDate = itemView.findViewById(R.id.availableDateLabel);
            border = itemView.findViewById(R.id.border);
        }

    }

    /**
     * Sets up the bottom overlay: the reversed horizontal thumbnail drawer centered on the first
     * episode, plus the author's thumbnail and name. The author is looked up through the manga's
     * author id, so manga must already be loaded. onCreateView calls this inside a try block and
     * finishes the activity if it throws.
     */
    private void initOverlay(@NonNull View parent, @NonNull ArrayList<IndiesEpisode> episodes) {
        if (isActivityDead() || parent == null || episodes == null) {
            return;
        }

        mBottomOverlay = parent.findViewById(R.id.overlay);

        // Kept in a field because setDrawerCenter and getEpisodePosition use the drawer long after
        // setup.
        RecyclerView drawer = mDrawerView = parent.findViewById(R.id.scroll_view);
        DrawerAdapter adapter = new DrawerAdapter();
        drawer.setAdapter(adapter);

        // The layout itself is not reversed; the right-to-left order comes from the adapter's
        // index arithmetic.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),
                                                                    LinearLayoutManager.HORIZONTAL, false);
        drawer.setLayoutManager(layoutManager);

        // Drawer position size - 1 is episode index 0, so the drawer starts highlighted on the
        // first episode.
        setDrawerCenter(episodes.size() - 1);

        // The click listener below captures this record and reads its id only when the thumbnail
        // is tapped.
        final IndiesAuthor author = mDb.getIndiesAuthorById(manga.getAuthorId());

        // author thumbnail
        ImageView thumbnail = parent.findViewById(R.id.authorThumbnail);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthorDetails(author.getId());
            }

            private void openAuthorDetails(final long authorId) {
                if (isActivityDead()) {
                    return;
                }

                // The author page URL is built from the indies host, then the author id is
                // appended as a query, so author 42 gives a URL ending in ?author_id=42.
                String authorUrl = getString(R.string.indies_url_author, Resources.getInstance().getIndiesHost());
                authorUrl += "?author_id=" + authorId;
                Intent intent = new Intent(getActivity(), IndiesWebViewActivity.class);
                intent.putExtra("url", authorUrl);
                startActivity(intent);
            }
        });
        // A non-empty thumbnail URL is loaded and circle-cropped by Picasso; a null or empty one
        // falls back to the bundled profile image, decoded and cropped to a circle locally.
        if (author.getThumbnailUrl() != null && author.getThumbnailUrl().length() != 0) {
            Picasso.get()
                   .load(author.getThumbnailUrl())
                   .transform(new CircleTransform())
                   .into(thumbnail);
        } else {
            Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.profile_thumb);
            if (original == null) {
                // If the bundled image cannot be decoded the method returns here, before the
                // author name below is set.
                return;
            }
            Bitmap result = mImageUtil.circleCrop(original, original.getWidth(), original.getHeight());
            thumbnail.setImageBitmap(result);
        }

        // author name
        ((TextView) parent.findViewById(R.id.authorName)).setText(author.getName());
    }

    /**
     * Highlights drawer position `position` and centers the drawer on it. Centering needs laid-out
     * rows, so when the layout manager has no child yet the call is posted to the drawer's queue
     * and retried until a child exists or the activity is gone.
     */
    private void setDrawerCenter(final int position) {
        if (isActivityDead()) {
            return;
        }
        DrawerAdapter adapter = (DrawerAdapter) mDrawerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Stored before the rebind so every row bound by notifyDataSetChanged compares against the
        // new position.
        mCurrentPosition = position;
        adapter.notifyDataSetChanged();

        View view = mDrawerView.getLayoutManager().getChildAt(0);
        final RecyclerView mDrawerView = this.mDrawerView;
        if (view != null) {
            ((MyRecyclerView) mDrawerView).center(position);
        } else {
            // Each retry re-enters this method after the next queued layout work, rebinding the
            // rows again before trying to center.
            mDrawerView.post(() -> {
                if (isActivityDead()) {
                    return;
                }
                setDrawerCenter(position);
            });
        }
    }

    /**
     * Loads the manga named by the manga_id argument and shows its title in the action bar at 0.75
     * relative size. Because the instance is retained, this runs once across configuration changes
     * while onCreateView runs again and rebuilds the pages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps this fragment instance, and fields such as mPageList and mSparseArray, when the
        // activity is recreated.
        setRetainInstance(true);
        Bundle args = requireArguments();
        long mangaId = args.getLong("manga_id");
        manga = mDb.getIndiesMangaById(mangaId);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StringUtil.stringToRelativeSizeSpannable(manga.getTitle(), 0.75f));
        }

        // The bottom overlay is only looked up later in initOverlay, so at this point the call
        // mainly resets mOverlayShown and hides a toolbar if one is already known.
        hideOverlay();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.indies_viewer, menu);
    }

    /**
     * Inflates the pager layout, wires the page listener, loads the episodes and starts the page
     * load. When the manga has no episodes it removes this fragment and returns null. The toolbar
     * and top background are taken from the hosting IndiesViewerActivity, so the cast requires
     * that activity as host.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_indies_viewer_horizontal, container, false);
        mActivityCircle = mView.findViewById(R.id.activity_circle);
        mToolbar = ((IndiesViewerActivity) getActivity()).getToolbar();
        mTopBackground = ((IndiesViewerActivity) getActivity()).getTopBackground();
        mTopBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyscale10));
        mDirection = mView.findViewById(R.id.direction);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        mViewPager = mView.findViewById(R.id.view_pager);
        // Keeps one page on each side of the current one instantiated.
        mViewPager.setOffscreenPageLimit(1);
        mAdapter = getAdapter();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Any nonzero offset means a drag is in progress, so the overlay disappears as
                // soon as the user starts swiping.
                if (positionOffset != 0.0f) {
                    // when user changes page, always try to hide overlay
                    hideOverlay();
                }
            }

            // Runs for every selection, programmatic ones included. It saves the position once
            // restoring is done, refreshes the subtitle, marks the episode read and logs the view
            // for image pages, and may upload viewing data for the page's episode.
            @Override
            public void onPageSelected(int position) {
                // Returns early while the adapter is empty, before any mPageList lookup below.
                if (mAdapter.getCount() == 0) {
                    return;
                }

                if (mPageSetOnResume) {
                    Bundle extras = requireArguments();
                    long mangaId = extras.getLong("manga_id");
                    // The total is saved alongside the page so setCurrentPageOnOpen can shift the
                    // position when the page count has changed by the next open.
                    saveLastPage(mangaId, position, mPageCount);

                    // Also stores half the position under a per-manga key, rounded down by integer
                    // division: position 7 is stored as 3.
                    int next = position / 2;
                    mPrefs.edit().putInt("land_page_" + mangaId, next).apply();
                }

                updateSubtitle();

                IndiesPage indiesPage = mPageList.get(position);
                // Only image pages carry a page number; end pages and placeholders were built with
                // -1, so they are neither marked read nor logged.
                if (indiesPage.getPage() != -1) {
                    IndiesEpisode episode = mEpisodeList.get(indiesPage.getEpisodeIndex());

                    // Mark the episode as read, only if it is not previously read.
                    if (!episode.isRead()) {
                        // Updates the in-memory episode as well as the database, so drawer rows
                        // bound later show it as read without reloading the list.
                        episode.setIsRead(true);
                        mDb.markIndiesEpisodeAsRead(episode.getId());
                    }

                    // Get the current orientation info
                    Configuration config = App.getAppContext().getResources().getConfiguration();
                    // The orientation is read from the application context's current configuration
                    // rather than the fragment's.
                    int orientation = config.orientation;

                    // Episodes without a base URL are logged as preread; both time fields carry
                    // the current time in whole seconds.
                    boolean preRead = (episode.getBaseUrl().length() == 0);
                    kpiLogger.send(new MiscLogs.IndiesViewContent(episode.getId(),
                                                                  indiesPage.getPage(),
                                                                  orientation == Configuration.ORIENTATION_PORTRAIT
                                                                          ? MiscLogs.Orientation.Portrait
                                                                          : MiscLogs.Orientation.Landscape,
                                                                  System.currentTimeMillis() / 1000,
                                                                  MiscLogs.ScrollOrientation.Horizontal,
                                                                  preRead, System.currentTimeMillis() / 1000));

                }

                int episodeIndex = mPageList.get(position).getEpisodeIndex();
                long episodeId = mEpisodeList.get(episodeIndex).getId();
                // Uploads viewing data when this is the highest adapter index, which holds the
                // first episode's first page, or when the page at position + 1 is an end page
                // (type 1). Testing the highest index first keeps position + 1 inside the list.
                if (position == mPageCount - 1) {
                    // current page is the last page
                    uploadViewingContent(episodeId);

                } else if (mPageList.get(position + 1).getType() == 1) {
                    // next page is an episode end page
                    uploadViewingContent(episodeId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The manga and its episodes are reloaded on every view creation, so a retained instance
        // picks up database changes.
        Bundle extras = requireArguments();
        final long mangaId = extras.getLong("manga_id");
        manga = mDb.getIndiesMangaById(mangaId);
        mEpisodeList = mDb.getIndiesEpisodeList(mangaId);

        // With no episodes there is nothing to page; the fragment removes itself, shows a toast
        // and returns no view.
        if (mEpisodeList.size() == 0) {
            getFragmentManager().beginTransaction().remove(this).commit();
            showShortToastMessage(R.string.indies_no_episode_found);
            return null;
        }

        // initOverlay dereferences the author record and layout views directly; any exception
        // there finishes the activity.
        try {
            initOverlay(mView, mEpisodeList);
        } catch (Exception e) {
            getActivity().finish();
        }
        // Starts the asynchronous page load; the pager stays disabled until onCompleted enables
        // it.
        initAdapter();
        return mView;
    }

    /**
     * Cancels requests started by processInternalUrl; the page-load subscription is handled
     * separately in onDetach.
     */
    @Override
    public void onDestroy() {
        if (!mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }

        super.onDestroy();
    }

    /**
     * Stops the page load, unregisters the receiver from the local broadcast manager and drops the
     * adapter. The receiver field is nulled so onResume registers a new one after the fragment is
     * attached again.
     */
    @Override
    public void onDetach() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }

        mAdapter = null;

        super.onDetach();
    }

    /**
     * Both menu actions target the episode under the current page. getEpisodePosition returns a
     * 1-based episode count, hence the - 1, and recenters the drawer as a side effect.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Pair<Integer, Integer> episodePosition = getEpisodePosition();
        int position = episodePosition.first;
        IndiesEpisode episode = mEpisodeList.get(position - 1);
        if (episode == null) {
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.report_abuse) {
            long episodeId = episode.getId();
            showAbuseReportDialog(episodeId);

        } else if (id == R.id.action_share) {
            long episodeId = episode.getId();
            share(episodeId);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the unlock dialog's WebView, if one is open, together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.pause();
        }
    }

    /**
     * Resumes that WebView and tells its page it resumed, then creates and registers the page-turn
     * receiver if none is registered yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        // resume WebView's activity
        if (mWebView != null) {
            mWebView.resume();
            mWebView.evaluateDidResume();
        }

        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isActivityDead() || intent.getAction() == null) {
                        return;
                    }
                    switch (intent.getAction()) {
                        case "com.obtarel.mj.action_open_next_page":
                            // The next page is the lower adapter index because pages are stored in
                            // reverse reading order; ViewPager clamps a request below 0 to the
                            // first item.
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                            break;
                        case "com.obtarel.mj.action_open_previous_page":
                            // The previous page is the higher adapter index; a request past the
                            // last item is clamped by ViewPager.
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                            break;
                        case "com.obtarel.mj.action_share_complete":
                            getActivity().finish();
                            break;
                    }
                }
            };

            // Registered with the local broadcast manager, so only broadcasts sent through that
            // manager inside the app reach it.
            LocalBroadcastManager.getInstance(getActivity())
                                 .registerReceiver(mBroadcastReceiver, new IntentFilter() {
                                     {
                                         addAction("com.obtarel.mj.action_open_next_page");
                                         addAction("com.obtarel.mj.action_open_previous_page");
                                     }
                                 });
        }
    }

    /**
     * Gets the viewer adapter.
     */
    private PagerAdapter getAdapter() {
        // Returns a new ImageAdapter, an inner class that reads this fragment's page and episode
        // lists.
        return this.new ImageAdapter();
    }

    /**
     * Toggles the overlay on each confirmed single tap before deferring to the superclass.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        toggleOverlay();
        return super.onSingleTapConfirmed(e);
    }

    /**
     * Converts the current adapter index into a 1-based episode number and that episode's volume
     * by summing episode page counts in order. With 8 pages from episodes spanning 4, 1 and 3
     * pages, item 3 gives currentPage 5; the sums run 4 then 5, so it returns episode 2. If no sum
     * reaches currentPage the count ends at the number of episodes with volume 0. It also
     * recenters the drawer on the found episode.
     */
    private Pair<Integer, Integer> getEpisodePosition() {
        // returns a pair of <position,volume>
        int currentPage = mPageCount - mViewPager.getCurrentItem();
        int numOfEpisodes;
        synchronized (mSparseArray) {
            numOfEpisodes = mSparseArray.size();
        }

        int pageCounter = 0;
        int episodeCounter = 0;
        int volume = 0;
        for (IndiesEpisode episode : mEpisodeList) {
            // an episode without base URL has a single placeholder page; otherwise its pages plus an end page
            int pages = episode.getBaseUrl().length() == 0 ? 1 : episode.getNumPages() + 1;

            // Spans follow the same rule as initAdapter, so these running sums line up with the
            // mSparseArray offsets.
            pageCounter += pages;

            episodeCounter++;

            if (pageCounter >= currentPage) {
                volume = episode.getVolume();
                break;
            }
        }

        // Episode number n is index n - 1, which sits at drawer position numOfEpisodes - n in the
        // reversed drawer.
        setDrawerCenter(numOfEpisodes - episodeCounter);

        return Pair.create(episodeCounter, volume);
    }

    /**
     * Builds mPageList in the background from each episode's JSON page list. Episodes are handled
     * in list order on the io scheduler; each list is read from a cache file under the manga's
     * data directory, named by the hash of its URL, and downloaded into that file first when no
     * usable copy exists. Results are observed on the main thread: completion attaches the adapter
     * and restores the position, while an error shows a message and finishes the activity.
     */
    private void downloadFilenamesJsons() {
        File indiesDataDir = App.getIndiesDataDir();
        final File mangaDir = new File(indiesDataDir, Long.toString(manga.getId()));
        // Creates the per-manga cache directory on first use.
        if (!mangaDir.exists()) {
            if (!mangaDir.mkdirs()) {
                Timber.w("unable to create dir");
                showShortToastMessage("I/O error");
                getActivity().finish();
            }
        }

        // Collects the cache file names used in this load; completion passes them to clearOldCache
        // with the directory.
        final HashSet<String> filenameSet = new HashSet<>(mEpisodeList.size());
        mSubscription = Observable.from(mEpisodeList)
                                  .flatMap(new Func1<IndiesEpisode, Observable<Void>>() {
                                      @Override
                                      public Observable<Void> call(final IndiesEpisode episode) {
                                          final String baseUrl = episode.getBaseUrl();
                                          // An episode with no base URL gets a single placeholder
                                          // page instead of a downloaded page list.
                                          if (baseUrl.length() == 0) {
                                              // to make other code easier, we insert a dummy page here, such
                                              // that the corresponding volume can be displayed properly
                                              parseEpisodeJson(null, episode);
                                              return null;
                                          }

                                          mLeftStart = "left".equals(episode.getPosition());
                                          final String url = getString(R.string.indies_page_url, baseUrl, episode.getUpdatedTime());
                                          // The cache name is the decimal hash of the full URL,
                                          // which includes the updated time, so an updated episode
                                          // is stored under a new file; a hash of -12345 names the
                                          // file -12345.
                                          String filename = String.valueOf(url.hashCode());
                                          filenameSet.add(filename);

                                          File file = new File(mangaDir, filename);
                                          // A cached list is reused only if it is non-empty and
                                          // readable; one that fails to parse is deleted and the
                                          // activity is finished.
                                          if (file.exists() && file.length() != 0 && file.canRead()) {
                                              try {
                                                  parseEpisodeJson(file, episode);
                                              } catch (Exception e) {
                                                  mFileUtil.delete(file);
                                                  getActivity().finish();
                                              }
                                              return null;
                                          }

                                          Request request = new Request.Builder().url(url).build();
                                          ResponseBody body = null;
                                          try {
                                              // A blocking call, which runs on the io scheduler;
                                              // wrapping it with FirebasePerfOkHttpClient records
                                              // the request for performance monitoring.
                                              Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));
                                              body = response.body();
                                              if (response.isSuccessful() && body != null) {
                                                  // The body is written to the cache file before
                                                  // parsing, so the next open can skip the download.
                                                  mFileUtil.streamToFile(body.byteStream(), file, false);
                                                  parseEpisodeJson(file, episode);
                                              } else {
                                                  throw new IOException("unexpected response: " + response.code());
                                              }
                                          } catch (IOException e) {
                                              // network failure: the whole load fails
                                              throw new RuntimeException(e);
                                          } finally {
                                              // The body is closed whether streaming succeeded,
                                              // failed or the response was rejected.
                                              if (body != null) {
                                                  body.close();
                                              }
                                          }
                                          return null;
                                      }

                                      // Prepends one IndiesPage per JSON entry and then an end
                                      // page, so within one episode the adapter order becomes end
                                      // page, last image, and so on down to the first image. A
                                      // null file produces a single placeholder page of type 2
                                      // instead. Each page receives mPageCount at insertion, the
                                      // volume, the type, the episode's index and its 1-based page
                                      // number, or -1 for end and placeholder pages.
                                      private void parseEpisodeJson(File file, IndiesEpisode episode) {
                                          if (file == null) {
                                              // no page data: insert a placeholder page for the episode
                                              IndiesPage indiesPage = new IndiesPage(null, 0, 0, mPageCount,
                                                                                     episode.getVolume(), 2,
                                                                                     mEpisodeList.indexOf(episode), -1);
                                              // Every page is prepended; because episodes are
                                              // processed in order, the first episode's pages end
                                              // up at the highest adapter indices.
                                              mPageList.add(0, indiesPage);
                                              mPageCount++;
                                              return;
                                          }

                                          // parse filenamejson
                                          JSONArray array = null;
                                          try (Scanner scanner = new Scanner(new FileReader(file))) {
                                              // The \\A delimiter makes next() return the whole
                                              // file as one token.
                                              array = new JSONArray(scanner.useDelimiter("\\A").next());
                                          } catch (IOException | JSONException ignored) {
                                          }

                                          if (array == null || array.length() == 0) {
                                              showDataRetrievalFailureMessage(11);
                                              // On the download path this propagates to onError;
                                              // on the cache path it is caught, the cache file is
                                              // deleted and the activity is finished.
                                              throw new IllegalStateException("unable to read page list");
                                          }

                                          String baseUrl;
                                          int numPages = array.length();
                                          final long updatedTime = episode.getUpdatedTime();

                                          int width = 0;
                                          int height = 0;
                                          String filename = null;
                                          // Entries missing a field are skipped by the empty
                                          // catch, so fewer pages than array entries can be added.
                                          for (int i = 0; i < numPages; ++i) {
                                              try {
                                                  JSONObject object = array.getJSONObject(i);

                                                  int type = 0;
                                                  baseUrl = episode.getBaseUrl();

                                                  filename = object.getString("filename");
                                                  // The image URL joins the episode base URL, the
                                                  // entry's file name and the updated time as a query,
                                                  // e.g. base/p1.jpg?99.
                                                  filename = baseUrl + "/" + filename + "?" + updatedTime;
                                                  width = object.getInt("width");
                                                  height = object.getInt("height");

                                                  // The final entry is typed 3 and the others 0; if
                                                  // that entry fails to parse, no page of type 3 is
                                                  // added.
                                                  if (i == numPages - 1) {
                                                      type = 3;
                                                  }

                                                  final IndiesPage indiesPage = new IndiesPage(filename, width, height, mPageCount,
                                                                                               episode.getVolume(), type,
                                                                                               mEpisodeList.indexOf(episode), i + 1);
                                                  mPageList.add(0, indiesPage);
                                                  mPageCount++;
                                              } catch (JSONException ignored) {
                                              }
                                          }

                                          // add an end page for the episode
                                          IndiesPage indiesPage = new IndiesPage(filename, width, height, mPageCount,
                                                                                 episode.getVolume(), 1,
                                                                                 mEpisodeList.indexOf(episode), -1);
                                          // The end page reuses the last parsed file name and size
                                          // and has type 1, which instantiateItem renders as the
                                          // end view.
                                          mPageList.add(0, indiesPage);
                                          mPageCount++;
                                      }
                                  })
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new Subscriber<Void>() {

                                      @Override
                                      public void onCompleted() {
                                          if (isActivityDead()) {
                                              return;
                                          }

                                          // Loading finished: hide the spinner, enable the pager
                                          // and attach the adapter, then restore the position once
                                          // the pager has handled the adapter.
                                          mActivityCircle.setVisibility(View.GONE);

                                          // create viewPager
                                          mViewPager.setEnabled(true);
                                          mViewPager.setAdapter(mAdapter);
                                          // Posting defers the jump until the pager has processed
                                          // setAdapter.
                                          mViewPager.post(new Runnable() {

                                              @Override
                                              public void run() {
                                                  if (isActivityDead()) {
                                                      return;
                                                  }
                                                  Bundle extras = requireArguments();
                                                  long episodeId = extras.getLong("content_id", -1);
                                                  // When a content_id argument is given, the matching
                                                  // episode's index is turned into its drawer position
                                                  // and scrolled to. scrollToEpisode posts its own
                                                  // jump, which therefore runs after
                                                  // setCurrentPageOnOpen below, so the requested
                                                  // episode takes precedence over the restored page.
                                                  if (episodeId != -1) {
                                                      int index = 0;
                                                      for (IndiesEpisode ep : mEpisodeList) {
                                                          if (ep.getId() == episodeId) {
                                                              scrollToEpisode(mEpisodeList.size() - index - 1);
                                                              break;
                                                          }
                                                          ++index;
                                                      }

                                                      setCurrentPageOnOpen();

                                                  } else {
                                                      setCurrentPageOnOpen();
                                                  }
                                                  showReadingDirection();
                                              }

                                              // Restores the saved page shifted by the pages added
                                              // since it was saved, because new pages are
                                              // prepended and push older ones to higher indices.
                                              private void setCurrentPageOnOpen() {
                                                  // rather than defaulting to the first page, we retrieve the last page viewed from where
                                                  // the user left off
                                                  Bundle extras = requireArguments();
                                                  long mangaId = extras.getLong("manga_id");
                                                  int page = getLastPage(mangaId);
                                                  int total = getLastPageTotal(mangaId);

                                                  // Saved page 5 with a saved total of 20 and 26 pages
                                                  // now gives 5 + 6 = 11.
                                                  page += (mPageCount - total);
                                                  mViewPager.setCurrentItem(page, false);
                                                  mPageSetOnResume = true;
                                              }

                                              // Fades the pager to full opacity over 1.5 seconds
                                              // and fades the direction hint out over 0.4 seconds
                                              // after a 2 second delay.
                                              private void showReadingDirection() {
                                                  // For newly opened episodes showing a overlay to indicate reading direction
                                                  mViewPager.animate()
                                                            .setDuration(1500)
                                                            .alpha(1.0f);
                                                  mDirection.animate()
                                                            .setStartDelay(2000)
                                                            .setDuration(400)
                                                            .alpha(0.0f);
                                              }
                                          });

                                          // Runs right after the adapter is attached, before the
                                          // posted position restore above.
                                          clearOldCache(mangaDir, filenameSet);
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          if (isActivityDead()) {
                                              return;
                                          }
                                          showDataRetrievalFailureMessage(10);
                                          getActivity().finish();
                                      }

                                      @Override
                                      public void onNext(Void aVoid) {
                                      }
                                  });
    }

    /**
     * Resets the page list and computes the mSparseArray offsets from the episodes' stored page
     * counts before starting the background load. The pager is disabled until onCompleted
     * re-enables it.
     */
    private void initAdapter() {
        mViewPager.setEnabled(false);
        mPageList.clear();
        mPageCount = 0;

        int start = 0;
        int length = mEpisodeList.size();
        for (int i = 0; i < length; i++) {
            synchronized (mSparseArray) {
                // Although mSparseArray is expected to be accessed in a single thread,
                // we still want to hold a lock for it!!
                mSparseArray.put(i, start);
            }
            IndiesEpisode episode = mEpisodeList.get(i);
            if (episode.getBaseUrl().length() == 0) {
                // there's a dummy page
                ++start;
            } else {
                // A readable episode spans its pages plus one end page, so 3 pages advance start
                // by 4.
                start += episode.getNumPages();
                ++start; // there's an additional episode ending page
            }
        }

        downloadFilenamesJsons();
    }

    /**
     * Handles internal URLs from the unlock WebView after the superclass does. permit_view_content
     * fetches fresh info for the content_id in the URL, stores the episode and calls restart; the
     * auser actions open AccountActivity for this episode's login, coin purchase, reward or
     * registration page.
     */
    @Override
    public void processInternalUrl(final MyWebView view, String uri, final IndiesEpisode episode) {
        super.processInternalUrl(view, uri, episode);
        Uri url = Uri.parse(uri);

        if (uri.contains("indies/permit_view_content")) {
            try {
                // Builds an indies.get_content_info request whose params carry the content_id
                // query value taken from the URL.
                JSONObject jsonObject = mJsonUtil.createJSONObject("indies.get_content_info");
                JSONObject params = jsonObject.getJSONObject("params");
                params.put("content_id", url.getQueryParameter("content_id"));

                mSubscriptions.add(mJsonUtil.post(jsonObject.toString())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new SingleSubscriber<JSONObject>() {

                                                @Override
                                                public void onSuccess(JSONObject object) {
                                                    try {
                                                        JSONObject result = object.getJSONObject("result");
                                                        JSONObject episodeJb = result.getJSONObject("episode");
                                                        IndiesEpisode episodeFromServer = mJsonUtil.toIndiesEpisode(episodeJb, episode.getMangaId());
                                                        mDb.upsertIndiesEpisode(episodeFromServer);
                                                        restart();

                                                    } catch (JSONException e) {
                                                        // A response missing result or episode is routed to
                                                        // onError, which shows failure code 12 just like a
                                                        // failed request.
                                                        onError(e);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable error) {
                                                    showDataRetrievalFailureMessage(12);
                                                }
                                            }));

            } catch (JSONException ignored) {
            }
        } else if (uri.contains("auser/open_login_dialog")) {
            // Each auser branch builds an account URL for this episode with the constant 2 and
            // opens it in AccountActivity.
            long episodeId = episode.getId();
            String authUserLoginUrl = Resources.getInstance().getAuthUserLoginUrl(episodeId, 2);
            startActivity(AccountActivity.Companion.generateIntent(requireActivity(), authUserLoginUrl));
        } else if (uri.contains("auser/open_coin_dialog")) {
            long episodeId = episode.getId();
            String coinPurchaseUrl = Resources.getInstance().getAuthUserCoinPurchaseUrl(episodeId, 2);
            startActivity(AccountActivity.Companion.generateIntent(requireActivity(), coinPurchaseUrl));
        } else if (uri.contains("auser/open_reward_dialog")) {
            long episodeId = episode.getId();
            String rewardUrl = Resources.getInstance().getRewardCoinUrl(episodeId, 2, "viewer");
            startActivity(AccountActivity.Companion.generateIntent(requireActivity(), rewardUrl));
        } else if (uri.contains("auser/open_register_dialog")) {
            long episodeId = episode.getId();
            String registerUrl = Resources.getInstance().getAuthUserRegisterUrlForPreread(episodeId, 2);
            startActivity(AccountActivity.Companion.generateIntent(requireActivity(), registerUrl));
        }
    }

    /**
     * Pager adapter over mPageList. Type 1 pages get the episode end view with favorite, share and
     * comment buttons, type 2 pages an early-access view with an unlock button, and every other
     * type an image page. Each page view forwards touches to the gesture detector.
     */
    public class ImageAdapter extends PagerAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return mPageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            IndiesPage indiesPage = mPageList.get(position);
            View view;

            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Type 1 is an end page built by parseEpisodeJson; type 2 is the placeholder made for
            // an episode without a base URL.
            if (indiesPage.getType() == 1) {
                view = inflater.inflate(R.layout.list_item_indies_viewer_horizontal_end_view, container, false);
                initEndPageView(view, indiesPage);
            } else if (indiesPage.getType() == 2) {
                // The early-access view shows the manga thumbnail, the episode's volume and its
                // release date, plus a button that opens the unlock dialog.
                IndiesEpisode episode = mEpisodeList.get(indiesPage.getEpisodeIndex());
                view = inflater.inflate(R.layout.view_indies_read_ahead, container, false);

                ImageView thumbnail = view.findViewById(R.id.thumbnail);
                Picasso.get().load(manga.getThumbnailUrl()).into(thumbnail);

                TextView title = view.findViewById(R.id.title);
                String text = getString(R.string.indies_end_view_text, manga.getTitle(), episode.getVolume());
                title.setText(text);

                TextView availableAt = view.findViewById(R.id.available);
                String timeText = mDatetimeUtil.formatReleaseDate(episode.getPublishedTime() * 1000L);
                text = getString(R.string.indies_early_access_bottom_label_text, timeText);
                availableAt.setText(text);

                ImageButton button = view.findViewById(R.id.button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUnlockContentDialog(mEpisodeList.get(indiesPage.getEpisodeIndex()));
                    }

                    // Opens a dialog hosting a WebView on the unlock URL, choosing the coin
                    // variant when the indies_unlock_coin_on preference is set. The WebView is
                    // kept in mWebView so pause, resume and back handling reach it, and it is
                    // destroyed when the dialog closes.
                    private void showUnlockContentDialog(final IndiesEpisode episode) {
                        if (!mNetworkUtil.isConnected()) {
                            showNoNetworkMessage();
                            return;
                        }

                        // unlock with coins or with the regular unlock page, depending on the preference
                        boolean coin = mPrefs.getBoolean("indies_unlock_coin_on", false);
                        String url;
                        if (coin) {
                            url = Resources.getInstance().getIndiesUnlockContentCoinUrl(episode.getId());
                        } else {
                            url = Resources.getInstance().getIndiesUnlockContentUrl(episode.getId());
                        }

                        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_web_view, null, false);
                        // Not cancelable, so back presses go through onUnlockDialogKey, which
                        // handles WebView history before closing.
                        mUnlockContentDialog = new AlertDialog.Builder(requireContext())
                                .setView(view)
                                .setCancelable(false)
                                .setNegativeButton(R.string.cancel, null)
                                .setOnCancelListener(this::onUnlockDialogCancel)
                                .setOnDismissListener(this::onUnlockDialogDismiss)
                                .setOnKeyListener(this::onUnlockDialogKey)
                                .create();
                        mUnlockContentDialog.setOwnerActivity(getActivity());

                        mWebView = view.findViewById(R.id.web_view);
                        mWebView.setWebViewClient(new MyWebViewClient() {

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                if (isActivityDead() || view == null || url == null) {
                                    return;
                                }
                                if (!Resources.getInstance().isMangaBoxUrl(url)) {
                                    // navigate back from pages outside our own website
                                    view.goBack();
                                }

                                // Tells the loaded page it resumed after each finished load on the
                                // site.
                                mWebView.evaluateDidResume();
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Always return TRUE if activity is dead, since we are destroying the web view!!
                                if (isActivityDead()) {
                                    return true;
                                }

                                // always process domains that point to our own website; open all other domains
                                // with external browser
                                if (Resources.getInstance().isMangaBoxUrl(url)) {
                                    return false;
                                }

                                // Internal-scheme URLs go to processInternalUrl with the episode
                                // this dialog unlocks; other outside URLs open in an external
                                // browser, and returning true keeps the WebView from loading them.
                                if (url.startsWith("mangabox-internal://")) {
                                    // we want to refresh the episode info here!!
                                    processInternalUrl((MyWebView) view, url, episode);
                                } else {
                                    openExternalBrowser(url);
                                }
                                return true;
                            }
                        });

                        mWebView.loadUrl(url);
                        mUnlockContentDialog.show();
                    }

                    // Back steps through the WebView history first and closes the dialog only at
                    // its start; consuming the key keeps the dialog from handling it again.
                    private boolean onUnlockDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // go back in the web view if possible, otherwise close the dialog
                            if (mWebView != null && mWebView.canGoBack()) {
                                mWebView.goBack();
                            } else {
                                mUnlockContentDialog.dismiss();
                            }
                            return true;
                        }
                        return false;
                    }

                    // Dismiss and cancel both destroy the WebView and clear the field, so onPause
                    // and onResume skip it afterwards.
                    private void onUnlockDialogDismiss(DialogInterface dialog) {
                        if (mWebView != null) {
                            mWebView.destroy();
                            mWebView = null;
                        }
                    }

                    private void onUnlockDialogCancel(DialogInterface dialog) {
                        if (mWebView != null) {
                            mWebView.destroy();
                            mWebView = null;
                        }
                    }

                });
            } else {
                // Image pages hand the page record and the page's image view to loadImage.
                view = inflater.inflate(R.layout.list_item_indies_viewer_horizontal, container, false);
                loadImage(indiesPage, view.findViewById(R.id.page));
            }
            // The view is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(view);
            view.setTag(position);
            view.setOnTouchListener((v, event) -> onTouchPage(v, event));
            return view;
        }

        /**
         * Fills an end page with the manga thumbnail, the end text with this page's volume, the
         * current favorite state, the share and comment buttons and the episode's comment count.
         * Buttons are told apart by string tags that onClick matches.
         */
        @SuppressLint("SetTextI18n")
        private void initEndPageView(View view, IndiesPage indiesPage) {
            ImageView thumbnail = view.findViewById(R.id.thumbnail);
            Picasso.get()
                   .load(manga.getThumbnailUrl())
                   .into(thumbnail);

            TextView text = view.findViewById(R.id.textView);
            text.setText(getString(R.string.indies_end_view_text, manga.getTitle(), indiesPage.getVolume()));

            ImageButton favorite = view.findViewById(R.id.favoriteBtn);
            favorite.setOnClickListener(this);
            favorite.setTag("favoriteBtn");
            // The selected state mirrors the manga's favorite flag at the moment the page is
            // instantiated.
            favorite.setSelected(manga.isFavorited());

            ImageButton tweet = view.findViewById(R.id.tweetBtn);
            tweet.setOnClickListener(this);
            tweet.setTag("tweetBtn");

            ImageButton comment = view.findViewById(R.id.commentBtn);
            Bundle args = requireArguments();
            // Comments are offered only when the indies_comment_enabled argument is true;
            // otherwise the button and its count badge are both hidden.
            if (args != null && args.getBoolean("indies_comment_enabled")) {
                comment.setOnClickListener(this);
                comment.setTag("commentBtn");
            } else {
                view.findViewById(R.id.commentBtn).setVisibility(View.GONE);
                view.findViewById(R.id.countBadge).setVisibility(View.GONE);
            }

            TextView badge = view.findViewById(R.id.countBadge);
            IndiesEpisode episode = mEpisodeList.get(indiesPage.getEpisodeIndex());
            badge.setText(Integer.toString(episode.getCommentCount()));
        }

        /**
         * Favorite toggles the manga's favorite state; the tweet button calls tweet with the manga
         * id; the comment button opens comments for the episode found by getEpisodePosition, whose
         * 1-based count needs the - 1.
         */
        @Override
        public void onClick(View v) {
            if ("favoriteBtn".equals(v.getTag())) {
                toggleFavoriteState(manga.getId(), "cover", v);
                // isShown also checks the ancestors, so the overlay is toggled closed only when it
                // is actually visible on screen.
                if (mBottomOverlay.isShown()) {
                    toggleOverlay();
                }

            } else if ("tweetBtn".equals(v.getTag())) {
                tweet(manga.getId());

            } else if ("commentBtn".equals(v.getTag())) {
                Pair<Integer, Integer> ep = getEpisodePosition();
                int position = ep.first;
                IndiesEpisode episode = mEpisodeList.get(position - 1);
                openCommentViewer(episode);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, since
         * prepended pages shift all old indices.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * Passes every touch to the gesture detector when there is one and always consumes the
         * event, so page views never handle touches themselves.
         */
        private boolean onTouchPage(View v, MotionEvent event) {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }

            return true;
        }

    }

    // used on UI thread only
    private void updateSubtitle() {
        if (isActivityDead()) {
            return;
        }
        // The subtitle shows the volume of the current episode; getEpisodePosition also recenters
        // the drawer on the way.
        IndiesViewerActivity activity = (IndiesViewerActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            Pair<Integer, Integer> episodePosition = getEpisodePosition();
            actionBar.setSubtitle(getString(R.string.indies_episode_number, episodePosition.second));
        }
    }

    /**
     * Hides the UI overlay if it was visible.
     *
     * @return true if overlay was hidden
     */
    public boolean hideOverlay() {
        // Clears the shown flag and hides the toolbar on every call; only the bottom overlay's
        // prior visibility decides the result.
        if (isActivityDead()) {
            return false;
        }

        mOverlayShown = false;
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }

        if (mBottomOverlay != null && mBottomOverlay.getVisibility() == View.VISIBLE) {
            mBottomOverlay.setVisibility(View.GONE);
            fadeViewOut(mBottomOverlay);
            return true;
        }

        return false;
    }

    /**
     * Toggle UI overlay
     */
    private void toggleOverlay() {
        // Flips toolbar and bottom overlay together according to mOverlayShown and refreshes the
        // subtitle when showing. mBottomOverlay must already be set by initOverlay.
        if (isActivityDead()) {
            return;
        }
        if (mToolbar != null) {
            if (mOverlayShown) {
                fadeViewOut(mToolbar);
                mToolbar.setVisibility(View.GONE);

            } else {
                fadeViewIn(mToolbar);
                mToolbar.setVisibility(View.VISIBLE);
            }
        }

        if (!mOverlayShown) {
            mBottomOverlay.setVisibility(View.VISIBLE);
            fadeViewIn(mBottomOverlay);

            updateSubtitle();
        } else {
            mBottomOverlay.setVisibility(View.GONE);
            fadeViewOut(mBottomOverlay);
        }
        mOverlayShown = !mOverlayShown;
    }

    /**
     * Takes a drawer position, highlights it, then jumps the pager to that episode's first page
     * once queued pager work has run. The episode index is size - position - 1 and its
     * reading-order offset maps to adapter index mPageCount - offset - 1; with 8 pages and
     * episodes spanning 4, 1 and 3, drawer position 1 is index 1, offset 4, adapter index 3.
     */
    private void scrollToEpisode(final int position) {
        setDrawerCenter(position);
        mViewPager.post(() -> {
            if (isActivityDead()) {
                return;
            }
            synchronized (mSparseArray) {
                // Reads the offset under the same lock initAdapter uses to write it.
                int pos = mPageCount - mSparseArray.get(mEpisodeList.size() - position - 1) - 1;
                mViewPager.setCurrentItem(pos);
            }
        });
    }

}
