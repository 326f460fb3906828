/*
 * Shows an indies title as one vertically scrolling list of pages that spans all of its episodes,
 * plus a bottom overlay with an author header and a horizontal episode drawer. When the view is
 * created, an RxJava pipeline on the io scheduler reads or downloads each episode's page JSON into
 * a file cache and appends page, end-of-episode and pre-read entries to pageList. On the main
 * thread it then installs IndiesAdapter and either restores the saved position or jumps to a
 * requested episode. Both adapters share pageList and episodeList: pages point back to episodes by
 * index, and the drawer lists episodes in reverse. Scrolling hides the overlay and marks the
 * visible episode read, and pre-read entries open an unlock dialog whose web view can trigger a
 * reload through processInternalUrl.
 */
package com.obtarel.mj.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.mj.App;
import com.obtarel.mj.BuildConfig;
import com.obtarel.mj.R;
import com.obtarel.mj.common.StringUtil;
import com.obtarel.mj.model.IndiesAuthor;
import com.obtarel.mj.model.IndiesEpisode;
import com.obtarel.mj.model.IndiesPage;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.CircleTransform;
import com.obtarel.mj.util.RxErr;
import com.obtarel.mj.widget.MyRecyclerView;
import com.obtarel.mj.widget.MyWebView;
import com.obtarel.mj.widget.MyWebViewClient;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;

import kotlin.Pair;

import okhttp3.Credentials;

import org.jetbrains.annotations.NotNull;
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
public class IndiesViewerVerticalFragment extends Hilt_IndiesViewerVerticalFragment {
    public static final String TAG = IndiesViewerVerticalFragment.class.getSimpleName();

    /**
     * Holds the unlock-content requests started by processInternalUrl; onDestroy unsubscribes
     * them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Flat list of every row shown by IndiesAdapter, in episodeList order, where each entry stores
     * the episodeList index it belongs to. It is cleared and refilled on each onCreateView.
     */
    private final ArrayList<IndiesPage> pageList = new ArrayList<>();
    /**
     * True while the toolbar and bottom overlay are shown; toggleOverlay branches on it and
     * hideOverlay resets it.
     */
    private volatile boolean overlayShown;
    /**
     * Episodes loaded from mDb in onCreate. Their order defines the episode indexes stored in
     * pages, and the drawer shows them reversed.
     */
    private ArrayList<IndiesEpisode> episodeList;
    /**
     * Null until initOverlay runs after loading completes; hideOverlay treats null as already
     * hidden.
     */
    private View bottomOverlay;
    private RecyclerView drawerView;

    private View view;
    private MyRecyclerView recyclerView;
    private ProgressBar activityCircle;
    private View mDirection;
    /**
     * Display width in pixels, read in onAttach; every page image is scaled to this width, and
     * pre-read entries take it as their width.
     */
    private int screenWidth;
    /**
     * The page-list loading stream; onDetach unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Drawer adapter position of the current episode, counted in the drawer's reversed order; the
     * bind methods highlight the item at this position.
     */
    private int currentPosition;

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        // Reads the display size when the fragment attaches, before any view exists, so
        // screenWidth is ready for the loading pipeline.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        //noinspection deprecation
        display.getSize(size);
        screenWidth = size.x;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Retaining the instance keeps fields such as episodeList across configuration changes,
        // while onCreateView still runs again each time.
        setRetainInstance(true);

