/*
 * Shows one comic as a pager of page images. It fetches the list of page filenames and the page
 * files from the comic's base URL, caches both in a per-comic directory, and decodes each cached
 * page through a single-byte XOR stream. onAttach loads the comic record and reading direction;
 * onCreateView builds the pager and calls init, which fills the filename lists from the cached
 * list or a download and then calls setAdapter, whose posted applyPagerAdapter picks the start
 * item computed by updateCurrentItem. Each page selection updates saved-page preferences, the
 * database last page and logs, and can open an end-of-book web dialog. Taps go through a
 * GestureDetector to edge paging or to a lazily inflated overlay with a seek bar and bookmark
 * controls, and removing a bookmark waits behind an undo snackbar.
 */
package com.obtarel.mj.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.obtarel.mj.BaseActivity;
import com.obtarel.mj.ComicsViewerActivity;
import com.obtarel.mj.R;
import com.obtarel.mj.common.OsUtilKt;
import com.obtarel.mj.common.StringUtil;
import com.obtarel.mj.model.Comics;
import com.obtarel.mj.model.ComicsBookmark;
import com.obtarel.mj.net.PostResponse;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.RxErr;
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj.widget.MyViewPager;
import com.obtarel.mj.widget.MyWebView;
import com.obtarel.mj.widget.MyWebViewClient;
import com.obtarel.mj.widget.ViewerImageView;
import com.obtarel.mj2.logs.kpi.logs.MiscLogs;
import com.obtarel.mj2.store.WebStoreActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mightyfrog.widget.CenteringRecyclerView;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@AndroidEntryPoint
public class PortraitComicsViewerFragment extends Hilt_PortraitComicsViewerFragment implements
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public static final String TAG = PortraitComicsViewerFragment.class.getSimpleName();

    /**
     * Preference keys. The three page keys get the comic id appended. SPK_IS_LANDSCAPE is used as
     * one key shared by every comic and records the orientation of the most recent onResume.
     */
    private static final String SPK_IS_LANDSCAPE = "viewer_is_landscape_comic_";
    private static final String SPK_PAGE_PORT_ACTUAL_PREFIX = "viewer_page_pa_comic_";
    private static final String SPK_PAGE_PORT_PREFIX = "viewer_page_p_comic_";
    private static final String SPK_PAGE_LAND_PREFIX = "viewer_page_l_comic_";

    /**
     * True only when the comic's page progression direction is exactly "ltr"; any other value is
     * treated as right to left, and then pager item 0 holds the last page instead of the first.
     */
    public boolean mReadToRight = true;
    /**
     * True when the comic's getPosition() is 0. It decides which column a page joins in init's
     * spread lists and shifts landscape page numbers in updateDisplayPage.
     */
    public boolean mLeftStart;

    /**
     * Number of lines in the filename list, set by init; it stays 0 until a list has been read.
     */
    public int mPageCount;

    /**
     * Key passed to every XorInputStream that decodes a cached page file.
     */
    private byte mXorByte;

    Comics mComics;

    /**
     * Pager item opened for TYPE_LAST_VIEWED, computed by updateCurrentItem; it is -1 until then.
     */
    public int mCurrentItem = -1;

    /**
     * Page filenames in pager order: file order when reading left to right, reversed when reading
     * right to left, so index i is always the file shown at item i.
     */
    private ArrayList<String> mFilenameList;

    /**
     * Right-hand and left-hand columns of a two-page layout, built in init with null entries where
     * a spread has an empty side.
     */
    public ArrayList mFilenameListR;

    public ArrayList mFilenameListL;

    /**
     * Supplies one pager item per content index. onDetach sets it to null, after which setAdapter
     * reports a failure instead of attaching it.
     */
    private ContentPagerAdapter mPagerAdapter = new ContentPagerAdapter();

    private ViewPager.SimpleOnPageChangeListener mOnPageChangeListener;

    private GestureDetector mGestureDetector;

    public MjUtil mjUtil;

    /**
     * While set, onPageSelected skips the database update and both log events. It is volatile
     * because cancelFastPagingTimer clears it from touch handlers.
     */
    private volatile boolean mFastPaging;

    /**
     * Tracks whether the tap overlay is showing. The paging, seek-bar and bookmark handlers read
     * it to hide the overlay after they move the pager.
     */
    private volatile boolean mOverlayShown;
    public SeekBar mSeekBar;
    private TextView mPageNumCurrentTv;
    private MyViewPager mViewPager;
    View mView;
    private ProgressBar mActivityCircle;
    private String mComicsDirPath;
    private Timer mTimer;

    /**
     * Appended as the query string of every download URL when it is not null; otherwise
     * mLastUpdated is appended instead.
     */
    public String mToken;
    public long mLastUpdated;
    public String mBaseUrl;
    /**
     * Set in init to "<dir>/<comicId>_", the prefix of every cached page path.
     */
    public String mBasePath;
    private OnPagerUpdateListener mListener;

    // alert dialog for displaying end page
    private AlertDialog mEndPageDialog;
    /**
     * The WebView inside mEndPageDialog; onPause destroys it and clears both fields.
     */
    private MyWebView mEndPageWebView;

    private ComicsTocBottomSheetDialog mTocDialog;
    /**
     * Attached to every page view. It always returns true, so the page consumes the touch: the
     * view first handles the event itself, and then the same event goes to mGestureDetector for
     * tap detection. A lifted finger also ends fast paging.
     */
    public final View.OnTouchListener mImageOnTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A missing view or event is consumed without any other effect.
            if (event == null || v == null) {
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelFastPagingTimer();
            }
            try {
                // Exceptions from the page view's own touch handling are swallowed, so the gesture
                // detector still receives the event.
                v.onTouchEvent(event);
            } catch (Exception e) {
            }

            mGestureDetector.onTouchEvent(event);

            return true;
        }
    };

    /**
     * Decoding options for fileToBitmap. RGB_565 stores two bytes per pixel instead of four, which
     * halves the memory of a decoded page but drops alpha.
     */
    private BitmapFactory.Options mBitmapOptions;

    /**
     * Holds the prefetch, table-of-contents and share subscriptions so that onDetach can
     * unsubscribe them together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    // broadcast receiver for paging and sharing complete messages
    private BroadcastReceiver mBroadcastReceiver;

    private View mBookmarkBottomSheet;
    /**
     * True from showBookmarkBottomSheet until hideBookmarkBottomSheet starts; row clicks do
     * nothing while it is false.
     */
    private volatile boolean mBookmarkBottomSheetVisible;
    private ImageButton mComicsBookmarkButton;

    ComicsBookmarkAdapter mComicsBookmarkAdapter;
    ArrayList<ComicsBookmark> mComicsBookmarkList;
    /**
     * Bookmark waiting for its undo snackbar to close. It is hidden from mComicsBookmarkList but
     * stays in the database until removeComicsBookmark runs.
     */
    private ComicsBookmark mRemovingComicsBookmark;

    // page start type
    // see "page_start_type" of bundle arguments
    private static final int TYPE_PREV = 1;
    /**
     * TYPE_LAST_VIEWED resumes at mCurrentItem and TYPE_PREV opens item 0. Any other value,
     * including a missing argument (read as 0), opens the last item.
     */
    private static final int TYPE_LAST_VIEWED = 2;
    /**
     * Screen width in pixels, measured in onCreate; onSingleTapConfirmed divides it into tap
     * zones.
     */
    private int mWidth;
    private View mTopBackground;


    public static PortraitComicsViewerFragment newInstance() {
        return new PortraitComicsViewerFragment();
    }

    // Bridges of the synthetic lambda classes (PortraitComicsViewerFragment$$ExternalSyntheticLambda*)
    public static void $r8$lambda$BgofKVKx0wHxLSeTg_d0_9_zKH8(PortraitComicsViewerFragment fragment, View view) {
        fragment.showBookmarkBottomSheet();
    }

    public static void $r8$lambda$YQFM3MVr3EXs9s7FmoasgzLi_1M(PortraitComicsViewerFragment fragment, View view) {
        fragment.hideBookmarkBottomSheet();
    }

    public static void $r8$lambda$9xX4bzNouX021kyrYd4IlQv2Tdc(PortraitComicsViewerFragment fragment, View view) {
        fragment.clearBookmarkRemoval(view);
    }

    public static List<Pair<String, Integer>> $r8$lambda$H303j8Zu9CEmYEhJv2UCQjeWLTk(PortraitComicsViewerFragment fragment) {
        // Runs loadChapters for a caller that cannot throw checked exceptions;
        // Exceptions.propagate rethrows a checked exception wrapped as an unchecked one.
        try {
            return fragment.loadChapters();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    public static String $r8$lambda$bpwTwmRI7ux2Rt7jFeFjctX2HOo(PortraitComicsViewerFragment fragment) {
        // Same wrapping as above, for loadShareText.
        try {
            return fragment.loadShareText();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    public static void $r8$lambda$9VVkpsJsMgY3MB_aL1l62UnopbE(PortraitComicsViewerFragment fragment) {
        fragment.hideActivityCircleView();
    }

    public static void $r8$lambda$0aXVzmhYzjWCwiLtaycM5Kkk5WQ(PortraitComicsViewerFragment fragment) {
        fragment.applyPagerAdapter();
    }

    public static void $r8$lambda$Tn_PKNsZsn1GbLczxl7l3_vR13Y(PortraitComicsViewerFragment fragment) {
        fragment.hideBookmarkSheetView();
    }

    public static void $r8$lambda$r1gkyhsoD9yeGBYrM1_iO22_0Xw(PortraitComicsViewerFragment fragment, ImageView imageView, Bitmap bitmap) {
        fragment.setContentBitmap(imageView, bitmap);
    }

    /**
     * Bookmark ViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView page;
        public final TextView comment;

        public ViewHolder(View itemView) {
            super(itemView);
            comment = itemView.findViewById(R.id.comment);
            page = itemView.findViewById(R.id.page);
        }

        /**
         * Formats the page number with the page_suffix string. A null or empty comment is replaced
         * by the bookmark_empty_comment text.
         */
        public void bind(ComicsBookmark bookmark) {
            String pageText = itemView.getContext().getString(
                    R.string.page_suffix, bookmark.getPage());
            page.setText(pageText);
            String emptyComment = itemView.getContext().getString(R.string.bookmark_empty_comment);
            String commentText = bookmark.getComment();
            if (commentText == null || commentText.isEmpty()) {
                commentText = emptyComment;
            }
            comment.setText(commentText);
        }
    }

    /**
     * Loads the comic record named by the "comics_id" argument and copies what the viewer needs
     * from it before any view exists. A missing id or record reports a retrieval failure and
     * finishes the activity. The host activity must implement OnPagerUpdateListener, otherwise a
     * ClassCastException naming that requirement is thrown.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        long id = requireArguments().getLong("comics_id", -1);
        if (id == -1) {
            showDataRetrievalFailureMessage(21);
            requireActivity().finish();
            return;
        }

        // The record holds the URLs, token, direction, start side and key read below.
        mComics = mDb.getComicsById(id);
        if (mComics == null) {
            showDataRetrievalFailureMessage(23);
            requireActivity().finish();
            return;
        }

        mBitmapOptions = new BitmapFactory.Options();
        mBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        try {
            // The cast is made once here and the listener is kept, so every page selection and
            // overlay change reaches the activity without another lookup.
            mListener = (OnPagerUpdateListener) requireActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().toString()
                    + " must implement PortraitComicsViewerFragment.OnPagerUpdateListener");
        }

        if (mComics == null) {
            showDataRetrievalFailureMessage(22);
            requireActivity().finish();
            return;
        }

        if (mComics.isSample()) {
            mBaseUrl = mComics.getSampleBaseUrl();
        } else {
            mBaseUrl = mComics.getBaseUrl();
        }
        // Only a non-null base URL that is empty after trimming is rejected here; a null URL
        // passes this check.
        if (mBaseUrl != null && mBaseUrl.trim().length() == 0) {
            showDataRetrievalFailureMessage(27);
            requireActivity().finish();
            return;
        }
        mToken = mComics.getToken();
        mLastUpdated = mComics.getUpdatedDate();
        mLeftStart = mComics.getPosition() == 0;
        mReadToRight = mComics.getPageProgressionDirection().equals("ltr");
        mXorByte = mComics.getEncodeKey();

        ActionBar bar = getActionBar();
        if (bar != null) {
            // The title is drawn at 0.7 of its size in portrait and at full size otherwise.
            bar.setTitle(getSpannedText(mComics.getTitle(), 0.7f, 1.0f));
        }

        // The fragment is both the gesture and the double-tap listener; of the callbacks, only
        // onSingleTapConfirmed acts.
        mGestureDetector = new GestureDetector(requireActivity(), this);

        // Loads bookmarks now so that mComicsBookmarkList is not null when the overlay or the
        // sheet first reads it.
        updateComicsBookmarks();
    }

    /**
     * Any orientation that is not portrait, including an undefined one, gets landscapeSize.
     */
    private Spannable getSpannedText(String text, float portraitSize, float landscapeSize) {
        Spannable spannable;
        if (OsUtilKt.getScreenOrientation(requireActivity()) !=
                Configuration.ORIENTATION_PORTRAIT) {
            spannable = StringUtil.stringToRelativeSizeSpannable(text, landscapeSize);
        } else {
            spannable = StringUtil.stringToRelativeSizeSpannable(text, portraitSize);
        }
        return spannable;
    }

    /**
     * Hides the action bar from the start, so the viewer opens with no toolbar until toggleOverlay
     * shows it. It also measures the screen width used for tap zones.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();
        }

        updateDisplayMetrics();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.comics_viewer, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            share();
        } else if (id == R.id.action_store_manga) {
            // The store is opened with the manga id under "manga_id", whereas the end-page store
            // link passes a comic id under "comics_id".
            long mangaId = mComics.getManga().getId();
            Intent intent = new Intent(requireActivity(), WebStoreActivity.class);
            intent.putExtra("manga_id", mangaId);
            startActivity(intent);
        } else if (id == R.id.action_open_toc) {
            openToc();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The store entry is visible only when a comic is loaded and it is not a sample.
        MenuItem storeItem = menu.findItem(R.id.action_store_manga);
        storeItem.setVisible(mComics != null && !mComics.isSample());

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds the pager and its page-change listener, then calls init to load filenames and attach
     * the adapter. Swiping is enabled only when the "page_flip" preference is "2"; the value "1"
     * is checked separately in onSingleTapConfirmed.
     */
    @SuppressLint({"ClickableViewAccessibility", "UseCompatTextViewDrawableApis"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_comics_viewer, container, false);
        // hack... (here, not in onAttach: a fragment restored with the activity attaches before the
        // activity has its views)
        mTopBackground = ((ComicsViewerActivity) requireActivity()).getTopBackground();
        mTopBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.greyscale10));

        mActivityCircle = mView.findViewById(R.id.activity_circle);


        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.hide();

            bar.setDisplayHomeAsUpEnabled(true);

            bar.setHomeButtonEnabled(true);
        }

        mViewPager = mView.findViewById(R.id.view_pager);

        boolean swipeEnabled = "2".equals(mPrefs.getString("page_flip", "0"));
        mViewPager.setSwipeEnabled(swipeEnabled);

        // All per-page bookkeeping happens in this listener: saved pages, database last page,
        // logs, seek bar, end dialog and zoom reset.
        mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, so the bookmark button's selected state follows the
                // page under the finger.
                updateComicsBookmarkButtonState();
            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }

                // updateDisplayPage writes the saved-page preferences and the page label before
                // the database and log calls below.
                updateDisplayPage(position);

                if (!mFastPaging) {
                    // update page number
                    if (mComics.isSample()) {
                        // The database stores the raw pager item, not the 1-based page number.
                        mDb.updateComicsSampleLastPage(mComics.getId(), position);
                    } else {
                        mDb.updateComicsLastPage(mComics.getId(), position);
                    }

                    // For right-to-left reading the pager runs in reverse, so item 0 is the last
                    // page, and page is 1-based. For example, 20 pages at item 5 gives page 15.
                    // For left-to-right reading item 0 is the first page.
                    int page = mReadToRight ? position + 1 : mPageCount - position;

                    MiscLogs.ComicViewContent logItem = new MiscLogs.ComicViewContent(
                            mComics.getId(),
                            page,
                            mPageCount,
                            App.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                    ? MiscLogs.Orientation.Portrait
                                    : MiscLogs.Orientation.Landscape,
                            System.currentTimeMillis() / 1000,
                            mComics.isSample(),
                            System.currentTimeMillis() / 1000
                    );

                    // One view event is logged per selection, with timestamps in whole seconds.
                    kpiLogger.send(logItem);

                    /*
                     * publish comicCompContent
                     */
                    // if first page is being viewed
                    // note: for right-to-left reading the first page is opposite of what exists actually
                    if (position == (mReadToRight ? getContentCount() - 1 : 0)) {
                        // The condition matches the final page in reading order: the last item
                        // when reading left to right, and item 0 when reading right to left. With
                        // 20 pages that is item 19 or item 0.
                        MiscLogs.ComicCompContent compLogItem = new MiscLogs.ComicCompContent(
                                mComics.getId(),
                                mComics.isSample(),
                                System.currentTimeMillis() / 1000
                        );
                        kpiLogger.send(compLogItem);
                    }
                }

                // Keeps the seek bar in step when the page changed by swipe or tap rather than
                // through the bar.
                if (mSeekBar != null) {
                    mSeekBar.setProgress(position);
                }

                // if the first or last page is displayed
                boolean dialogVisible = false;
                // The dialog opens at item 0 when reading right to left and at the last item when
                // reading left to right. In landscape left to right, it also opens for any item
                // from half the page count onward, for example items 10 and up with 20 pages.
                if (position == 0 && !mReadToRight) {
                    // first page
                    dialogVisible = true;
                } else if (position == mPageCount - 1 && mReadToRight) {
                    // last page
                    dialogVisible = true;
                } else if (isLandscape()) {
                    boolean lastPage = false;
                    if (position >= mPageCount / 2) {
                        lastPage = true;
                    }
                    if (mReadToRight & lastPage) {
                        dialogVisible = true;
                    }
                }
                if (dialogVisible) {
                    // bring up alert dialog
                    showEndPageDialog();
                }

                // reset contents' zoom
                int contentCount = mViewPager.getChildCount();
                // Any direct pager child that is a zoomed ViewerImageView is snapped back to scale
                // 1 over 1 ms, so neighbouring pages are not left zoomed.
                for (int i = 0; i < contentCount; i++) {
                    View v = mViewPager.getChildAt(i);
                    if (v instanceof ViewerImageView) {
                        ViewerImageView iv = (ViewerImageView) v;
                        if (iv.getScale() != 1) {
                            iv.zoomTo(1f, 1L);
                        }
                    }
                }
            }

            // Builds a new WebView dialog for the end-of-book page on each call, and does nothing
            // when offline. Links are intercepted: the internal scheme checked below is routed by
            // host and path to dismiss the dialog, open a URL, open the store or open another
            // comic, and any other URL is loaded into the same WebView. Because
            // shouldOverrideUrlLoading always returns true, the WebView never navigates by itself.
            private void showEndPageDialog() {
                // bring up alert dialog
                if (!mNetworkUtil.isConnected()) {
                    return;
                }

                // Wide viewport and overview mode are both turned off, so the page is laid out at
                // the WebView's own width.
                mEndPageWebView = new MyWebView(requireActivity());
                mEndPageWebView.getSettings().setUseWideViewPort(false);
                mEndPageWebView.getSettings().setLoadWithOverviewMode(false);
                mEndPageWebView.setWebViewClient(new MyWebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        if ("mangabox-internal".equals(scheme)) {
                            String host = uri.getHost();
                            String path = uri.getPath();
                            switch (host) {
                                case "mangabox":
                                    switch (path) {
                                        case "/cancel":
                                            mEndPageDialog.dismiss();
                                            break;
                                        case "/open_url":
                                            ((BaseActivity) requireActivity()).openUrl(uri);
                                            break;
                                    }
                                    break;
                                case "store":
                                    switch (path) {
                                        case "/open_store":
                                            openStore(uri);
                                            break;
                                        case "/open_comic_viewer":
                                            // A missing or non-numeric comic_id makes
                                            // Long.parseLong throw. That is reported as a
                                            // retrieval failure and leaves the dialog open.
                                            try {
                                                String id = uri.getQueryParameter("comic_id");
                                                openComicViewer(Long.parseLong(id));
                                                mEndPageDialog.dismiss();
                                            } catch (Exception e) {
                                                showDataRetrievalFailureMessage(32);
                                            }
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            // Ordinary links are loaded explicitly, since returning true below
                            // stops the WebView's own navigation.
                            view.loadUrl(url);
                        }

                        return true;
                    }

                    // Does nothing when the activity is gone or when the "store_on" preference is
                    // not 1. A missing comic_id becomes 0, and direct_purchase is true only for
                    // the exact value "1".
                    private void openStore(Uri uri) {
                        if (isActivityDead()) {
                            return;
                        }
                        if (mPrefs != null && mPrefs.getInt("store_on", 1) != 1) {
                            return;
                        }

                        String monId = uri.getQueryParameter("comic_id");
                        long comicId = monId != null ? Long.parseLong(monId) : 0;
                        boolean directPurchase = "1".equals(uri.getQueryParameter("direct_purchase"));

                        Intent intent = new Intent(requireActivity(), WebStoreActivity.class);
                        intent.putExtra("comics_id", comicId);
                        intent.putExtra("direct_purchase", directPurchase);
                        startActivity(intent);
                    }
                });

                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setView(mEndPageWebView);
                builder.setNegativeButton(R.string.cancel, null);

                // The dialog is kept in a field so that the link handler's /cancel path and
                // onPause can dismiss it.
                mEndPageDialog = builder.create();
                mEndPageDialog.setOwnerActivity(requireActivity());
                mEndPageDialog.show();

                Resources r = Resources.getInstance();
                String url = r.getComicsViewerEndPopupUrl(mComics.getId(), mComics.isSample());
                mEndPageWebView.loadUrl(url);
            }
        };
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        // Returning false leaves the event to the ViewPager, so swiping still works; a lifted
        // finger ends fast paging first.
        mViewPager.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                cancelFastPagingTimer();
            }

            return false; // propagate the event to mViewPager
        });

        init();

        // Left-to-right comics show a direction indicator for 2000 ms, fade it out over 250 ms,
        // and remove it from layout once the fade ends.
        if (mReadToRight) {
            View indicator = mView.findViewById(R.id.ltr_indicator);
            indicator.setVisibility(View.VISIBLE);
            // fade the indicator out after a short delay
            indicator.postDelayed(() -> indicator.animate().setDuration(250).alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            indicator.setVisibility(View.GONE);
                        }
                    }), 2000);
        }

        return mView;
    }

    /**
     * Fills the filename lists and attaches the adapter. It uses the cached "<id>.txt" list when
     * that file exists and is non-empty, otherwise it downloads filenames.txt. Each successful
     * path stores the page count in the database, builds the lists, calls setAdapter and starts
     * prefetch; the cached path returns without any network request for the list.
     */
    private void init() {
        if (isActivityDead()) {
            return;
        }
        if (mBaseUrl != null && mBaseUrl.trim().length() == 0) {
            showDataRetrievalFailureMessage(24);
            requireActivity().finish();
            return;
        }

        boolean isSample = mComics.isSample();

        File dir;
        // Samples and full comics use separate directories from mjUtil.
        if (isSample) {
            dir = mjUtil.getSampleComicsDir(mComics.getId());
        } else {
            // create comic directory
            dir = mjUtil.getComicsDir(mComics.getId());
        }

        // A directory that neither exists nor can be created ends the viewer, since every page
        // path is built from it.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                showDataRetrievalFailureMessage(39);
                requireActivity().finish();
                return;
            }
        }

        mComicsDirPath = dir.getPath();
        // Every cached page is stored as "<dir>/<comicId>_<filename>", the same form that
        // needsDownload and getContentView build.
        mBasePath = mComicsDirPath + "/" + mComics.getId() + "_";

        File file = new File(dir, mComics.getId() + ".txt");
        if (file.exists() && file.length() != 0) {
            try {
                String s = mFileUtil.fileToString(file);
                // file could be corrupted
                if (s.startsWith("<")) {
                    // A list starting with "<" is not used: the cache file is deleted and the
                    // viewer closes, so the next open downloads the list again.
                    mFileUtil.delete(file);
                    requireActivity().finish();
                    showDataRetrievalFailureMessage(19);
                    return;
                }

                // spt will always exist
                String[] spt = s.split("\n");
                // One page per line. String.split drops trailing empty strings, so
                // "a.jpg\nb.jpg\n" gives 2 pages, not 3.
                int pages = spt.length;

                if (isSample) {
                    mDb.updateComicsSamplePageCount(mComics.getId(), pages);
                } else {
                    mDb.updateComicsPageCount(mComics.getId(), pages);
                }

                mPageCount = pages;
                mFilenameList = new ArrayList<>(mPageCount);
                mFilenameListR = new ArrayList<>();
                mFilenameListL = new ArrayList<>();

                // For an odd page count read right to left without a left start, the left column
                // gets a leading null. For example, 5 pages give R = [p4, p2, p0] and L = [null,
                // p3, p1].
                if (mPageCount % 2 != 0 && !mLeftStart && !mReadToRight) {
                    mFilenameListL.add(null);
                }

                // Left to right keeps file order: even indexes go to the right column and odd
                // indexes to the left. Index 0 also adds a null to the opposite column, which
                // depends on mLeftStart.
                if (mReadToRight) {
                    for (int i = 0; i < mPageCount; i++) {
                        mFilenameList.add(spt[i]);
                        if (mLeftStart) {
                            if (i % 2 == 0) {
                                if (i == 0) {
                                    mFilenameListR.add(null);
                                    mFilenameListL.add(spt[i]);
                                } else {
                                    mFilenameListR.add(spt[i]);
                                }
                            } else {
                                mFilenameListL.add(spt[i]);
                            }
                        } else {
                            if (i % 2 == 0) {
                                if (i == 0) {
                                    mFilenameListL.add(null);
                                }
                                mFilenameListR.add(spt[i]);
                            } else {
                                mFilenameListL.add(spt[i]);
                            }
                        }
                    }
                } else {
                    // Right to left walks the file backwards, so mFilenameList starts with the
                    // last page. Even indexes go to the left column with a left start and to the
                    // right column otherwise.
                    for (int i = mPageCount - 1; i >= 0; i--) {
                        mFilenameList.add(spt[i]);
                        if (i % 2 == 0) {
                            if (mLeftStart) {
                                mFilenameListL.add(spt[i]);
                            } else {
                                mFilenameListR.add(spt[i]);
                            }
                        } else {
                            if (mLeftStart) {
                                mFilenameListR.add(spt[i]);
                            } else {
                                mFilenameListL.add(spt[i]);
                            }
                        }
                    }
                }

                addPadding(pages);
                // setAdapter reads mPageCount and the lists through updateCurrentItem and the
                // adapter, so it must come after the lists are built.
                setAdapter();
            } catch (IOException e) {
            } finally {
                // The finally block hides the spinner and starts prefetch even when reading the
                // cached list throws.
                hideActivityCircle();

                prefetch();
            }

            return;
        }

        // make sure we have a network connection
        if (!mNetworkUtil.isConnected()) {
            showNoNetworkMessage();
            requireActivity().finish();
            return;
        }

        // start downloading the text file for the list of filenames
        String urlStr = mBaseUrl + "/filenames.txt";
        if (mToken != null) {
            urlStr += "?" + mToken;
        } else {
            urlStr += "?" + mLastUpdated;
        }
        mFileUtil.download(urlStr, new Callback() {

            // Deletes any partial cached list. An error message containing "EBUSY" gets its own
            // toast, and other errors get the generic retrieval failure.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // delete the text file
                mFileUtil.delete(file);

                if (isActivityDead()) {
                    return;
                }

                String msg = e.getMessage();
                if (msg != null && msg.contains("EBUSY")) {
                    showLongToastMessage("Device is busy.");
                } else {
                    showDataRetrievalFailureMessage(7);
                }
                hideActivityCircle();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (isActivityDead()) {
                    response.close();
                    return;
                }

                // A 403 on a full comic deletes the cached list and starts a new viewer for the
                // same comic; on a sample it backs out instead. Any other unsuccessful status goes
                // to onFailure with the status message.
                if (!response.isSuccessful()) {
                    response.close();
                    if (response.code() == 403) {
                        if (!mComics.isSample()) {
                            mFileUtil.delete(file);
                            openComicViewer(mComics.getId());
                        } else {
                            requireActivity().onBackPressed();
                        }
                        return;
                    }
                    onFailure(call, new IOException(response.message()));
                    return;
                }

                // The body is read fully into a string and closed in the finally block, whether or
                // not reading throws.
                ResponseBody body = response.body();
                String s;
                try {
                    s = body != null ? body.string() : null;
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }

                // A missing body, or one that starts with "<" after trimming, is discarded: the
                // spinner is hidden, the cache file is deleted and no adapter is set.
                if (s == null || s.trim().startsWith("<")) {
                    hideActivityCircle();
                    mFileUtil.delete(file);
                    return;
                }

                // Same list building as the cached branch above; the two copies must stay in step.
                String[] spt = s.split("\n");
                int pages = spt.length;

                if (mComics.isSample()) {
                    mDb.updateComicsSamplePageCount(mComics.getId(), pages);
                } else {
                    mDb.updateComicsPageCount(mComics.getId(), pages);
                }

                mPageCount = pages;
                mFilenameList = new ArrayList<>(mPageCount);
                mFilenameListR = new ArrayList<>();
                mFilenameListL = new ArrayList<>();

                if (mPageCount % 2 != 0 && !mLeftStart && !mReadToRight) {
                    mFilenameListL.add(null);
                }

                if (mReadToRight) {
                    for (int i = 0; i < mPageCount; i++) {
                        mFilenameList.add(spt[i]);
                        if (mLeftStart) {
                            if (i % 2 == 0) {
                                if (i == 0) {
                                    mFilenameListR.add(null);
                                    mFilenameListL.add(spt[i]);
                                } else {
                                    mFilenameListR.add(spt[i]);
                                }
                            } else {
                                mFilenameListL.add(spt[i]);
                            }
                        } else {
                            if (i % 2 == 0) {
                                if (i == 0) {
                                    mFilenameListL.add(null);
                                }
                                mFilenameListR.add(spt[i]);
                            } else {
                                mFilenameListL.add(spt[i]);
                            }
                        }
                    }
                } else {
                    for (int i = mPageCount - 1; i >= 0; i--) {
                        mFilenameList.add(spt[i]);
                        if (i % 2 == 0) {
                            if (mLeftStart) {
                                mFilenameListL.add(spt[i]);
                            } else {
                                mFilenameListR.add(spt[i]);
                            }
                        } else {
                            if (mLeftStart) {
                                mFilenameListR.add(spt[i]);
                            } else {
                                mFilenameListL.add(spt[i]);
                            }
                        }
                    }
                }

                addPadding(pages);
                // This runs on the callback thread; setAdapter posts the adapter attachment to the
                // pager, and hideActivityCircle moves to the UI thread itself.
                setAdapter();

                hideActivityCircle();

                // The list is written only after the adapter is set, so the next init takes the
                // cached branch. A write failure is ignored and prefetch still runs.
                Writer writer = null;
                try {
                    // write the list of filenames to text file
                    writer = new BufferedWriter(new FileWriter(file));
                    writer.write(s);
                } catch (IOException e) {
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                        }
                    }

                    prefetch();
                }
            }
        });
    }

    public void addPadding(int count) {
    }

    /**
     * On Wi-Fi only, downloads every page file not yet cached, one after another on the io
     * scheduler. The copied list is reversed, so prefetch walks the pager from its last item back
     * to item 0. Each file is first written as "<id>_!<name>" and renamed to "<id>_<name>" only
     * after the write completes, so needsDownload and getContentView never see a partly written
     * page under the final name.
     */
    private void prefetch() {
        if (!mNetworkUtil.isWiFiAvailable()) {
            return;
        }

        if (mFilenameList == null) {
            return;
        }

        // Reversing a copy leaves mFilenameList itself in pager order.
        List<String> copy = new ArrayList<>(mFilenameList);
        Collections.reverse(copy);

        Observable<File> observable = Observable.from(copy)
                .filter(PortraitComicsViewerFragment.this::needsDownload)
                .concatMap(new Func1<String, Observable<? extends File>>() {
                    @Override
                    public Observable<? extends File> call(String s) {
                        ResponseBody body = null;
                        try {
                            String url = mBaseUrl + "/" + s;
                            if (mToken != null) {
                                url += "?" + mToken;
                            } else {
                                url += "?" + mLastUpdated;
                            }

                            Request request = new Request.Builder()
                                    .url(url)
                                    .build();

                            // A blocking call, which is why the chain subscribes on the io
                            // scheduler.
                            Response response = FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request));

                            body = response.body();

                            // An unsuccessful response or an empty body skips that file without an
                            // error.
                            if (response.isSuccessful() && body != null) {
                                File file = new File(mComicsDirPath + "/"
                                        + mComics.getId() + "_!" + s);
                                // The temporary name gets the same directory check as the final
                                // name.
                                if (!isInComicsDir(file)) {
                                    return Observable.empty();
                                }
                                mFileUtil.streamToFile(body.byteStream(), file, false);
                                return Observable.just(file);
                            } else {
                                return Observable.empty();
                            }
                        } catch (Exception e) {
                            return Observable.error(e);
                        } finally {
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                });

        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // The rename removes every "!" from the name, turning "<id>_!<name>" into
                    // "<id>_<name>". If the rename fails, the temporary file is deleted.
                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            String s = file.getName().replace("!", "");
                            File renamedFile = new File(file.getParentFile(), s);
                            if (file.renameTo(renamedFile)) {
                                Timber.d(renamedFile.toString());
                                return;
                            }

                            mFileUtil.delete(file);
                        }
                    }
                }));
    }

    /**
     * Filters prefetch. It returns false when the activity is gone, when the name contains "001."
     * or "002.", when the target resolves outside the comic directory, or when the file already
     * exists; for example, "p_001.jpg" is never prefetched.
     */
    private boolean needsDownload(String filename) {
        if (isActivityDead()) {
            return false;
        }

        // 001. or 002.?
        if (filename.contains("001.") || filename.contains("002.")) {
            return false;
        }

        File f = new File(mComicsDirPath + "/" + mComics.getId() + "_" + filename);
        if (!isInComicsDir(f)) {
            return false;
        }
        return !f.exists();
    }

    /**
     * True only when the file's canonical path lies strictly below the canonical comic directory,
     * so a name such as "../x" that resolves outside is rejected. The directory itself does not
     * match because of the appended separator, and any IOException counts as outside.
     */
    private boolean isInComicsDir(File file) {
        try {
            String base = new File(mComicsDirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows the 1-based page in reading order, padded to two digits. For example, with 20 pages,
     * item 2 read left to right shows "03/20" and item 5 read right to left shows "15/20".
     */
    private void initCurrentPageNum() {
        int position = mReadToRight ? mViewPager.getCurrentItem() + 1 :
                mPageCount - mViewPager.getCurrentItem();
        mPageNumCurrentTv.setText(StringUtil.zfill(position, 2) + "/" + mPageCount);
    }

    /**
     * Reports 1 instead of 0 while no pages are known, so the adapter has one item and the seek
     * bar max is 0.
     */
    public int getContentCount() {
        return mPageCount == 0 ? 1 : mPageCount;
    }

    /**
     * Builds the view for one pager item. A cached file is decoded through XorInputStream and
     * posted to the image view. Otherwise, when online, the page is downloaded straight to its
     * final path and decoded with fileToBitmap, and the view is returned before that download
     * finishes. The method returns null only when the activity is gone.
     */
    public View getContentView(int position, ViewGroup container) {
        if (isActivityDead()) {
            return null;
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.view_content, container, false);
        ImageView iv = view.findViewById(R.id.image_view);

        // Relies on init having filled mFilenameList before the adapter was attached.
        String name = mFilenameList.get(position);
        String path = mComicsDirPath + "/" + mComics.getId() + "_" + name;

        view.setOnTouchListener(mImageOnTouchListener);

        File file = new File(path);
        // A name that resolves outside the comic directory gives an empty page view.
        if (!isInComicsDir(file)) {
            hideActivityCircle();
            return view;
        }

        Bitmap bitmap = null;
        // A file that exists but fails to decode leaves bitmap null and falls through to a new
        // download that overwrites it.
        if (file.exists()) {
            try {
                InputStream is = new XorInputStream(new FileInputStream(file), mXorByte);
                bitmap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
            }
        }

        if (bitmap == null) {
            // Offline with no usable cached page, the view stays empty and a no-network message is
            // shown.
            if (!mNetworkUtil.isConnected()) {
                showNoNetworkMessage();
                return view;
            }

            File tmp = new File(path);

            String url = mBaseUrl + "/" + name;
            if (mToken != null) {
                url += "?" + mToken;
            } else {
                url += "?" + mLastUpdated;
            }

            mFileUtil.download(url, new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    if (isActivityDead()) {
                        return;
                    }

                    showDataRetrievalFailureMessage(7);

                    hideActivityCircle();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (isActivityDead()) {
                        response.close();
                        return;
                    }

                    ResponseBody body = response.body();
                    try {
                        if (!response.isSuccessful() || body == null) {
                            onFailure(call, new IOException(response.message()));
                            return;
                        }
                        // Unlike prefetch, this writes directly to the final name, with no
                        // temporary file.
                        mFileUtil.streamToFile(body.byteStream(), tmp, false);
                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }

                    // Decoding happens on the callback thread; only setImageBitmap is posted to
                    // the image view's thread.
                    Bitmap downloaded = fileToBitmap(tmp);
                    iv.post(() -> setContentBitmap(iv, downloaded));

                    hideActivityCircle();
                }
            });
        } else {
            Bitmap decoded = bitmap;
            iv.post(() -> setContentBitmap(iv, decoded));

            hideActivityCircle();
        }

        return view;
    }

    /**
     * Skipped when the activity is gone, because the posted call can run after the fragment has
     * left.
     */
    private void setContentBitmap(ImageView iv, Bitmap bitmap) {
        if (isActivityDead()) {
            return;
        }

        iv.setImageBitmap(bitmap);
    }

    /**
     * Decodes a cached page with mBitmapOptions and returns null when the file cannot be opened or
     * decoded. On OutOfMemoryError it requests garbage collection and decodes once more from the
     * same stream.
     */
    public final Bitmap fileToBitmap(File file) {
        Bitmap b = null;

        InputStream is = null;
        try {
            is = new BufferedInputStream(
                    new XorInputStream(new FileInputStream(file), mXorByte));
            b = BitmapFactory.decodeStream(is, null, mBitmapOptions);
        } catch (OutOfMemoryError e) {
            System.gc();
            b = BitmapFactory.decodeStream(is, null, mBitmapOptions);
        } catch (IOException ioe) {
            return b;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                }
            }
        }

        return b;
    }


    /**
     * One item per getContentCount. Each item's key object is its view, which is why
     * isViewFromObject compares by identity and destroyItem removes the object as a view.
     */
    public class ContentPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = getContentView(position, container);
            // getContentView returns null when the activity is gone, and then nothing is added.
            if (view != null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return getContentCount();
        }

    }

    /**
     * XORs every byte read with one fixed key, so applying the same key twice restores the
     * original bytes. For example, key 0xF0 turns 0x0F into 0xFF and 0xFF back into 0x0F. Methods
     * other than the two reads, such as skip, are inherited unchanged.
     */
    public static class XorInputStream extends FilterInputStream {

        private final byte mXorByte;


        public XorInputStream(FileInputStream fileInputStream, byte xorByte) {
            super(fileInputStream);
            mXorByte = xorByte;
        }

        @Override
        public int read() throws IOException {
            // The end-of-stream value -1 passes through untouched, and & 0xFF keeps every other
            // result in 0..255 as read() requires.
            int b = in.read();
            if (b != -1) {
                b = (mXorByte ^ b) & 0xFF;
            }

            return b;
        }

        @Override
        public int read(@NonNull byte[] b, int off, int len) throws IOException {
            int i = in.read(b, off, len);
            // Only the i bytes actually read, starting at off, are transformed; a result of 0 or
            // -1 leaves the buffer alone.
            if (i > 0) {
                for (int j = 0; j < i; j++) {
                    b[off + j] = (byte) ((b[off + j] ^ mXorByte) & 0xFF);
                }
            }

            return i;
        }

    }

    /**
     * Dismisses the end-page and table-of-contents dialogs and destroys the WebView so they do not
     * stay open while the fragment is paused. Clearing the fields makes the next end page build
     * new ones.
     */
    @Override
    public void onPause() {
        if (mEndPageDialog != null) {
            mEndPageDialog.dismiss();
            mEndPageDialog = null;
        }

        if (mEndPageWebView != null) {
            mEndPageWebView.destroy();
            mEndPageWebView = null;
        }

        if (mTocDialog != null) {
            mTocDialog.dismiss();
            mTocDialog = null;
        }

        super.onPause();
    }

    /**
     * Reruns the page-0 selection bookkeeping when the start item is 0, tells the activity the
     * overlay is hidden, registers the local receiver once, and records the current orientation
     * for updateCurrentItem.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mCurrentItem == 0) {
            mOnPageChangeListener.onPageSelected(0);
        }

        if (mListener != null) {
            mListener.onOverlayShown(false);
        }

        // Registered only once per fragment; it stays registered across pauses until onDetach
        // unregisters it.
        if (mBroadcastReceiver == null) {
            // set up broadcast receiver
            mBroadcastReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isActivityDead()) {
                        return;
                    }

                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    switch (action) {
                        // A completed share closes the viewer; the two paging actions behave like
                        // edge taps.
                        case "com.obtarel.mj.action_share_complete":
                            requireActivity().finish();
                            break;
                        case "com.obtarel.mj.action_open_next_page":
                            openNextPage();
                            break;
                        case "com.obtarel.mj.action_open_previous_page":
                            openPreviousPage();
                            break;
                    }
                }

            };
            // The action "com.obtarel.mj.action_share_complete" is added in the initializer block,
            // and the two paging actions are added below. All three are handled in onReceive.
            IntentFilter filter = new IntentFilter() {
                {
                    addAction("com.obtarel.mj.action_share_complete");
                }
            };
            filter.addAction("com.obtarel.mj.action_open_next_page");
            filter.addAction("com.obtarel.mj.action_open_previous_page");
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                    mBroadcastReceiver,
                    filter);
        }

        // Written on every resume, so the next updateCurrentItem knows whether the last session
        // was in landscape.
        mPrefs.edit()
                .putBoolean(SPK_IS_LANDSCAPE, isLandscape())
                .apply();
    }

    /**
     * Drops the view, list and adapter references, stops outstanding subscriptions and unregisters
     * the receiver. A download callback that finishes afterwards finds mViewPager and
     * mPagerAdapter null, which setAdapter reports as a failure.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mView = null;
        mListener = null;
        mPagerAdapter = null;
        mOnPageChangeListener = null;
        mFilenameList = null;
        mFilenameListR = null;
        mFilenameListL = null;
        mViewPager = null;
        mComicsDirPath = null;
        mBaseUrl = null;
        mTimer = null;

        if (!mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }

        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Uses the default display's width in pixels; it is measured only in onCreate.
     */
    private void updateDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mWidth = displayMetrics.widthPixels;
    }

    /**
     * GestureDetector OnGestureListener implementation
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // The remaining gesture callbacks do nothing and consume nothing; only
        // onSingleTapConfirmed below reacts to input.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * GestureDetector's OnDoubleTapListener implementation
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Splits the width into a left strip, a right strip (each mWidth / tap_width wide) and the
     * middle. For example, a width of 1080 with tap_width 4 gives 270-pixel strips: x < 270 calls
     * openNextPage, x >= 810 calls openPreviousPage, and anything between toggles the overlay.
     * With "page_flip" set to "1", edge taps do nothing. Always returns true.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (isActivityDead()) {
            return true;
        }

        int x = (int) event.getX();
        boolean swipe = "1".equals(mPrefs.getString("page_flip", "0"));
        int tapWidth = getResources().getInteger(R.integer.tap_width);
        int tapSize = mWidth / tapWidth;
        int rightEdge = mWidth - tapSize;

        // left edge
        if (x < tapSize) {
            if (swipe) {
                return true;
            }

            openNextPage();
        } else if (x < rightEdge) { // middle
            toggleOverlay();
        } else { // right edge
            if (swipe) {
                return true;
            }

            openPreviousPage();
        }

        return true;
    }

    /**
     * Moves one item toward item 0, which is the next page when reading right to left because item
     * 0 is the last page. Does nothing at item 0 or when paging is disabled, and hides the overlay
     * after moving.
     */
    private void openNextPage() {
        if (mViewPager.getPagingEnabled()) {
            int position = mViewPager.getCurrentItem();
            if (position != 0) {
                setCurrentItem(position - 1, true);

                if (mOverlayShown) {
                    toggleOverlay();
                }
            }
        }
    }

    /**
     * Moves one item toward the end; ViewPager keeps the requested item within its count.
     */
    private void openPreviousPage() {
        if (mViewPager.getPagingEnabled()) {
            int position = mViewPager.getCurrentItem();
            if (position != mPageCount) {
                setCurrentItem(position + 1, true);

                if (mOverlayShown) {
                    toggleOverlay();
                }
            }
        }
    }

    /**
     * Starts a new viewer activity for the given comic at its last viewed page, after setting
     * "force_bookshelf_sort_by_recent". An id of -1 is ignored.
     */
    final void openComicViewer(long comicsId) {
        if (isActivityDead() || comicsId == -1) {
            return;
        }

        mPrefs.edit().putBoolean("force_bookshelf_sort_by_recent", true).apply();

        Intent intent = new Intent(requireActivity(), ComicsViewerActivity.class);
        intent.putExtra("comics_id", comicsId);
        intent.putExtra("page_start_type", TYPE_LAST_VIEWED);
        intent.putExtra("position", 0);

        startActivity(intent);
    }

    // load the chapters and show the table of contents
    private void openToc() {
        // Chapters are fetched on the io scheduler and shown on the main thread. An empty list
        // shows a short toast, and errors are dropped without a message.
        Single<List<Pair<String, Integer>>> single = Single.fromCallable(this::loadChapters);
        mSubscriptions.add(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<Pair<String, Integer>>>() {

                    @Override
                    public void onSuccess(List<Pair<String, Integer>> result) {
                        if (result.isEmpty()) {
                            showShortToastMessage("目次はありません");
                            return;
                        }

                        showTocBottomSheetDialog(result);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                }));
    }

    @NotNull
    private List<Pair<String, Integer>> loadChapters() throws Exception {
        // Expects {"result": {"chapters": [{"title", "page"}]}}, reading "sampleChapters" instead
        // for samples. An unsuccessful response throws RxErr 1234 and malformed JSON throws RxErr
        // 1235, both carrying the response error.
        PostResponse response = mPostApi.getComicsChapters(mComics.getId());

        if (!response.isSuccessful()) {
            throw new RxErr(1234, response.getError());
        }

        List<Pair<String, Integer>> result = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response.getJson());
            json = json.getJSONObject("result");
            JSONArray jsonArray = mComics.isSample() ?
                    json.getJSONArray("sampleChapters") : json.getJSONArray("chapters");

            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String title = jsonObject.getString("title");
                int page = jsonObject.getInt("page");
                result.add(new Pair<>(title, page));
            }
        } catch (JSONException e) {
            throw new RxErr(1235, response.getError());
        }

        return result;
    }

    private void showTocBottomSheetDialog(List<Pair<String, Integer>> chapterList) {
        // The dialog receives the pager itself together with the reading direction and start side.
        mTocDialog = new ComicsTocBottomSheetDialog(mViewPager, chapterList, mReadToRight, mLeftStart);
        mTocDialog.show(getParentFragmentManager(), "toc");
    }

    /**
     * Shows the spinner, fetches the share text off the main thread, then opens a chooser for a
     * plain-text send intent titled with the app name. Any error hides the spinner and shows a
     * retrieval failure.
     */
    private void share() {
        if (isActivityDead()) {
            return;
        }

        mActivityCircle.setVisibility(View.VISIBLE);

        Single<String> single = Single.fromCallable(this::loadShareText);
        mSubscriptions.add(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<String>() {

                    @Override
                    public void onSuccess(String shareText) {
                        if (isActivityDead()) {
                            return;
                        }

                        hideActivityCircle();

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        sendIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                        startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share_manga)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActivityDead()) {
                            return;
                        }

                        hideActivityCircle();

                        showDataRetrievalFailureMessage(17);
                    }

                }));
    }

    @NotNull
    private String loadShareText() throws Exception {
        // Expects {"result": {"text": ...}}; an unsuccessful response throws RxErr 40, and a
        // missing field throws a JSONException.
        PostResponse response = mPostApi.comicsGetShareUrl(mComics.getId());

        if (!response.isSuccessful()) {
            throw new RxErr(40, response.getError());
        }

        JSONObject json = new JSONObject(response.getJson());
        json = json.getJSONObject("result");
        String text = json.getString("text");

        return text;
    }

    /**
     * The maximum is the last item index, so seek-bar progress equals the pager item; with 20
     * pages the range is 0..19.
     */
    public void setSeekBarMax() {
        mSeekBar.setMax(getContentCount() - 1);
    }

    /**
     * On the first call, inflates the overlay stub and wires the page label, the bookmark buttons
     * and the seek bar. Each call then flips overlay visibility and mOverlayShown, reports the
     * flag to the listener, and flips the action bar together with its toolbar. When an action bar
     * exists, mOverlayShown is set again from the bar's new state.
     */
    public void toggleOverlay() {
        if (isActivityDead()) {
            return;
        }

        RelativeLayout parent = ((RelativeLayout) mViewPager.getParent());
        View overlay = parent.findViewById(R.id.subTree);
        if (overlay == null) {
            ViewStub stub = parent.findViewById(R.id.stub);
            overlay = stub.inflate();

            mPageNumCurrentTv = overlay.findViewById(R.id.page_num_current);
            // The label needs mPageNumCurrentTv, which exists only after inflation, so it is
            // filled here once and afterwards by updateDisplayPage.
            initCurrentPageNum();

            View bookmarkListBtn = overlay.findViewById(R.id.comics_bookmark_list_btn);
            bookmarkListBtn.setOnClickListener(v -> showBookmarkBottomSheet());

            mComicsBookmarkButton = overlay.findViewById(R.id.comics_bookmark_btn);
            // Adds a bookmark with no comment for the current page when none exists; otherwise it
            // offers Edit and Remove. The refresh at the end runs immediately, before any dialog
            // choice; the edit dialog refreshes again on OK, and removal refreshes through
            // markBookmarkForRemoval.
            mComicsBookmarkButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ComicsBookmark b = getComicsBookmark();
                    if (b == null) {
                        mDb.insertComicsBookmark(
                                mComics.getId(),
                                getCurrentPageForBookmark(),
                        null);
                    } else {
                        new AlertDialog.Builder(requireActivity())
                                .setTitle(R.string.bookmark_dialog_title)
                                .setItems(R.array.bookmark_dialog_choices, (dialog, which) -> {
                                    switch (which) {
                                        case 0: { // Edit
                                            EditText editText = new EditText(requireActivity());
                                            // If the comment is empty, displaying EditText with no text.
                                            String comment = b.getComment() != null ? b.getComment() : "";
                                            editText.setText(comment);
                                            editText.setMinLines(3);
                                            new AlertDialog.Builder(requireActivity())
                                                    .setTitle(R.string.bookmark_dialog_title)
                                                    .setView(editText)
                                                    .setPositiveButton(
                                                        android.R.string.ok,
                                                        (dialog1, id) -> {
                                                            String newComment = editText.getText().toString();
                                                            updateComicsBookmarkComment(b, newComment);
                                                            updateComicsBookmarks();
                                                        }
                                                    )
                                                    .setNegativeButton(
                                                            android.R.string.cancel,
                                                            (dialog1, id) -> {
                                                                // This does nothing, just dismiss the dialog.
                                                            }
                                                    )
                                                    .show();
                                            break;
                                        }
                                        case 1: { // Remove
                                            markBookmarkForRemoval(b);
                                            break;
                                        }
                                    }
                                })
                                .show();
                    }

                    updateComicsBookmarks();
                }

            });

            updateComicsBookmarkButtonState();

            mSeekBar = overlay.findViewById(R.id.seek_bar);
            setSeekBarMax();
            mSeekBar.setProgress(mViewPager.getCurrentItem());
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Dragging moves the pager without animation. Programmatic progress
                        // changes are ignored, which stops setCurrentItem's setProgress from
                        // feeding back.
                        mViewPager.setCurrentItem(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the overlay is hidden and the item is set once more through
                    // setCurrentItem, which also syncs the bar.
                    if (mOverlayShown) {
                        toggleOverlay();
                    }

                    setCurrentItem(seekBar.getProgress(), false);
                }

            });
        }

        if (mOverlayShown) {
            overlay.setVisibility(View.GONE);
            fadeViewOut(overlay);
            mOverlayShown = false;
        } else {
            overlay.setVisibility(View.VISIBLE);
            fadeViewIn(overlay);
            mOverlayShown = true;
        }

        // Called on every toggle, so the activity always sees the overlay state.
        mListener.onOverlayShown(mOverlayShown);

        ActionBar bar = getActionBar();
        if (bar == null) {
            return;
        }

        // hack...
        MarqueeToolbar toolbar = ((ComicsViewerActivity) requireActivity()).getToolbar();

        if (!bar.isShowing()) {
            mOverlayShown = true;
            bar.show();
            fadeViewIn(toolbar);
        } else {
            bar.hide();
            fadeViewOut(toolbar);
            mOverlayShown = false;
        }
    }

    /**
     * Defers deleting a bookmark behind an undo snackbar. Marking the same bookmark again does
     * nothing, and marking a different one first deletes the one already pending. The bookmark
     * leaves the list at once and is deleted when the snackbar closes for any reason except being
     * replaced by the next snackbar.
     */
    final void markBookmarkForRemoval(ComicsBookmark comicsBookmark) {
        if (comicsBookmark.equals(mRemovingComicsBookmark)) {
            return;
        }

        if (mRemovingComicsBookmark != null) {
            // Apply the previous marking immediately.
            removeComicsBookmark();
        }

        mRemovingComicsBookmark = comicsBookmark;
        updateComicsBookmarks();

        Snackbar.make(mView, getString(R.string.removed_comics_bookmark), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.snackbar_action_undo), v -> clearBookmarkRemoval(v))
            .addCallback(new Snackbar.Callback() {

                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    if (event != Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE) {
                        removeComicsBookmark();
                    }

                    super.onDismissed(transientBottomBar, event);
                }

            })
            .show();
    }

    /**
     * Commits the pending deletion, if any, and refreshes in either case.
     */
    private void removeComicsBookmark() {
        if (mRemovingComicsBookmark != null) {
            mDb.deleteComicsBookmark(mRemovingComicsBookmark.getId());
            mRemovingComicsBookmark = null;
        }

        updateComicsBookmarks();
    }

    /**
     * Clearing the pending bookmark makes it reappear in the refreshed list without touching the
     * database.
     */
    private void clearBookmarkRemoval(View v) {
        mRemovingComicsBookmark = null;
        updateComicsBookmarks();
    }

    private void updateComicsBookmarks() {
        // 1. Update the comics bookmark list.
        updateComicsBookmarkList();
        // 2. Update the visual state of the bookmark button.
        updateComicsBookmarkButtonState();
    }

    /**
     * Reloads every bookmark of the comic from the database, hides the one pending removal
     * (matched by equals), and closes the sheet when none remain.
     */
    private void updateComicsBookmarkList() {
        ArrayList<ComicsBookmark> bookmarks = mDb.getComicsBookmarks(mComics.getId());
        bookmarks.remove(mRemovingComicsBookmark);

        mComicsBookmarkList = bookmarks;

        if (mComicsBookmarkAdapter != null) {
            mComicsBookmarkAdapter.notifyDataSetChanged();
        }

        if (mComicsBookmarkList.size() == 0) {
            hideBookmarkBottomSheet();
        }
    }

    /**
     * Does nothing until the overlay has been inflated. The button is selected when a bookmark
     * exists for exactly the current page, which costs a database query on each call, including
     * every scroll frame.
     */
    final void updateComicsBookmarkButtonState() {
        if (mComicsBookmarkButton == null) {
            return;
        }
        // Update selection state to indicate we have a bookmark.
        ComicsBookmark b = getComicsBookmark();
        mComicsBookmarkButton.setSelected(b != null);
    }

    /**
     * Converts the pager item to the page number stored in bookmarks, or -1 before the pager
     * exists. Portrait gives mPageCount - item; for example, 20 pages at item 5 gives 15.
     * Landscape gives mPageCount - 2 × item + getPosition(); for example, item 3 with position 1
     * gives 15, and item 0 with position 1 gives 21, which becomes 20.
     */
    final int getCurrentPageForBookmark() {
        if (mViewPager == null) {
            return -1;
        }

        int position = mViewPager.getCurrentItem();
        int page = mPageCount - position;
        if (isLandscape()) {
            // each item holds two pages; clamp the result to 1..mPageCount
            page = (mPageCount - (position * 2)) + mComics.getPosition();
            page = page >= mPageCount ? mPageCount : page;
            page = page <= 0 ? 1 : page;
        }

        return page;
    }

    final ComicsBookmark getComicsBookmark() {
        return mDb.getComicsBookmark(mComics.getId(), getCurrentPageForBookmark());
    }

    /**
     * Changes the object in place before saving it, so any list holding the same instance shows
     * the new comment at once.
     */
    final void updateComicsBookmarkComment(ComicsBookmark b, String comment) {
        b.setComment(comment);
        mDb.updateComicsBookmark(b);
    }

    /**
     * Bookmark adapter.
     */
    public class ComicsBookmarkAdapter extends RecyclerView.Adapter<ViewHolder> {
        // The fragment under the name its listener classes (PortraitComicsViewerFragment$ComicsBookmarkAdapter$1...) use
        final PortraitComicsViewerFragment this$0 = PortraitComicsViewerFragment.this;

        /**
         * Stable ids come from the bookmark database ids, so rows keep their identity across
         * notifyDataSetChanged.
         */
        public ComicsBookmarkAdapter() {
            setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            // Reads the mComicsBookmarkList field on each call, so a new list assigned by
            // updateComicsBookmarkList is picked up after notifyDataSetChanged.
            return mComicsBookmarkList.size();
        }

        @Override
        public long getItemId(int position) {
            return mComicsBookmarkList.get(position).getId();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ComicsBookmark b = mComicsBookmarkList.get(position);
            holder.bind(b);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rvi_comics_bookmark, parent, false);
            ViewHolder holder = new ViewHolder(v);
            ImageButton moreButton = v.findViewById(R.id.moreButton);
            moreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        // The position is read at click time, because rows can move after binding.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }

                        PopupMenu popup = new PopupMenu(moreButton.getContext(), moreButton);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.comics_bookmark_popup, popup.getMenu());
                        popup.setOnMenuItemClickListener(item -> {
                            int itemId = item.getItemId();
                            if (itemId == R.id.action_edit_bookmark) {
                                EditText editText = new EditText(moreButton.getContext());
                                // A null comment starts the editor empty.
                                String comment = mComicsBookmarkList.get(pos).getComment();
                                comment = comment != null ? comment : "";
                                editText.setText(comment);
                                editText.setMinLines(3);
                                new AlertDialog.Builder(requireActivity())
                                        .setTitle(R.string.bookmark_dialog_title)
                                        .setView(editText)
                                        .setPositiveButton(
                                                android.R.string.ok,
                                                (di, id) -> {
                                                    String updatedComment = editText.getText().toString();
                                                    updateComicsBookmarkComment(mComicsBookmarkList.get(pos), updatedComment);
                                                    updateComicsBookmarks();
                                                }
                                        )
                                        .setNegativeButton(
                                                android.R.string.cancel,
                                                (di, id) -> {
                                                    // This does nothing, just dismiss the dialog.
                                                }
                                        )
                                        .show();
                                return true;
                            } else if (itemId == R.id.action_remove_bookmark) {
                                markBookmarkForRemoval(mComicsBookmarkList.get(pos));
                                return true;
                            }

                            return true;
                        });
                        popup.show();
                    }

            });

            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Row taps navigate only while the sheet is showing, not during its fade-out.
                    if (mBookmarkBottomSheetVisible) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }

                        int page = mComicsBookmarkList.get(pos).getPage();
                        openPageForBookmark(page);
                    }
                }

                // Maps a bookmark page back to a pager item: mPageCount - page in portrait, or
                // (mPageCount - getPosition() - page) / 2 in landscape. For example, 20 pages with
                // page 15 and position 1 give item 5 in portrait and item 2 in landscape. The
                // overlay is hidden after the jump.
                private void openPageForBookmark(int page) {
                    if (mViewPager.getPagingEnabled() && (page >= 1 || page <= mPageCount)) {
                        int position = isLandscape() ? (mPageCount - mComics.getPosition() - page) / 2 : mPageCount - page;
                        setCurrentItem(position, true);

                        if (mOverlayShown) {
                            toggleOverlay();
                        }
                    }
                }

            });

            return holder;
        }
    }

    /**
     * Does nothing when the sheet is already visible, and shows a toast when there are no
     * bookmarks. Otherwise it toggles the overlay, shows the sheet, binds a new adapter, scrolls
     * near the current page and slides the list in; a tap on the sheet background hides it again.
     */
    private void showBookmarkBottomSheet() {
        if (mBookmarkBottomSheetVisible) {
            return;
        }

        // refresh the list since a bookmark marked for removal may have been removed already
        updateComicsBookmarks();
        if (mComicsBookmarkList.size() < 1) {
            showLongToastMessage(getString(R.string.no_comics_bookmark_list));

            return;
        }

        toggleOverlay();

        mBookmarkBottomSheetVisible = true;
        if (mBookmarkBottomSheet == null) {
            mBookmarkBottomSheet = mView.findViewById(R.id.bookmark_selector);
        }

        // The sheet fades in over 500 ms, matching the fade-out in hideBookmarkBottomSheet.
        mBookmarkBottomSheet.animate().alpha(1).setDuration(500);
        mBookmarkBottomSheet.setVisibility(View.VISIBLE);
        mBookmarkBottomSheet.setOnClickListener(v -> hideBookmarkBottomSheet());

        mComicsBookmarkAdapter = new ComicsBookmarkAdapter();

        RecyclerView rv = mBookmarkBottomSheet.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setAdapter(mComicsBookmarkAdapter);

        // snapToPage reads the RecyclerView just given its adapter, so it must run after
        // setAdapter.
        snapToPage();

        animate(mBookmarkBottomSheet.findViewById(R.id.slideInView),
                R.anim.slide_episode_selector_in_up);
    }


    /**
     * Computes the start item, then posts applyPagerAdapter to the pager, so the adapter is
     * attached on the pager's thread even when this is called from a network callback. If onDetach
     * has already cleared the pager or the adapter, it reports a failure and finishes the
     * activity.
     */
    private void setAdapter() {
        updateCurrentItem();
        if (mViewPager != null && mPagerAdapter != null) {
            mViewPager.post(this::applyPagerAdapter);
        } else {
            showDataRetrievalFailureMessage(34);
            if (!isActivityDead()) {
                requireActivity().finish();
            }
        }
    }

    private void applyPagerAdapter() {
        if (isActivityDead()) {
            return;
        }
        // mCurrentItem is already set, because setAdapter ran updateCurrentItem before posting
        // this.
        mViewPager.setAdapter(mPagerAdapter);

        Bundle arguments = requireArguments();
        int startType = arguments.getInt("page_start_type");
        switch (startType) {
            case TYPE_LAST_VIEWED:
                setCurrentItem(mCurrentItem, false);
                break;
            case TYPE_PREV:
                setCurrentItem(0, false);
                break;
            default:
                // getCount() is one past the last item; ViewPager clamps it to the last item.
                setCurrentItem(mPagerAdapter.getCount(), false);
        }
    }

    /**
     * Keeps the seek bar in step with programmatic moves; the bar's listener ignores these changes
     * because they are not from the user.
     */
    private void setCurrentItem(int currentItem, boolean smoothScroll) {
        mViewPager.setCurrentItem(currentItem, smoothScroll);

        if (mSeekBar != null) {
            mSeekBar.setProgress(currentItem);
        }
    }

    /**
     * Runs on every lifted finger, so it has to accept a timer that was never started.
     */
    private void cancelFastPagingTimer() {
        mFastPaging = false;

        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * Callable from network and Rx threads. It returns early when the fragment is not added, and
     * otherwise posts the hide to the UI thread.
     */
    public final void hideActivityCircle() {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(this::hideActivityCircleView);
    }

    private void hideActivityCircleView() {
        mActivityCircle.setVisibility(View.GONE);
    }



    /**
     * Works out mCurrentItem from saved page preferences. In landscape it converts the saved
     * portrait page with toLandscapePage and adds one in some left-to-right cases. In portrait it
     * uses the saved landscape page with direction- and parity-dependent offsets when the last
     * resume was in landscape, and the saved actual portrait page otherwise. The result is
     * getContentCount() - position; for example, 20 pages with saved page 15 give item 5.
     */
    private void updateCurrentItem() {
        long comicsId = mComics.getId();
        Timber.e("mReadToRight=" + mReadToRight);
        Timber.e("mLeftStart=" + mLeftStart);
        Timber.e("numPages=" + mComics.getNumPages());

        int position = 0;
        if (isLandscape()) {
            Timber.e("aaaaa");
            // Example: left to right with a left start, 21 pages and saved page 7, toLandscapePage
            // gives 3, and since 7 is odd the else branch below adds one, giving 4.
            int portraitPage = mPrefs.getInt(SPK_PAGE_PORT_PREFIX + comicsId, 0);
            position = toLandscapePage(portraitPage);

            boolean readToRight = mReadToRight;
            boolean leftStart = mLeftStart;
            if (readToRight) { // L->R
                if (leftStart) {
                    if (((mComics.getNumPages() % 2 != 0) && (portraitPage % 2 == 0))) { // 偶数奇数
                        Timber.e("==============>1a: " + portraitPage);
                    } else {
                        Timber.e("==============>1b: " + portraitPage);
                        position = position + 1;
                    }
                } else {
                    Timber.e("==============>2");
                    if ((mComics.getNumPages() % 2 != 0) && (portraitPage % 2 == 0)) {
                        Timber.e("==============>2a: " + portraitPage);
                        position = position + 1;
                    } else {
                        if (portraitPage % 2 != 0) {
                            Timber.e("***************************************************************==============>2bb: " + portraitPage);
                        } else {
                            Timber.e("***************************************************************==============>2ba: " + portraitPage);
                            position = position + 1;
                        }
                    }
                }
            } else { // R->L
                if (leftStart) {
                    Timber.e("==============>3");
                } else {
                    Timber.e("==============>4");
                }
            }
        } else {
            Timber.e("bbbbb");
            boolean landscape = mPrefs.getBoolean(SPK_IS_LANDSCAPE, false);
            if (landscape) {
                // Example of the offsets below: right to left with an even page count and no left
                // start, a saved 1 becomes 2 and a saved 5 becomes 7.
                position = mPrefs.getInt(SPK_PAGE_LAND_PREFIX + comicsId, 0);
                if (mReadToRight) {
                    Timber.e("11111");
                    if (mComics.getNumPages() % 2 == 0) {
                        if (mLeftStart) {
                            Timber.e("22222: page=" + position);
                        } else {
                            Timber.e("33333: page=" + position);
                            position = position + 2;
                        }
                    } else {
                        if (mLeftStart) {
                            Timber.e("44444: page=" + position);
                        } else {
                            Timber.e("55555: page=" + position);
                            if (position != 1) {
                                position = position + 2;
                            }
                        }
                    }
                } else {
                    if (mComics.getNumPages() % 2 == 0) {
                        if (mLeftStart) {
                            Timber.e("77777: page=" + position);
                            position = position + (position == 1 ? 0 : 1);
                        } else {
                            Timber.e("66666: page=" + position);
                            position = position + (position == 1 ? 1 : 2);
                        }
                    } else {
                        if (mLeftStart) {
                            Timber.e("88888: page=" + position);
                        } else {
                            Timber.e("99999: page=" + position);
                            position = position + (position == 1 ? 1 : 3);
                        }
                    }
                }
            } else {
                Timber.e("ccccc");
                position = mPrefs.getInt(SPK_PAGE_PORT_ACTUAL_PREFIX + comicsId, 0);
            }
        }

        boolean isSample = mComics.isSample();
        int page = isSample ?
                mDb.getComicsSampleLastPage(comicsId) : mDb.getComicsLastPage(comicsId);

        // A database last page of -1 means nothing is recorded for this comic or sample, so the
        // saved preferences are ignored and reading starts at the first page in reading order.
        if (page == -1) { // for newly downloaded
            if (mReadToRight) {
                mCurrentItem = 0;
            } else {
                mCurrentItem = getContentCount() - 1;
            }
            return;
        }

        // Mirrors updateDisplayPage's portrait formula: a page saved as mPageCount - item maps
        // back to the same item.
        mCurrentItem = getContentCount() - position;
    }

    /**
     * Halves a portrait page number into a spread index: page / 2 with a left start left to right,
     * page / 2 + 1 with a left start right to left, and otherwise page / 2 for even pages and
     * (page + 1) / 2 for odd ones. For example, page 7 gives 3, 4 and 4 respectively.
     */
    private int toLandscapePage(int position) {
        if (mLeftStart) {
            if (mReadToRight) {
                Timber.e("aaaaa");
                position = position / 2;
            } else {
                Timber.e("bbbbb");
                position = (position / 2) + 1;
            }
        } else {
            if (position % 2 == 0) {
                Timber.e("eeeee");
                position = position / 2;
            } else {
                if (mReadToRight) {
                    Timber.e("fffff");
                } else {
                    Timber.e("ggggg");
                }
                position = ((position + 1) / 2);
            }
        }
        return position;
    }

    /**
     * Returns false when nothing was showing and true when it started hiding the sheet. The
     * visible flag drops at once, the overlay is toggled back, and the sheet slides out and fades
     * for 500 ms before hideBookmarkSheetView removes it from layout.
     */
    public boolean hideBookmarkBottomSheet() {
        if (!mBookmarkBottomSheetVisible) {
            return false;
        }

        mBookmarkBottomSheetVisible = false;

        toggleOverlay();

        slideViewOut(mBookmarkBottomSheet.findViewById(R.id.slideInView),
                R.anim.slide_episode_selector_out_down);
        mBookmarkBottomSheet.animate().alpha(0).setDuration(500);
        // The delay equals the fade duration, so the view becomes GONE only after it has faded.
        mBookmarkBottomSheet.postDelayed(
                this::hideBookmarkSheetView, 500);

        return true;
    }

    private void hideBookmarkSheetView() {
        if (isActivityDead()) {
            return;
        }
        mBookmarkBottomSheet.setVisibility(View.GONE);
    }

    /**
     * Scrolls the bookmark list near the current page and assumes the list is in ascending page
     * order. Page 1 leaves the list where it is, and a page past the last bookmark snaps to the
     * last row. Otherwise the first bookmark at or after the page is found, snapping to it on an
     * exact match and to the row before it otherwise. For example, bookmarks on pages 3, 8 and 12
     * with page 10 snap to row 1.
     */
    private void snapToPage() {
        int count = mComicsBookmarkList.size();
        if (count == 0) {
            return;
        }

        int page = getCurrentPageForBookmark();
        if (page == 1) {
            return;
        }

        CenteringRecyclerView rv = mBookmarkBottomSheet.findViewById(R.id.recyclerView);
        if (page > mComicsBookmarkList.get(count - 1).getPage()) {
            rv.snap(count -1, 1);
        } else {
            for (int i = 0; i < count; i++) {
                ComicsBookmark b = mComicsBookmarkList.get(i);
                if (b.getPage() >= page) {
                    if (b.getPage() == page) {
                        rv.snap(i, 0);
                    } else {
                        rv.snap((i - 1), 0);
                    }

                    break;
                }
            }
        }
    }

    /**
     * Turns a pager item into a page number, updates the overlay label and saves the page under
     * all three page keys. Portrait gives mPageCount - item, or 1 at item mPageCount; for example,
     * 20 pages at item 5 give 15. Landscape gives mPageCount - 2 × (item + 1), plus 2 when
     * getPosition() is 0, and at least 1; for example, item 3 with position 0 gives 14.
     */
    public final void updateDisplayPage(int position) {
        int page;

        if (isLandscape()) {
            Timber.e("---------------------------------------->1");
            // For landscape, each ViewPager item has two pages
            // in order for them to be in correct pagination
            // once portrait mode gets back.
            page = position + 1;
            page = page > mPageCount ? page / 2 : page;
            page = mPageCount - (page * 2);
            if (mComics.getPosition() == 0) {
                Timber.e("---------------------------------------->2");
                page += 2;
            }
            page = page <= 0 ? 1 : page;
        } else {
            Timber.e("---------------------------------------->3");
            page = (position != mPageCount) ? (mPageCount - position) : 1;
        }

        if (mPageNumCurrentTv != null) {
            // When the computed page exceeds the page count, the label's parent is hidden instead
            // of showing a number.
            if (mPageCount < page) {
                ((View) mPageNumCurrentTv.getParent()).setVisibility(View.GONE);
            } else {
                int num = page;
                // Left to right, the label counts from the other end: stored page 15 of 20 shows
                // as "06/20", matching item 5.
                if (mReadToRight) {
                    Timber.e("---------------------------------------->4");
                    num = mPageCount - page + 1;
                } else {
                    Timber.e("---------------------------------------->5");
                }
                mPageNumCurrentTv.setText(StringUtil.zfill(num, 2) + "/" + mPageCount);
            }
        }

        long comicsId = mComics.getId();
        SharedPreferences.Editor editor = mPrefs.edit();
        // The same value goes into the actual and plain portrait keys. The landscape key gets it
        // unchanged in landscape and converted by toLandscapePage in portrait; for example, page
        // 15 is stored as 8 without a left start.
        editor.putInt(SPK_PAGE_PORT_ACTUAL_PREFIX + comicsId, page);
        editor.putInt(SPK_PAGE_PORT_PREFIX + comicsId, page);
        if (isLandscape()) {
            editor.putInt(SPK_PAGE_LAND_PREFIX + comicsId, page);
        } else {
            editor.putInt(SPK_PAGE_LAND_PREFIX + comicsId, toLandscapePage(page));
        }

        editor.apply();
    }

    /**
     * Implemented by the host activity, as checked in onAttach. onOverlayShown follows every
     * overlay toggle and each resume, and onPageSelected receives the raw pager item of every
     * selection.
     */
    public interface OnPagerUpdateListener {
        void onOverlayShown(boolean shown);
        void onPageSelected(int position);
    }

}