        long mangaId = requireArguments().getLong("manga_id");
        episodeList = mDb.getIndiesEpisodeList(mangaId);
        // An empty result removes this fragment, shows a toast and leaves the screen; the return
        // keeps the rest of setup from running with no episodes.
        if (episodeList.size() == 0) {
            //noinspection deprecation
            getFragmentManager().beginTransaction().remove(this).commit();
            showShortToastMessage(R.string.indies_no_episode_found);
            //noinspection ConstantConditions
            getActivity().onBackPressed();
            return;
        }

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // The title is drawn at 0.75 of the normal text size.
            actionBar.setTitle(StringUtil.stringToRelativeSizeSpannable(manga.getTitle(), 0.75f));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        manga.getOrientation().equals("horizontal");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.indies_viewer, menu);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_indies_viewer_vertical, container, false);

        // Both casts require the host activity to be IndiesViewerActivity.
        mToolbar = ((IndiesViewerActivity) getActivity()).getToolbar();

        mTopBackground = ((IndiesViewerActivity) getActivity()).getTopBackground();
        mTopBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyscale10));

        mDirection = view.findViewById(R.id.direction);
        activityCircle = view.findViewById(R.id.activity_circle);

        // bottomOverlay is still null on the first creation, so this call returns false without
        // touching the toolbar.
        hideOverlay();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Update subtitle everytime an item is attached
                int pos = recyclerView.getChildAdapterPosition(view);
                // The adapter position indexes pageList directly, because IndiesAdapter binds
                // pageList one to one.
                updateSubtitle(pageList.get(pos).getVolume());
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        // Forwards each touch both to the list's own scrolling and to mGestureDetector when one is
        // set; returning true marks the event as consumed.
        recyclerView.setOnTouchListener((v, event) -> {
            try {
                recyclerView.onTouchEvent(event);
            } catch (Exception ignored) {
                // Errors while relaying the touch event are ignored.
            }

            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }
            return true;
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, dragging or settling, triggers this.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Hide the overlay and mark the episode as read once scrolling starts.
                    hideOverlay();
                    markAsRead();
                }
            }
        });

        // Loading starts on every view creation. It appends to pageList, so the list is cleared
        // first.
        pageList.clear();
        downloadFilenamesJsons();

        return this.view;
    }

    /**
     * Center drawer to current episode.
     */
    private void centerDrawer() {
        if (isActivityDead()) return;

        DrawerAdapter adapter = (DrawerAdapter) drawerView.getAdapter();
        if (adapter == null) {
            return;
        }

        // Find current episode in the drawer adapter.
        // Remember to reverse the order!
        currentPosition = episodeList.size() - getEpisodeIndex() - 1;
        // With 5 episodes and the visible episode at index 1, currentPosition is 5 - 1 - 1 = 3;
        // the full rebind lets both bind methods move the highlight to that position.
        adapter.notifyDataSetChanged();

        // If the drawerView has no children yet, schedule to
        // scroll to the correct position post-layout.
        View child = drawerView.getLayoutManager().getChildAt(0);
        if (child == null) {
            drawerView.post(() -> {
                if (isActivityDead()) return;
                centerDrawer();
            });
            return;
        }

        // Center the current episode.
        ((MyRecyclerView) drawerView).center(currentPosition);
    }

    /**
     * Download the page list JSON for every episode and build up the page list.
     * Episodes with an empty base URL are considered pre-read episodes and get
     * a single pre-read page.
     */
    private void downloadFilenamesJsons() {
        // Cache directory for this title's page JSON files, holding one file per episode URL.
        File mangaDir = new File(App.getIndiesDataDir(), Long.toString(manga.getId()));

        if (!mangaDir.exists()) {
            boolean ok = mangaDir.mkdirs();
            if (!ok) {
                Timber.w("unable to create dir");
                showShortToastMessage("I/O error");
                getActivity().finish();
            }
        }

        // Collects the cache file names used in this load; onCompleted passes the set to
        // clearOldCache along with the directory.
        HashSet<String> filenameSet = new HashSet<>(episodeList.size());

        // Observable.from emits episodes one at a time, and this function runs synchronously for
        // each, so pages are appended in episodeList order on the io thread before onCompleted
        // reads them on the main thread.
        subscription = Observable.from(episodeList)
                .flatMap(new Func1<IndiesEpisode, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(IndiesEpisode episode) {
                        String baseUrl = episode.getBaseUrl();
                        // indexOf returns the first equal episode; pages store this position to
                        // point back into episodeList.
                        int episodeIndex = episodeList.indexOf(episode);

                        // A pre-read episode gets a single entry of type 2, which IndiesAdapter
                        // binds as the pre-read card; it has no URL and is sized to the screen
                        // width.
                        if (baseUrl == null || baseUrl.length() == 0) {
                            // This is a pre-read episode.
                            pageList.add(new IndiesPage(null, screenWidth, 0, 0, episode.getVolume(),
                                    2, episodeIndex, 0));
                            return null;
                        }

                        // The updated time is part of the URL, so a changed episode hashes to a
                        // new file name and is fetched again. For example, a URL whose hashCode is
                        // -12345 is cached as the file named -12345.
                        String url = getString(R.string.indies_page_url, baseUrl, episode.getUpdatedTime());
                        String filename = String.valueOf(url.hashCode());
                        filenameSet.add(filename);
                        File file = new File(mangaDir, filename);

                        Scanner scanner = null;

                        try {
                            // A missing or zero-length file triggers a download; otherwise the
                            // cached JSON is reused.
                            if (!file.exists() || file.length() == 0L) {
                                // File does not exist in the disk, reload from network.
                                URL url1 = new URL(url);
                                URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(url1.openConnection());

                                // Basic auth is added only for particular JSON-RPC hosts, chosen
                                // by a substring match on the host.
                                if (Resources.getInstance().getJsonrpcHost().contains("mangabox.xyz")) {
                                    Pair<String, String> credentials = BuildConfig.DEV_BASIC_AUTH;
                                    conn.setRequestProperty("Authorization",
                                            Credentials.basic(credentials.getFirst(), credentials.getSecond()));
                                } else if (Resources.getInstance().getJsonrpcHost().contains("personal")) {
                                    Pair<String, String> credentials = BuildConfig.DEV_BASIC_AUTH_PERSONAL;
                                    conn.setRequestProperty("Authorization",
                                            Credentials.basic(credentials.getFirst(), credentials.getSecond()));
                                }

                                InputStream is = conn.getInputStream();
                                // streamToFile writes the response into the cache file, which is
                                // then parsed below like any cached file.
                                mFileUtil.streamToFile(is, file, true);
                            }

                            // The \A delimiter makes next() return the whole file as one token,
                            // which is parsed as a JSON array of page objects.
                            scanner = new Scanner(new FileReader(file));
                            //noinspection CheckResult
                            JSONArray pageArray = new JSONArray(scanner.useDelimiter("\\A").next());
                            int length = pageArray.length();
                            long updatedTime = episode.getUpdatedTime();
                            int numPages = episode.getNumPages();

                            // Each object needs filename, width and height, and a missing key
                            // throws JSONException and ends the load. Page numbers start at 1, so
                            // the first object becomes page 1 with the URL
                            // baseUrl/filename?updatedTime.
                            for (int i = 0; i < length; i++) {
                                JSONObject pageObj = (JSONObject) pageArray.get(i);
                                pageList.add(new IndiesPage(
                                        baseUrl + "/" + pageObj.getString("filename") + "?" + updatedTime,
                                        pageObj.getInt("width"),
                                        pageObj.getInt("height"),
                                        numPages,
                                        episode.getVolume(),
                                        0,
                                        episodeIndex,
                                        i + 1
                                ));
                            }

                            // Insert a page at the end of each episode, which is the end of episode page
                            pageList.add(new IndiesPage(null, 0, 0, 0, episode.getVolume(),
                                    1, episodeIndex, 0));
                        } catch (IOException | JSONException e) {
                            // Any I/O or parse failure is wrapped with code 66. That ends the
                            // whole stream, so onCompleted is not called. The file is deleted so
                            // that the next open downloads it again.
                            mFileUtil.delete(file);
                            throw new RxErr(66, e);
                        } finally {
                            // The scanner closes its reader whether parsing succeeded or failed.
                            if (scanner != null) {
                                scanner.close();
                            }
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void item) {

                    }

                    @Override
                    public void onCompleted() {
                        // Runs on the main thread and is skipped if the activity is gone by then.
                        if (isActivityDead()) return;

                        activityCircle.setVisibility(View.GONE);
                        // Fades the list in to full opacity over 1500 ms.
                        recyclerView.animate()
                                .setDuration(1500)
                                .alpha(1f);

                        IndiesAdapter adapter = new IndiesAdapter();
                        recyclerView.setAdapter(adapter);
                        // Lay out extra space so upcoming pages are loaded early
                        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
                            @Override
                            protected int getExtraLayoutSpace(RecyclerView.State state) {
                                // Lays out 960 pixels beyond the visible area.
                                return 960;
                            }
                        });

                        // Posting waits until the new adapter and layout manager have taken
                        // effect, so the scroll calls below act on laid-out content.
                        recyclerView.post(new Runnable() {

                            @Override
                            public void run() {
                                if (isActivityDead()) return;

                                // A content_id of -1, the default when the argument is absent,
                                // means no episode was requested, so the saved position is
                                // restored. Otherwise the first episode with that id is opened; if
                                // none matches, nothing scrolls and only the direction hint fades.
                                long contentId = requireArguments().getLong("content_id", -1L);
                                if (contentId == -1L) {
                                    restoreScrollPosition();
                                } else {
                                    int position = 0;
                                    for (IndiesEpisode episode : episodeList) {
                                        if (episode.getId() == contentId) {
                                            openEpisode(position);
                                            // Returning here skips showReadingDirection, so the
                                            // hint stays visible when an episode is opened
                                            // directly.
                                            return;
                                        }
                                        position++;
                                    }
                                }

                                showReadingDirection();
                            }

                            private void restoreScrollPosition() {
                                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (llm == null) return;

                                // The keys are per title and written by saveData: the first
                                // visible adapter position and the pixel offset of its top.
                                int lvIndex = mPrefs.getInt("lvIndex_" + manga.getId(), 0);
                                int lvTop = mPrefs.getInt("lvTop_" + manga.getId(), 0);
                                llm.scrollToPositionWithOffset(lvIndex, lvTop);
                            }

                            private void showReadingDirection() {
                                // Fades the reading-direction hint out over 400 ms after a 2000 ms
                                // delay.
                                mDirection.animate()
                                        .setStartDelay(2000)
                                        .setDuration(400)
                                        .alpha(0f);
                            }

                        });

                        // The overlay and drawer are set up only now because both read the loaded
                        // episodeList.
                        initOverlay();

                        clearOldCache(mangaDir, filenameSet);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged even when the activity is gone, but the UI is
                        // touched only while it is alive.
                        Timber.w(e);
                        if (isActivityDead()) return;

                        activityCircle.setVisibility(View.GONE);
                        showDataRetrievalFailureMessage(66);
                    }
                });
    }

    /**
     * Get the position of current episode in the list.
     */
    private int getEpisodeIndex() {
        // Returns -1 if the visible episode is not in episodeList.
        return episodeList.indexOf(getVisibleEpisode());
    }

    /**
     * This method must be called in the UI thread.
     */
    private IndiesEpisode getVisibleEpisode() {
        // Uses the last visible list position, and returns the first episode when nothing is laid
        // out yet. The position indexes pageList, and the page's episode index maps back to
        // episodeList.
        int position = recyclerView.getLastVisiblePosition();
        if (position == RecyclerView.NO_POSITION) {
            return episodeList.get(0);
        }

        IndiesPage page = pageList.get(position);
        return episodeList.get(page.getEpisodeIndex());
    }

    private void initOverlay() {
        if (isActivityDead() || view == null || episodeList == null) return;

        hideOverlay();
        bottomOverlay = view.findViewById(R.id.overlay);

        drawerView = view.findViewById(R.id.drawer_recycler_view);
        // The drawer scrolls horizontally and shows episodes in reverse episodeList order; see
        // DrawerAdapter.
        drawerView.setAdapter(new DrawerAdapter());
        drawerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // Setup author profile image.
        IndiesAuthor author = mDb.getIndiesAuthorById(manga.getAuthorId());

        ImageView authorThumbnail = view.findViewById(R.id.authorThumbnail);

        // Opens the author's page in IndiesWebViewActivity, using the indies author URL with
        // author_id appended.
        authorThumbnail.setOnClickListener(v -> {
            if (isActivityDead()) return;

            String url = getString(R.string.indies_url_author, Resources.getInstance().getIndiesHost()) + "?author_id=" + author.getId();
            Intent intent = new Intent(getActivity(), IndiesWebViewActivity.class);
            intent.putExtra("url", url);
            safedk_BaseFragment_startActivity_e8201c6bcc5e88d9f4006b807eaa9dca(this, intent);
        });

        // With no thumbnail URL, the bundled profile image is circle-cropped locally; otherwise
        // Picasso loads and circle-crops the remote image. If the bundled image fails to decode,
        // the method returns before the author name is set.
        if (author.getThumbnailUrl() == null || author.getThumbnailUrl().length() == 0) {
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.profile_thumb);
            if (b == null) return;
            authorThumbnail.setImageBitmap(mImageUtil.circleCrop(b, b.getWidth(), b.getHeight()));
        } else {
            Picasso.get()
                    .load(author.getThumbnailUrl())
                    .transform(new CircleTransform())
                    .into(authorThumbnail);
        }

        TextView authorName = view.findViewById(R.id.authorName);
        authorName.setText(author.getName());
    }

    public static IndiesViewerVerticalFragment newInstance() {
        return new IndiesViewerVerticalFragment();
    }

    private void openEpisode(int index) {
        // Finds the first pageList entry of the given episode index; if no entry has that index,
        // position ends at pageList.size(). Marking read is posted so that getVisibleEpisode sees
        // the layout after the scroll.
        int position = 0;
        for (IndiesPage page : pageList) {
            if (page.getEpisodeIndex() == index) {
                break;
            }
            position++;
        }

        recyclerView.scrollToPosition(position);
        recyclerView.post(() -> {
            if (isActivityDead()) return;
            markAsRead();
        });
    }

    private void markAsRead() {
        // Marks whichever episode is visible, both on the in-memory object, which the drawer's
        // unread marker reads on rebind, and in the database.
        IndiesEpisode episode = getVisibleEpisode();
        episode.setIsRead(true);
        mDb.markIndiesEpisodeAsRead(episode.getId());
    }

    /**
     * Persist current position and state.
     * This method must be called in the UI thread.
     */
    private void saveData() {
        // Nothing is stored when the list is GONE, and a missing layout manager returns before
        // apply. lvTop is the first child's top minus the list's top padding; for example, a first
        // child at -120 with padding 0 stores -120, which restoreScrollPosition feeds back to
        // scrollToPositionWithOffset.
        SharedPreferences.Editor editor = mPrefs.edit();

        if (recyclerView.getVisibility() != View.GONE) {
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llm == null) return;
            int lvIndex = llm.findFirstVisibleItemPosition();
            View v = recyclerView.getChildAt(0);
            int lvTop = v != null ? v.getTop() - recyclerView.getPaddingTop() : 0;
            editor.putInt("lvIndex_" + manga.getId(), lvIndex);
            editor.putInt("lvTop_" + manga.getId(), lvTop);
        }
        editor.apply();
    }

    /**
     * Logs the call, then starts the activity through the given fragment; a null intent is dropped
     * without starting anything.
     */
    public static void safedk_BaseFragment_startActivity_e8201c6bcc5e88d9f4006b807eaa9dca(BaseFragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/obtarel/mj/fragments/BaseFragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        fragment.startActivity(intent);
    }

    /**
     * Toggle the overlay.
     */
    private void toggleOverlay() {
        if (isActivityDead()) return;

        // The toolbar is faded and its visibility switched in the same branch; the bottom overlay
        // follows overlayShown below.
        if (mToolbar != null) {
            if (overlayShown) {
                fadeViewOut(mToolbar);
                mToolbar.setVisibility(View.GONE);
            } else {
                fadeViewIn(mToolbar);
                mToolbar.setVisibility(View.VISIBLE);
            }
        }

        // Requires initOverlay to have run, since bottomOverlay is dereferenced here.
        if (!overlayShown) {
            bottomOverlay.setVisibility(View.VISIBLE);
            fadeViewIn(bottomOverlay);

            // Show volume name when the overlay is shown.
            updateSubtitle(getVisibleEpisode().getVolume());

            overlayShown = true;

            // Centering runs after overlayShown is set, so each time the overlay opens the drawer
            // moves to the current episode.
            centerDrawer();
        } else {
            bottomOverlay.setVisibility(View.GONE);
            fadeViewOut(bottomOverlay);
            overlayShown = false;
        }
    }

    private void updateSubtitle(int volume) {
        if (isActivityDead()) return;

        // The subtitle is set on the host activity's support action bar, using the episode-number
        // string.
        ActionBar actionBar = ((IndiesViewerActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(getString(R.string.indies_episode_number, volume));
        }
    }

    /**
     * Hide the overlay.
     *
     * @return true if the overlay was visible.
     */
    public boolean hideOverlay() {
        // Returns false without changes when the activity is gone, or when the overlay was never
        // created or is already GONE.
        if (isActivityDead()) return false;
        if (bottomOverlay == null || bottomOverlay.getVisibility() == View.GONE) {
            return false;
        }

        overlayShown = false;

        if (mToolbar != null) {
            fadeViewOut(mToolbar);
            mToolbar.setVisibility(View.GONE);
        }

        if (bottomOverlay != null && bottomOverlay.getVisibility() == View.VISIBLE) {
            bottomOverlay.setVisibility(View.GONE);
            fadeViewOut(bottomOverlay);
        }

        return true;
    }

    /**
     * Binds pageList entries one to one to rows, taking each row's view type from the page's type:
     * 0 is a page image, 1 an end-of-episode page and 2 a pre-read card.
     */
    public class IndiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return pageList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return pageList.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IndiesPage page = pageList.get(position);

            // Keep the subtitle in sync with the bound page.
            updateSubtitle(page.getVolume());

            switch (page.getType()) {
                case 0: // page
                    PageViewHolder pageViewHolder = (PageViewHolder) holder;
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) pageViewHolder.image.getLayoutParams();
                    if (params != null) {
                        // Scales the page to the screen width while keeping its aspect ratio. For
                        // example, screenWidth 1080 and a 720x1440 page give scale 1.5 and a
                        // 1080x2160 image view.
                        int w = page.getWidth();
                        int h = page.getHeight();
                        float scale = screenWidth / (1f * w);
                        params.width = (int) (w * scale);
                        params.height = (int) (h * scale);
                    }
                    // Picasso loads the page image into the resized view; the URL carries
                    // updatedTime as its query string.
                    Picasso.get().load(page.getUrl()).into(pageViewHolder.image);
                    break;

                case 2: // pre-read
                    PreReadViewHolder preReadViewHolder = (PreReadViewHolder) holder;
                    // The episode comes from the page's stored index into episodeList.
                    IndiesEpisode episode = episodeList.get(page.getEpisodeIndex());
                    Picasso.get().load(manga.getThumbnailUrl()).into(preReadViewHolder.thumbnail);
                    preReadViewHolder.title.setText(getString(R.string.indies_end_view_text, manga.getTitle(), episode.getVolume()));
                    // The published time is multiplied by 1000 before it is passed to
                    // formatReleaseDate.
                    preReadViewHolder.available.setText(getString(R.string.indies_early_access_bottom_label_text,
                            mDatetimeUtil.formatReleaseDate(episode.getPublishedTime() * 1000L)));
                    // The button opens the unlock dialog for this episode.
                    preReadViewHolder.button.setOnClickListener(v -> showUnlockContentDialog(episode));
                    break;

                case 1: // end of episode
                    EndPageViewHolder endPageViewHolder = (EndPageViewHolder) holder;
                    IndiesEpisode currentEpisode = episodeList.get(page.getEpisodeIndex());
                    Picasso.get().load(manga.getThumbnailUrl()).into(endPageViewHolder.thumbnailIv);
                    endPageViewHolder.tv.setText(getString(R.string.indies_end_view_text, manga.getTitle(), currentEpisode.getVolume()));

                    // The favorite state is read from manga at bind time; the toggle passes the
                    // title id and the "cover" label.
                    boolean isFavorited = manga.isFavorited();
                    endPageViewHolder.favoriteBtn.setSelected(isFavorited);
                    endPageViewHolder.favoriteBtn.setOnClickListener(v -> toggleFavoriteState(manga.getId(), "cover", v));
                    endPageViewHolder.tweetBtn.setOnClickListener(v -> tweet(manga.getId()));

                    // A fragment argument, false when absent, enables comments; when it is off,
                    // both the comment button and the count badge are hidden.
                    boolean commentEnabled = requireArguments().getBoolean("indies_comment_enabled");
                    if (commentEnabled) {
                        endPageViewHolder.commentBtn.setOnClickListener(v ->
                                openCommentViewer(currentEpisode));
                        endPageViewHolder.countBadge.setText(Integer.toString(currentEpisode.getCommentCount()));
                    } else {
                        endPageViewHolder.commentBtn.setVisibility(View.GONE);
                        endPageViewHolder.countBadge.setVisibility(View.GONE);
                    }

                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            View view;

            // Any type other than 1 or 2 gets the page layout.
            switch (viewType) {
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvi_indies_viewer_vertical, parent, false);
                    vh = new PageViewHolder(view);
                    break;

                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvi_indies_viewer_vertical_preread, parent, false);
                    vh = new PreReadViewHolder(view);
                    break;

                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvi_indies_viewer_vertical_end_page, parent, false);
                    vh = new EndPageViewHolder(view);
                    break;
            }

            return vh;
        }

        @SuppressLint("InflateParams")
        private void showUnlockContentDialog(@NotNull IndiesEpisode episode) {
            // Without a network connection, only a message is shown.
            if (!mNetworkUtil.isConnected()) {
                showNoNetworkMessage();
                return;
            }

            // The indies_unlock_coin_on preference, false by default, chooses between the coin
            // unlock URL and the plain unlock URL for this episode.
            String urlString = mPrefs.getBoolean("indies_unlock_coin_on", false)
                ? Resources.getInstance().getIndiesUnlockContentCoinUrl(episode.getId())
                : Resources.getInstance().getIndiesUnlockContentUrl(episode.getId());
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_web_view, null, false);
            // Cancel and dismiss both destroy the web view and clear mWebView, so the lifecycle
            // methods and the key listener skip it afterwards.
            mUnlockContentDialog = new AlertDialog.Builder(requireContext())
                    .setView(view)
                    .setNegativeButton(R.string.cancel, null)
                    .setOnCancelListener(dialog -> {
                        if (mWebView != null) {
                            mWebView.destroy();
                            mWebView = null;
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        if (mWebView != null) {
                            mWebView.destroy();
                            mWebView = null;
                        }
                    })
                    .setOnKeyListener((dialogInterface, i, event) -> {
                        if (i == KeyEvent.KEYCODE_BACK) {
                            // Ignore the event if we can't go back by pressing back.
                            // The event should be propagated properly.
                            if (mWebView != null && mWebView.canGoBack()) {
                                mWebView.goBack();
                                return true;
                            }
                        }
                        return false;
                    })
                    .create();
            // mWebView is assigned after the dialog is built; the listeners read the field when
            // they fire, not when they are registered.
            mUnlockContentDialog.setOwnerActivity(getActivity());
            mWebView = view.findViewById(R.id.web_view);

            mWebView.setWebViewClient(new MyWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // URLs that pass the host check in Resources load in the web view, and the
                    // internal scheme prefix goes to processInternalUrl with this episode. Any
                    // other URL opens in an external browser and is kept out of the web view.
                    if (isActivityDead()) return true;
                    if (Resources.getInstance().isMangaBoxUrl(url)) {
                        return false;
                    }
                    if (url.startsWith("mangabox-internal://")) {
                        processInternalUrl((MyWebView) view, url, episode);
                        return true;
                    }
                    openExternalBrowser(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // Returns early when the activity is gone or either argument is null.
                    if (isActivityDead() || view == null || url == null) return;

                    // Go back when a page outside MangaBox was loaded.
                    if (!Resources.getInstance().isMangaBoxUrl(url)) {
                        view.goBack();
                    }

                    // evaluateDidResume runs after every finished page, as it does in onResume.
                    mWebView.evaluateDidResume();
                }
            });

            // The page starts loading before the dialog is shown.
            mWebView.loadUrl(urlString);
            mUnlockContentDialog.show();
        }
    }

    /**
     * Holds the single page image, which IndiesAdapter resizes for each page.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    public static class PreReadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView available;
        public final ImageButton button;

        public PreReadViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
            available = view.findViewById(R.id.available);
            button = view.findViewById(R.id.button);
        }
    }

    public static class EndPageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnailIv;
        public final TextView tv;
        public final ImageButton favoriteBtn;
        public final ImageButton tweetBtn;
        public final ImageButton commentBtn;
        public final TextView countBadge;

        public EndPageViewHolder(@NonNull View view) {
            super(view);
            thumbnailIv = view.findViewById(R.id.thumbnail);
            tv = view.findViewById(R.id.textView);
            favoriteBtn = view.findViewById(R.id.favoriteBtn);
            commentBtn = view.findViewById(R.id.commentBtn);
            countBadge = view.findViewById(R.id.countBadge);
            tweetBtn = view.findViewById(R.id.tweetBtn);
        }
    }

    /**
     * Lists every episode in reverse order, so position p shows episodeList index size - p - 1.
     * For example, with 5 episodes, position 0 shows index 4 and position 4 shows index 0.
     */
    public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_TYPE_EPISODE = 0;
        private static final int VIEW_TYPE_PREREAD_EPISODE = 1;

        @Override
        public int getItemCount() {
            return episodeList.size();
        }

        @Override
        public int getItemViewType(int position) {
            int index = episodeList.size() - position - 1;
            IndiesEpisode episode = episodeList.get(index);

            if (episode.getBaseUrl() == null || episode.getBaseUrl().length() == 0) {
                // Episode with no base URL are pre-read episodes.
                return VIEW_TYPE_PREREAD_EPISODE;
            }

            return VIEW_TYPE_EPISODE;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the episode, so the cast below matches the holder that
            // onCreateViewHolder created for that type.
            int viewType = getItemViewType(position);

            switch (viewType) {
                case VIEW_TYPE_EPISODE:
                    bindViewHolder((DrawerViewHolder) holder, position);
                    break;
                case VIEW_TYPE_PREREAD_EPISODE:
                    bindPrereadViewHolder((DrawerPrereadViewHolder) holder, position);
                    break;
            }
        }

        private void bindViewHolder(DrawerViewHolder holder, int position) {
            // Get episode from the reverse index
            int index = getItemCount() - position - 1;
            IndiesEpisode episode = episodeList.get(index);

            String imageUrl = episode.getContentPreview();
            // A null or blank preview shows the placeholder without a Picasso request.
            if (imageUrl == null || imageUrl.trim().length() == 0) {
                holder.thumbnail.setImageResource(R.drawable.grid_placeholder_2);
            } else {
                Picasso.get()
                        .load(imageUrl)
                        .placeholder(R.drawable.grid_placeholder_2)
                        .error(R.drawable.grid_placeholder_2)
                        .into(holder.thumbnail);
            }

            holder.volume.setText(getString(R.string.indies_episode_number, episode.getVolume()));

            // currentPosition is set by centerDrawer in drawer positions, so it compares directly
            // with the adapter position.
            if (position == currentPosition) {
                holder.border.setBackgroundResource(R.drawable.border_drawer_selected);
                holder.volume.setTextColor(ContextCompat.getColor(requireContext(), R.color.thumbnailDrawerSelected));
            } else {
                // Resource 0 clears the background, so a recycled item loses any old highlight.
                holder.border.setBackgroundResource(0);
                holder.volume.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            }

            // The unread marker follows the episode's in-memory read flag, which markAsRead sets.
            if (episode.isRead()) {
                holder.unread.setVisibility(View.GONE);
            } else {
                holder.unread.setVisibility(View.VISIBLE);
            }
        }

        private void bindPrereadViewHolder(DrawerPrereadViewHolder holder, int position) {
            // Get episode from the reverse index
            int index = getItemCount() - position - 1;
            IndiesEpisode episode = episodeList.get(index);

            Picasso.get()
                    .load(episode.getContentPreview())
                    .placeholder(R.drawable.grid_placeholder_2)
                    .error(R.drawable.grid_placeholder_2)
                    .into(holder.thumbnail);

            holder.volume.setText(getString(R.string.indies_episode_number, episode.getVolume()));

            if (position == currentPosition) {
                holder.border.setBackgroundResource(R.drawable.border_drawer_preread_selected);
                holder.volume.setTextColor(ContextCompat.getColor(requireContext(), R.color.thumbnailDrawerSelected));
            } else {
                holder.border.setBackgroundResource(R.drawable.border_drawer_preread);
                holder.volume.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            }

            // The release date, with the published time multiplied by 1000, fills the availability
            // label.
            String dateString = mDatetimeUtil.formatReleaseDate(episode.getPublishedTime() * 1000L);
            holder.availableDate.setText(getString(R.string.indies_available_on, dateString));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;

            switch (viewType) {
                case VIEW_TYPE_EPISODE:
                    View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvi_drawer_thumbnail_indies, parent, false);
                    DrawerViewHolder holder1 = new DrawerViewHolder(view1);

                    // Saves the position first, then maps the adapter position back to an
                    // episodeList index and opens it; for example, with 5 episodes, tapping
                    // position 0 opens index 4. NO_POSITION means the holder has no current
                    // position, so the tap is ignored.
                    holder1.thumbnail.setOnClickListener(v -> {
                        saveData();
                        int p = holder1.getAdapterPosition();
                        if (p == RecyclerView.NO_POSITION) return;
                        openEpisode(getItemCount() - p - 1);
                        hideOverlay();
                    });
                    vh = holder1;
                    break;
                case VIEW_TYPE_PREREAD_EPISODE:
                    View view2 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.rvi_drawer_thumbnail_indies_preread, parent, false);
                    DrawerPrereadViewHolder holder2 = new DrawerPrereadViewHolder(view2);
                    // Same flow as the regular item; a pre-read episode has only its pre-read
                    // entry in pageList, so it opens at that card.
                    holder2.thumbnail.setOnClickListener(v -> {
                        saveData();
                        int p = holder2.getAdapterPosition();
                        if (p == RecyclerView.NO_POSITION) return;
                        openEpisode(getItemCount() - p - 1);
                        hideOverlay();
                    });
                    vh = holder2;
                    break;
                default:
                    Timber.e("unknown view type: " + viewType);
                    vh = null;
                    break;
            }
            return vh;
        }
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView volume;
        public final View border;
        public final ImageView unread;

        public DrawerViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            volume = view.findViewById(R.id.volume);
            border = view.findViewById(R.id.border);
            unread = view.findViewById(R.id.unread);
        }
    }

    public static class DrawerPrereadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView volume;
        public final TextView availableDate;
        public final View border;

        public DrawerPrereadViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            volume = view.findViewById(R.id.volume);
            availableDate = view.findViewById(R.id.availableDateLabel);
            border = view.findViewById(R.id.border);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes a web view left open in the unlock dialog and runs its resume hook again.
        if (mWebView != null) {
            mWebView.resume();
            mWebView.evaluateDidResume();
        }
    }

    @Override
    public void onPause() {
        // The position is saved before super, so it is kept whenever the fragment pauses.
        saveData();
        if (mWebView != null) {
            mWebView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending unlock requests.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Stops the loading stream, so its onCompleted and onError no longer run after detach.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both actions use the episode of the last visible list position.
        if (itemId == R.id.report_abuse) {
            showAbuseReportDialog(getVisibleEpisode().getId());
        } else if (itemId == R.id.action_share) {
            share(getVisibleEpisode().getId());
        }

        // super still receives every item, including the two handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        toggleOverlay();
        return true;
    }

    @Override
    public void processInternalUrl(MyWebView webView, String urlString, IndiesEpisode e) {
        // super handles the URL first; the checks below are tested in order, and the first
        // substring match wins.
        super.processInternalUrl(webView, urlString, e);

        Uri uri = Uri.parse(urlString);

        // Requests the content's info with indies.get_content_info, stores the returned episode
        // and calls restart. A JSONException while building the request is ignored, and nothing is
        // sent.
        if (urlString.contains("indies/permit_view_content")) {
            try {
                JSONObject object = mJsonUtil.createJSONObject("indies.get_content_info");
                JSONObject params = object.getJSONObject("params");
                Timber.w("content_id=%s", uri.getQueryParameter("content_id"));
                // content_id is taken from the URL's query string and logged before it is added to
                // the request.
                params.put("content_id", uri.getQueryParameter("content_id"));

                subscriptions.add(mJsonUtil.post(object.toString())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleSubscriber<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject object) {
                                try {
                                    JSONObject result = object.getJSONObject("result");
                                    JSONObject episodeObject = result.getJSONObject("episode");
                                    // The returned episode is attached to the title of the episode
                                    // passed in.
                                    IndiesEpisode episode = mJsonUtil.toIndiesEpisode(episodeObject, e.getMangaId());
                                    mDb.upsertIndiesEpisode(episode);
                                    restart();
                                } catch (JSONException e) {
                                    // Parsing errors go through onError, so the user sees failure
                                    // code 13 either way.
                                    onError(e);
                                }
                            }

                            @Override
                            public void onError(Throwable err) {
                                showDataRetrievalFailureMessage(13);
                            }
                        }));
            } catch (JSONException ignored) {
            }
        } else if (urlString.contains("auser/open_login_dialog")) {
            // Each account branch builds a URL from the episode id and the argument 2, then opens
            // AccountActivity with it.
            String url = Resources.getInstance().getAuthUserLoginUrl(e.getId(), 2);
            safedk_BaseFragment_startActivity_e8201c6bcc5e88d9f4006b807eaa9dca(this, AccountActivity.Companion.generateIntent(requireActivity(), url));
        } else if (urlString.contains("auser/open_coin_dialog")) {
            String url = Resources.getInstance().getAuthUserCoinPurchaseUrl(e.getId(), 2);
            safedk_BaseFragment_startActivity_e8201c6bcc5e88d9f4006b807eaa9dca(this, AccountActivity.Companion.generateIntent(requireActivity(), url));
        } else if (urlString.contains("auser/open_reward_dialog")) {
            String url = Resources.getInstance().getRewardCoinUrl(e.getId(), 2, "viewer");
            safedk_BaseFragment_startActivity_e8201c6bcc5e88d9f4006b807eaa9dca(this, AccountActivity.Companion.generateIntent(requireActivity(), url));
        } else if (urlString.contains("auser/open_register_dialog")) {
            String url = Resources.getInstance().getAuthUserRegisterUrlForPreread(e.getId(), 2);
            safedk_BaseFragment_startActivity_e8201c6bcc5e88d9f4006b807eaa9dca(this, AccountActivity.Companion.generateIntent(requireActivity(), url));
        }
    }
}
