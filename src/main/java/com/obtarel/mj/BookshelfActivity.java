/*
 * Drives the bookshelf screen. On the first resume, a background fetch pulls the server's
 * purchased list, stores it in transactions of ten volumes each, and then reloads the lists from
 * the database; later resumes only reload. Every background job is added to one
 * CompositeSubscription, which onDestroy unsubscribes. Sorting, searching and the view type all
 * work on four shared lists (all volumes, favourites and their two search results), which the two
 * ComicsAdapter shelves read through items(). Selections live in two sets, one for volumes and one
 * for series, and mViewType picks between them. Preferences keep the view type, sort order and
 * tab, and a sanity check runs on every resume.
 */
package com.obtarel.mj;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.databinding.DialogBookshelfSearchBinding;
import com.obtarel.mj.databinding.RviBookshelfComicItemBinding;
import com.obtarel.mj.databinding.RviBookshelfNewItemBinding;
import com.obtarel.mj.databinding.RviBookshelfSeriesItemBinding;
import com.obtarel.mj.databinding.ViewBookshelfTabContentBinding;
import com.obtarel.mj.databinding.ViewBookshelfTabContentFavoritesBinding;
import com.obtarel.mj.model.Comics;
import com.obtarel.mj.net.PostResponse;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.RxErr;
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment;
import com.obtarel.mj2.sanity.SanityCheckNavigationKt;
import com.obtarel.mj2.sanity.SanityCheckType;
import com.obtarel.mj2.sanity.TimeCheatDialogFragment;
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The bookshelf: the purchased comics, all of them or the favourites, one tile a volume or one a
 * series. Opening it syncs the shelf with the server (get_bookshelf) once, with a progress dialog
 * while the volumes are stored; the volumes bought since the last sync show in a strip above the
 * tabs. A long press selects tiles for the action mode (favourite, delete, info).
 * <p>
 * The listeners are the synthetic lambda classes BookshelfActivity$$ExternalSyntheticLambda*,
 * which call the static $r8$lambda$ bridges below; the anonymous classes are BookshelfActivity$1
 * (message receiver), $2 (tabs), $3 (back), $5 (store progress), $6 (action mode) and $7 (lists).
 */
@AndroidEntryPoint
public class BookshelfActivity extends Hilt_BookshelfActivity {
    /**
     * Number of fetched volumes stored per transaction; 23 volumes are stored as batches of 10, 10
     * and 3.
     */
    private static final int BATCH_SIZE = 10;

    @Inject
    MjUtil mjUtil;

    @Inject
    BookshelfViewModel bookshelfViewModel;

    @Inject
    ReproLogger reproLogger;

    /**
     * Set true when a sync ends with nothing to store; while it is false, every onResume starts a
     * new fetch instead of a plain reload.
     */
    boolean mLoaded;
    /**
     * Non-null while the selection action mode runs; taps, checkbox visibility and setViewType all
     * test it.
     */
    ActionMode mActionMode;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    TabPagerAdapter mTabPagerAdapter;
    AppBarLayout mAppBarLayout;
    RecyclerView mNewComicsView;
    NewComicsAdapter mNewComicsAdapter;
    View mEmptyView;
    /**
     * Size of the last fetched shelf, as handed to the batch step.
     */
    int mComicsCount;
    /**
     * Null until the first load; sort skips null lists, and items() shows an empty shelf for them.
     */
    ArrayList<Comics> mComicsList;
    ArrayList<Comics> mFavoritesList;
    /**
     * These stay null while no query is set, and search rebuilds both whenever a query exists.
     */
    ArrayList<Comics> mComicsSearchResultList;
    ArrayList<Comics> mFavoritesSearchResultList;
    /**
     * Selections are kept apart for the two tile kinds; onBindViewHolder and the click handlers
     * pick the set from mViewType.
     */
    final Set<Comics> mSelectedComicsSet = new HashSet<>();
    final Set<Comics> mSelectedSeriesSet = new HashSet<>();
    /** 0: one tile a volume, 1: one tile a series. */
    int mViewType;
    /** Index into R.array.bookshelf_sort_by. */
    int mSortBy;
    /**
     * Null means no search; a non-null value switches both adapters to the result lists.
     */
    String mQuery;
    /** Index into R.array.bookshelf_search_by. */
    int mSearchBy;
    ComicsAdapter mComicAdapter;
    ComicsAdapter mFavoritesAdapter;

    private View mTopBackground;
    private RecyclerView mComicsView;
    private RecyclerView mFavoritesView;
    private TextView mEmptyFavoritesView;
    private AlertDialog mSearchDialog;
    private AutoCompleteTextView mSearchView;
    private ArrayAdapter<String> mSuggestionAdapter;
    /**
     * The last fetch's volumes as JSON; the batches are sublist views of this list.
     */
    private List<JSONObject> mFetchedComics = new ArrayList<>();
    /**
     * Once true, no further inserted row is recorded as the start of the new purchases during this
     * sync.
     */
    private boolean mNewPurchaseMarked;
    /**
     * Keeps the expired-volumes prompt to one per activity instance.
     */
    private boolean mExpiredComicsAsked;
    /**
     * -1 means there is no shortcut to open; it is reset to -1 once used.
     */
    private long mShortcutComicId = -1;
    private final ActionMode.Callback mActionModeCallback = new BookshelfActivity$6(this);
    private final BookshelfActivity$1 mMessageReceiver = new BookshelfActivity$1(this);
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Reloads the lists only when the series screen returns RESULT_REFRESH_REQUIRED.
     */
    private final ActivityResultLauncher<Intent> mSeriesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onSeriesResult);

    /**
     * Whatever the reader returns, only the fact that it closed is logged.
     */
    private final ActivityResultLauncher<Intent> mViewerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> reproLogger.trackViewerClose());

    // ---- bridges of the synthetic lambda classes ----

    public static void $r8$lambda$ua43tqY1u5xKCXg2jdl0cFyynDY(BookshelfActivity activity, String[] labels, DialogInterface dialog, int which) {
        // The chosen index is saved and the lists are re-sorted; labels supplies the toolbar
        // subtitle for that index.
        activity.setSortBy(which, labels);
        dialog.dismiss();
    }

    public static void $r8$lambda$3VWebksO_MmvDqYQ3CLyD7lD4xU(BookshelfActivity activity, ArrayList<Comics> expired, DialogInterface dialog, int which) {
        // Runs from the expired-volumes dialog's delete button, with the same list whose size the
        // message showed.
        activity.deleteComics(expired);
    }

    public static void $r8$lambda$9g_UGX3DftZ7FgKQM9TD6uUSJR8(BookshelfActivity activity, DialogInterface dialog, int which) {
        // A blank field, for example three spaces trimmed to "", becomes a null query, which
        // clears the search and shows the full shelves again.
        String query = activity.mSearchView.getText().toString().trim();
        activity.mQuery = query.isEmpty() ? null : query;
        activity.search(activity.mSearchBy);
    }

    public static void $r8$lambda$6C4mBtH8Sqe_YfadBcxz8lgXxU8(BookshelfActivity activity, DialogInterface dialog, int which) {
        // setViewType ignores the current choice, so picking the same type again only closes the
        // dialog.
        activity.setViewType(which);
        dialog.dismiss();
    }

    public static void $r8$lambda$YyhrZL37_erWmWBviu_e_mNCT50(BookshelfActivity activity, DialogInterface dialog, int which) {
        // Suggestions are either titles or authors depending on mSearchBy, so they are rebuilt on
        // every switch, before the search button is pressed.
        activity.mSearchBy = which;
        activity.loadSuggestions();
    }

    public static void $r8$lambda$GvoykTVIH9D1O67icDh6D6A_0ng(BookshelfActivity activity, long unreadableDateMs, Comics comics, DialogInterface dialog, int which) {
        // The OK button receives the period end in milliseconds. Before that time the volume opens
        // without a second availability check; after it, the dialog only closes.
        if (unreadableDateMs > System.currentTimeMillis()) {
            activity.openComic(comics, false);
        }
    }

    public static Unit $r8$lambda$K9m9LZqNgjjp7QNdpbFu5zn_y5U(BookshelfActivity activity) {
        // Unit is returned because the dialog result listener expects a Kotlin function result.
        SanityCheckNavigationKt.navigateToPlayStoreAndCloseApp(activity);
        return Unit.INSTANCE;
    }

    public static Unit $r8$lambda$co1VZY9UM__KYkT_L1vLe1e2o1Y(BookshelfActivity activity) {
        SanityCheckNavigationKt.closeApp(activity);
        return Unit.INSTANCE;
    }

    public static Unit $r8$lambda$6JQ9kDCjIRdM_cVTLCOZtUTtPvw(BookshelfActivity activity, Boolean showDetails) {
        // true leads to the maintenance details before the app closes; false closes the app
        // directly.
        if (showDetails) {
            SanityCheckNavigationKt.navigateToMaintenanceDetailsAndCloseApp(activity);
        } else {
            SanityCheckNavigationKt.closeApp(activity);
        }
        return Unit.INSTANCE;
    }

    public static void $r8$lambda$T2m3cepNXbsBLNttJ0lV0YFAilE(BookshelfActivity activity, View view) {
        // The up arrow goes through the back dispatcher, so it runs the same callbacks as a system
        // back press, including the one added in onCreate.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /** A tap on the toolbar scrolls the shelves back to their first tiles. */
    public static void $r8$lambda$R90_GZ_jaBhdNao85N5RUUEQhB8(BookshelfActivity activity, View view) {
        // Posting runs the task on a later pass of the main loop, after the tap has been handled.
        activity.mViewPager.post(new BookshelfActivity$$ExternalSyntheticLambda4(activity, 3));
    }

    /** A suggestion of the search field searches for it at once. */
    public static void $r8$lambda$Xq_xv4e_Y8nUTdHNsbLCzYEBdvw(BookshelfActivity activity, String suggestion, View view) {
        // The suggestion becomes the query before search runs, and the dialog is dismissed only if
        // one exists.
        activity.mQuery = suggestion;
        activity.search(activity.mSearchBy);
        if (activity.mSearchDialog != null) {
            activity.mSearchDialog.dismiss();
        }
    }

    public static void $r8$lambda$43PsI48Im5iSAPmHFnXL9bTjUko(BookshelfActivity activity) {
        // The saved tab index defaults to 0; for an index with no tab, getTabAt returns null and
        // the current selection stays.
        TabLayout.Tab tab = activity.mTabLayout.getTabAt(activity.mPrefs.getInt("bookshelf_tab_position", 0));
        if (tab != null) {
            tab.select();
        }
    }

    /** Opens the comic of a pinned shortcut ("shortcut_comic_id"). */
    public static void $r8$lambda$TJEHSKtOV7rt6JK1BSSYjZvgFak(BookshelfActivity activity) {
        // The id is cleared before opening, so the shortcut opens its volume at most once; an id
        // with no stored volume does nothing.
        Comics comics = activity.mDb.getComicsById(activity.mShortcutComicId);
        activity.mShortcutComicId = -1;
        if (comics != null) {
            activity.openComic(comics, true);
        }
    }

    public static void $r8$lambda$_rRCuofwM1OsGFvis8eEocdrI0Y(BookshelfActivity activity) {
        // Focus comes first because the keyboard is shown for the focused field; showSearchDialog
        // posts this so the dialog is attached by then.
        activity.mSearchView.requestFocus();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.showSoftInput(activity.mSearchView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void $r8$lambda$J_snz9Ug0LM8Aq_z4wGfvbzUQLI(BookshelfActivity activity) {
        // Both shelves are reset, including the hidden tab's, so switching tabs after a re-sort
        // also starts at the top.
        activity.mComicsView.scrollToPosition(0);
        activity.mFavoritesView.scrollToPosition(0);
    }

    public static void $r8$lambda$L04TQZx8xKDmm3qHEq7FVYHyK0o(BookshelfActivity activity) {
        // An animated expansion brings a collapsed app bar back into view.
        activity.mAppBarLayout.setExpanded(true, true);
    }

    /** The visible purchased comics, as the lists show them. */
    public static ArrayList<Comics> $r8$lambda$wbqmDmupmqWHqwACkgOr46TZtiM(BookshelfActivity activity) {
        // Runs on the io scheduler through populateAdapters.
        return activity.mDb.getPurchasedComicsList(false);
    }

    public static Integer $r8$lambda$OYoudtG0AKc3z3ohamK04ZLl8Pc(BookshelfActivity activity) {
        try {
            // Checked exceptions, such as JSON parsing errors, are rethrown unchecked so that the
            // Single's error path, onFetchFailed, receives them.
            return activity.fetchBookshelf();
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }

    /** The visible comics whose reading period has ended. */
    public static ArrayList<Comics> $r8$lambda$rillSsuOmysvADVm2ybVA88EB1M(BookshelfActivity activity) {
        ArrayList<Comics> expired = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Comics comics : activity.mDb.getPurchasedComicsList(false)) {
            // The period end is stored in seconds, and 0 means there is none. For example, 5
            // becomes 5000 ms, which lies before now, so that volume counts as expired.
            if (comics.getUnreadableDate() != 0 && comics.getUnreadableDate() * 1000 < now) {
                expired.add(comics);
            }
        }
        return expired;
    }

    /** Suggestions for the search field: the series titles or the authors on the shelf. */
    public static ArrayList<String> $r8$lambda$euu5zFWFJTKQwa7cq51a1eGrE4M(BookshelfActivity activity) {
        // A LinkedHashSet keeps first-seen order and drops repeats, so ten volumes of one series
        // give a single title suggestion.
        Set<String> suggestions = new LinkedHashSet<>();
        for (Comics comics : activity.mDb.getPurchasedComicsList(false)) {
            suggestions.add(activity.searchField(comics, activity.mSearchBy));
        }
        return new ArrayList<>(suggestions);
    }

    public static List<Comics> $r8$lambda$euv7VCdhzLt1hAFJvxf0sO4q2_4(BookshelfActivity activity, List<JSONObject> batch) {
        // Runs once per batch on the io scheduler.
        return activity.storeComics(batch);
    }

    public static WindowInsetsCompat $r8$lambda$jdLFJTpagfp02VqsD0hShB_Bw3E(BookshelfActivity activity, View view, WindowInsetsCompat insets) {
        // Both the system bars and a display cutout are taken, so a cutout on a side edge also
        // pads the content.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.LayoutParams params = activity.mTopBackground.getLayoutParams();
        // The top inset is not applied as padding; instead the top background view takes the bar's
        // height, so a 24 px top inset gives it a height of 24.
        params.height = bars.top;
        activity.mTopBackground.setLayoutParams(params);
        view.setPadding(bars.left, 0, bars.right, bars.bottom);
        // Consumed insets are not passed on to the children.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * The server's shelf is fetched: its volumes are stored in batches, with the progress dialog of
     * BookshelfActivity$5, or, with nothing to store, the lists are filled at once.
     */
    @SuppressWarnings("unchecked")
    public static void $r8$lambda$mb2oNVJ4jZnxJGaLy0r3AoBMODI(BookshelfActivity activity, Integer count) {
        // count is the size of mFetchedComics as fetchBookshelf returned it.
        activity.mComicsCount = count;
        // Nothing to store, which includes the signed-out case: the shelf counts as loaded and the
        // lists come straight from the database.
        if (count == 0) {
            activity.mLoaded = true;
            activity.hideActivityCircle();
            activity.populateAdapters();
            return;
        }
        List<List<JSONObject>> batches = new ArrayList<>();
        // Each batch is the sublist [i, min(count, i + 10)); with count 23 these are [0,10),
        // [10,20) and [20,23).
        for (int i = 0; i < count; i += BATCH_SIZE) {
            batches.add(activity.mFetchedComics.subList(i, Math.min(count, i + BATCH_SIZE)));
        }
        // Batches are stored one after another on the io scheduler, and each stored batch reaches
        // BookshelfActivity$5 on the main thread.
        activity.mSubscriptions.add(Observable.from(batches)
                .map(new BookshelfActivity$$ExternalSyntheticLambda6(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookshelfActivity$5(activity)));
    }

    // ---- lifecycle ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookshelf);

        mTopBackground = findViewById(R.id.top_background);
        mAppBarLayout = findViewById(R.id.appbar);
        mNewComicsView = findViewById(R.id.new_comics);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mEmptyView = findViewById(R.id.empty);

        // The toolbar's navigation button and a tap on the toolbar body get separate listeners.
        MarqueeToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new BookshelfActivity$$ExternalSyntheticLambda23(this, 0));
        toolbar.setOnClickListener(new BookshelfActivity$$ExternalSyntheticLambda23(this, 1));
        // Insets are handled on the root view, so the top background and the content padding
        // follow the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), new BookshelfActivity$$ExternalSyntheticLambda6(this));

        // The saved view type and sort order are restored before any adapter reads them.
        mViewType = mPrefs.getInt("bookshelf_view_type", 0);
        mSortBy = mPrefs.getInt("bookshelf_sort_by", 0);
        // Present when the screen is started from a pinned shortcut; -1 otherwise.
        mShortcutComicId = getIntent().getLongExtra("shortcut_comic_id", -1);

        // One adapter per tab; the boolean selects the favourites lists in items().
        mComicAdapter = new ComicsAdapter(false);
        mFavoritesAdapter = new ComicsAdapter(true);
        // Both tab pages are inflated with the pager as parent but not attached; TabPagerAdapter
        // adds them when the pager asks.
        ViewBookshelfTabContentBinding comicsPage = ViewBookshelfTabContentBinding.inflate(getLayoutInflater(), mViewPager, false);
        ViewBookshelfTabContentFavoritesBinding favoritesPage = ViewBookshelfTabContentFavoritesBinding.inflate(getLayoutInflater(), mViewPager, false);
        mComicsView = comicsPage.recyclerView;
        mFavoritesView = favoritesPage.recyclerView;
        mEmptyFavoritesView = favoritesPage.empty;
        mEmptyFavoritesView.setText(R.string.bookshelf_favorites_empty);
        // Both grids use the same column count, read from resources so it can differ by screen
        // configuration.
        int spanCount = getResources().getInteger(R.integer.bookshelf_col_count);
        mComicsView.setLayoutManager(new GridLayoutManager(this, spanCount));
        mComicsView.setAdapter(mComicAdapter);
        mFavoritesView.setLayoutManager(new GridLayoutManager(this, spanCount));
        mFavoritesView.setAdapter(mFavoritesAdapter);

        mTabPagerAdapter = new TabPagerAdapter(comicsPage.getRoot(), favoritesPage.getRoot());
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.bookshelf_tab_comics));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.bookshelf_tab_favorites));
        // Swiping the pager moves the tab indicator; the other direction is wired by the tab
        // listener below.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new BookshelfActivity$2(this));
        // Posted so it runs after onCreate has finished setting up the views.
        mViewPager.post(new BookshelfActivity$$ExternalSyntheticLambda4(this, 0));

        getOnBackPressedDispatcher().addCallback(this, new BookshelfActivity$3(this));
        // The receiver is unregistered in onDestroy, so it lives exactly as long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MESSAGE_RECEIVED"));

        // Each check result maps to one blocking dialog, and the three result listeners below
        // decide what that dialog's buttons do.
        bookshelfViewModel.getSanityCheckEvent().observe(this, this::onSanityChecked);
        ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener(getSupportFragmentManager(), this,
                new BookshelfActivity$$ExternalSyntheticLambda19(this, 0));
        TimeCheatDialogFragment.Companion.setTimeCheatDialogResultListener(getSupportFragmentManager(), this,
                new BookshelfActivity$$ExternalSyntheticLambda19(this, 1));
        UnderMaintenanceDialogFragment.Companion.setUnderMaintenanceDialogResultListener(getSupportFragmentManager(), this,
                new BookshelfActivity$$ExternalSyntheticLambda21(this, 0));

        // Opening is posted so it runs after onCreate has finished building the screen.
        if (mShortcutComicId != -1) {
            mViewPager.post(new BookshelfActivity$$ExternalSyntheticLambda4(this, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sanity check runs on every return to the screen, not only on the first start.
        bookshelfViewModel.checkForSanity();
        // The reader's end page asks for the recently read order when it opens another volume.
        if (mPrefs.getBoolean("force_bookshelf_sort_by_recent", false)) {
            // 1 is the recently read order in sort(). The flag is removed so it applies only once,
            // and the new order is saved as the user's choice.
            mSortBy = 1;
            mPrefs.edit().putInt("bookshelf_sort_by", mSortBy).remove("force_bookshelf_sort_by_recent").apply();
        }
        // The first resume syncs with the server; later ones only reload from the database, and
        // pass false so unchanged lists are not redrawn.
        if (!mLoaded) {
            loadBookshelf();
        } else {
            populateAdapters(false);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Unsubscribing stops every pending job, so no callback touches the views after
        // destruction.
        if (!mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bookshelf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            showSearchDialog();
            return true;
        } else if (id == R.id.action_sort) {
            // The current order is pre-checked, and the labels are passed on so setSortBy can show
            // the chosen one as the subtitle.
            String[] labels = getResources().getStringArray(R.array.bookshelf_sort_by);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.bookshelf_sort)
                    .setSingleChoiceItems(labels, mSortBy, new BookshelfActivity$$ExternalSyntheticLambda0(0, this, labels))
                    .show();
            return true;
        } else if (id == R.id.action_view_type) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.bookshelf_view_type)
                    .setSingleChoiceItems(R.array.bookshelf_view_type, mViewType, new BookshelfActivity$$ExternalSyntheticLambda12(this, 1))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSanityChecked(SanityCheckType type) {
        // Any other result shows nothing.
        switch (type) {
            case UnderMaintenance:
                SanityCheckNavigationKt.showUnderMaintenanceDialog(this);
                break;
            case TimeCheatDetected:
                SanityCheckNavigationKt.showTimeCheatDialog(this);
                break;
            case ForceUpdateRequired:
                SanityCheckNavigationKt.showForceUpdateDialog(this);
                break;
            default:
                break;
        }
    }

    private void onSeriesResult(ActivityResult result) {
        // Any other result code leaves the lists as they are.
        if (result.getResultCode() == BookshelfComicsActivity.RESULT_REFRESH_REQUIRED) {
            populateAdapters();
        }
    }

    // ---- loading ----

    /** Syncs the shelf with the server, then fills the lists from the database. */
    private void loadBookshelf() {
        // The progress circle stays until the fetch ends, whether with data, with nothing or with
        // an error.
        showActivityCircle();
        BookshelfActivity$$ExternalSyntheticLambda6 onFetched = new BookshelfActivity$$ExternalSyntheticLambda6(this);
        Callable<Integer> fetch = new BookshelfActivity$$ExternalSyntheticLambda5(this, 1);
        // The fetch runs on the io scheduler, and its count or error is delivered on the main
        // thread.
        mSubscriptions.add(Single.fromCallable(fetch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFetched::call_2, this::onFetchFailed));
    }

    private void onFetchFailed(Throwable error) {
        // The callback can arrive after the activity has finished; then no view is touched.
        if (isActivityDead()) {
            return;
        }
        hideActivityCircle();
        showDataRetrievalFailureMessage(138);
        // The stored shelf is still shown although the sync failed; mLoaded is not set here, so
        // the next onResume fetches again.
        populateAdapters();
    }

    /**
     * The signed-in user's purchased volumes; 0 when nobody is signed in, as then only the volumes
     * already stored are shown.
     */
    private Integer fetchBookshelf() throws Exception {
        // Without a token no request is made; returning 0 sends the result down the
        // nothing-to-store path.
        if (getMjToken() == null) {
            return 0;
        }
        PostResponse response = mPostApi.getBookshelf();
        if (!response.isSuccessful()) {
            // A failed response becomes an RxErr carrying the same code that the failure message
            // uses.
            throw new RxErr(138, response.getError());
        }
        // The response's result array is copied into a plain list so it can be cut into batches.
        JSONArray result = new JSONObject(response.getJson()).getJSONArray("result");
        List<JSONObject> fetched = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            fetched.add(result.getJSONObject(i));
        }
        // On a shelf that held nothing yet, no volume counts as newly bought.
        mNewPurchaseMarked = mDb.getPurchasedComicsList(true).isEmpty();
        // Assigned only after parsing has succeeded, so a failed fetch leaves the previous list in
        // place.
        mFetchedComics = fetched;
        return fetched.size();
    }

    /**
     * Stores one batch of the server's shelf. A volume not stored yet is new: the row before the
     * first one of a sync is kept, and the strip of new purchases shows the volumes after it.
     */
    private List<Comics> storeComics(List<JSONObject> batch) {
        List<Comics> stored = new ArrayList<>(batch.size());
        try {
            // One transaction per batch; if anything throws, setTransactionSuccessful is skipped
            // and the finally block still ends the transaction.
            mDb.beginTransaction();
            for (JSONObject jo : batch) {
                Comics comics = mJsonUtil.toComics(jo);
                // Every fetched volume is marked purchased before it is written.
                comics.setPurchased(true);
                // If the update changes no row, the volume is not stored yet, so it is inserted.
                if (mDb.updateComics(comics) == 0) {
                    long rowId = mDb.insertComics(comics);
                    // Only the first successful insert of a sync counts: if its row id is 57, then
                    // 56 is saved, and the rows after 56 are the new purchases.
                    if (!mNewPurchaseMarked && rowId != -1) {
                        mPrefs.edit().putLong("most_recently_purchased_comics_row_id", rowId - 1).apply();
                        mNewPurchaseMarked = true;
                    }
                }
                stored.add(comics);
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        return stored;
    }

    void populateAdapters() {
        populateAdapters(true);
    }

    /** Reloads the lists from the database; without force only changed lists are redrawn. */
    @SuppressWarnings("unchecked")
    void populateAdapters(boolean force) {
        // The database read runs on the io scheduler; BookshelfActivity$7 receives the list on the
        // main thread, together with force.
        Callable<ArrayList<Comics>> load = new BookshelfActivity$$ExternalSyntheticLambda5(this, 0);
        mSubscriptions.add(Observable.fromCallable(load)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookshelfActivity$7(this, force)));
    }

    @SuppressWarnings("unchecked")
    void showExpiredComicsDeleteConfirmDialog() {
        if (mExpiredComicsAsked) {
            return;
        }
        // Set before the query starts, so a second call made while the query runs also returns
        // early.
        mExpiredComicsAsked = true;
        Callable<ArrayList<Comics>> load = new BookshelfActivity$$ExternalSyntheticLambda5(this, 2);
        mSubscriptions.add(Single.fromCallable(load)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // No dialog is shown when nothing has expired or the activity is gone, and
                    // errors of the query are dropped.
                    if (isActivityDead() || list.isEmpty()) {
                        return;
                    }
                    AlertDialog dialog = new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.bookshelf_expired_comics_delete_confirm, list.size()))
                            .setPositiveButton(R.string.delete, new BookshelfActivity$$ExternalSyntheticLambda0(2, this, list))
                            .setNegativeButton(R.string.cancel, null)
                            .create();
                    dialog.setOwnerActivity(this);
                    dialog.show();
                }, error -> { }));
    }

    /** Hides the comics and deletes their files, as deleting from the action mode does. */
    private void deleteComics(List<Comics> comicsList) {
        try {
            // The hidden flags are written in a single transaction, which the finally block always
            // ends.
            mDb.beginTransaction();
            for (Comics comics : comicsList) {
                mDb.updateComicHiddenState(comics.getId(), true);
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
        // Files are removed only after the flags are stored, each folder asynchronously; the
        // forced reload then redraws the shelves.
        for (Comics comics : comicsList) {
            mFileUtil.deleteFilesAsync(mjUtil.getComicsDir(comics.getId()));
        }
        populateAdapters();
    }

    // ---- lists ----

    String getSearchQuery() {
        return mQuery;
    }

    private void setSortBy(int sortBy, String[] labels) {
        mSortBy = sortBy;
        mPrefs.edit().putInt("bookshelf_sort_by", sortBy).apply();
        // Only the in-memory lists are re-sorted; nothing is read again from the database.
        sort();
        notifyDataSetChanged();
        getSupportActionBar().setSubtitle(labels[sortBy]);
        // The same task a toolbar tap posts is posted here, putting the shelves back at their
        // first tiles.
        mViewPager.post(new BookshelfActivity$$ExternalSyntheticLambda4(this, 3));
    }

    private void setViewType(int viewType) {
        if (viewType == mViewType) {
            return;
        }
        // Selections belong to the old tile kind (volume or series), so an open action mode is
        // ended first.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        mViewType = viewType;
        mPrefs.edit().putInt("bookshelf_view_type", viewType).apply();
        // A forced reload follows because the adapters' view types and item ids both depend on
        // mViewType.
        populateAdapters();
    }

    void updateSubtitle() {
        if (getSupportActionBar() != null) {
            // mSortBy indexes the same label array that the sort dialog shows.
            getSupportActionBar().setSubtitle(getResources().getStringArray(R.array.bookshelf_sort_by)[mSortBy]);
        }
    }

    @SuppressWarnings("unchecked")
    void sort() {
        Comparator<Comics> comparator;
        // For example, mSortBy 3 with series tiles (mViewType 1) picks
        // SortByExpDateSeriesComparator, and any unlisted index falls back to the title order.
        switch (mSortBy) {
            case 1:
                comparator = new SortByRecentComicsComparator(0);
                break;
            case 2:
                // Series tiles need series comparators, which look at every volume of the series
                // rather than only the one Comics that stands for it.
                comparator = mViewType == 0 ? new SortByPurchaseDateComicsComparator(0) : new SortByPurchaseDateSeriesComparator();
                break;
            case 3:
                comparator = mViewType == 0 ? new SortByExpDateComicsComparator(0) : new SortByExpDateSeriesComparator();
                break;
            default:
                comparator = new SortByTitleComparator(0);
                break;
        }
        // All four lists are sorted with the same comparator (null ones are skipped), so search
        // results keep the same order as the shelves.
        for (List<Comics> list : new List[]{mComicsList, mFavoritesList, mComicsSearchResultList, mFavoritesSearchResultList}) {
            if (list != null) {
                Collections.sort(list, comparator);
            }
        }
    }

    /**
     * Filters both shelves by the query, in the titles or in the authors; the shelves themselves
     * keep every volume, so ending the search (back) shows them whole again.
     */
    void search(int searchBy) {
        // The choice is kept so that suggestions and later searches use the same field.
        mSearchBy = searchBy;
        String query = getSearchQuery();
        // With no query, or with no shelf loaded yet, both result lists are cleared, and items()
        // falls back to the full lists.
        if (query == null || mComicsList == null) {
            mComicsSearchResultList = null;
            mFavoritesSearchResultList = null;
        } else {
            // Results are taken from the current, already sorted shelves, so they keep that order;
            // a shelf with no match gives an empty list, not null.
            mComicsSearchResultList = filter(mComicsList, query, searchBy);
            mFavoritesSearchResultList = filter(mFavoritesList, query, searchBy);
        }
        notifyDataSetChanged();
    }

    private ArrayList<Comics> filter(List<Comics> list, String query, int searchBy) {
        ArrayList<Comics> result = new ArrayList<>();
        if (list != null) {
            // Both sides are lowercased with Locale.ROOT, so the match does not depend on the
            // device language; for example, "Ab" matches a title containing "xaby".
            String needle = query.toLowerCase(Locale.ROOT);
            for (Comics comics : list) {
                if (searchField(comics, searchBy).toLowerCase(Locale.ROOT).contains(needle)) {
                    result.add(comics);
                }
            }
        }
        return result;
    }

    private String searchField(Comics comics, int searchBy) {
        // 1 searches the authors' text; any other value searches the series title.
        return searchBy == 1 ? mjUtil.authorArrayToSimpleString(comics.getManga()) : comics.getManga().getTitle();
    }

    void notifyDataSetChanged() {
        mComicAdapter.notifyDataSetChanged();
        mFavoritesAdapter.notifyDataSetChanged();
        // The favourites' empty label follows the adapter's count, so it is refreshed with every
        // redraw.
        updateEmptyFavoritesViewVisibility();
    }

    void updateEmptyFavoritesViewVisibility() {
        boolean empty = mFavoritesAdapter.getItemCount() == 0;
        mEmptyFavoritesView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    void showEmptyBookshelfView() {
        // Tabs and pager are hidden and only the empty view remains; the adapters are still
        // notified so they drop their old tiles.
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }

    void expandAppBarLayout() {
        mAppBarLayout.post(new BookshelfActivity$$ExternalSyntheticLambda4(this, 4));
    }

    private void showSearchDialog() {
        // A new field and adapter are created for each dialog, replacing the ones from the
        // previous search.
        DialogBookshelfSearchBinding binding = DialogBookshelfSearchBinding.inflate(getLayoutInflater());
        mSearchView = binding.actv;
        // The field starts with the current query, or empty when there is none.
        mSearchView.setText(mQuery);
        mSuggestionAdapter = new SuggestionAdapter();
        mSearchView.setAdapter(mSuggestionAdapter);
        loadSuggestions();
        mSearchDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.bookshelf_search)
                .setSingleChoiceItems(R.array.bookshelf_search_by, mSearchBy, new BookshelfActivity$$ExternalSyntheticLambda12(this, 2))
                .setView(binding.getRoot())
                .setPositiveButton(R.string.bookshelf_search, new BookshelfActivity$$ExternalSyntheticLambda12(this, 0))
                .setNegativeButton(R.string.cancel, null)
                .create();
        mSearchDialog.setOwnerActivity(this);
        mSearchDialog.show();
        // Focus and keyboard are posted so they happen after the dialog is shown.
        mSearchView.post(new BookshelfActivity$$ExternalSyntheticLambda4(this, 2));
    }

    @SuppressWarnings("unchecked")
    private void loadSuggestions() {
        Callable<ArrayList<String>> load = new BookshelfActivity$$ExternalSyntheticLambda5(this, 3);
        mSubscriptions.add(Single.fromCallable(load)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestions -> {
                    // The suggestions are replaced rather than extended, so switching the field
                    // leaves none from the other field.
                    mSuggestionAdapter.clear();
                    mSuggestionAdapter.addAll(suggestions);
                }, error -> { }));
    }

    /**
     * Opens a volume in the reader. With testAvailability, a volume with a reading period first
     * shows until when it can be read, or that it no longer can.
     */
    void openComic(Comics comics, boolean testAvailability) {
        long unreadableDateSec = comics.getUnreadableDate();
        // With no period (0) or without the check, the reader opens at once; only otherwise is the
        // dialog shown.
        if (!testAvailability || unreadableDateSec == 0) {
            Intent intent = new Intent(this, ComicsViewerActivity.class);
            intent.putExtra("comics_id", comics.getId());
            intent.putExtra("page_start_type", 2);
            intent.putExtra("via_bookshelf", true);
            mViewerLauncher.launch(intent);
            return;
        }
        // The stored seconds become milliseconds (5 becomes 5000) before they are formatted and
        // compared with the clock.
        long unreadableDateMs = unreadableDateSec * 1000;
        String date = mDatetimeUtil.formatUnreadableDate(unreadableDateMs);
        String message = unreadableDateMs > System.currentTimeMillis()
                ? getString(R.string.comics_available_until, comics.getTitle(), date)
                : getString(R.string.comics_no_longer_available, comics.getTitle(), date);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new BookshelfActivity$$ExternalSyntheticLambda2(this, unreadableDateMs, comics))
                .create();
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    /** The volumes of one series, only the favourites from the favourites tab. */
    void openSeries(Comics comics) {
        Intent intent = new Intent(this, BookshelfComicsActivity.class);
        intent.putExtra("manga", comics.getManga());
        // Tab position 1 is the favourites tab, as added second in onCreate.
        intent.putExtra("bookshelf_favorites_only", mTabLayout.getSelectedTabPosition() == 1);
        mSeriesLauncher.launch(intent);
    }

    // ---- comparators ----

    // The int argument is the form in which the lists call these comparators; it carries nothing.

    static final class SortByTitleComparator implements Comparator<Comics> {
        /**
         * A Japanese collator orders titles by that locale's collation rules rather than by char
         * codes.
         */
        private final Collator mCollator = Collator.getInstance(Locale.JAPANESE);

        SortByTitleComparator(int unused) {
        }

        @Override
        public int compare(Comics lhs, Comics rhs) {
            int ret = mCollator.compare(lhs.getManga().getTitle(), rhs.getManga().getTitle());
            // Equal titles fall back to the volume number, in ascending order.
            return ret != 0 ? ret : Integer.compare(lhs.getVolume(), rhs.getVolume());
        }
    }

    /** Most recently read first. */
    static final class SortByRecentComicsComparator implements Comparator<Comics> {
        SortByRecentComicsComparator(int unused) {
        }

        @Override
        public int compare(Comics lhs, Comics rhs) {
            // The arguments are swapped to get a descending order: the larger lastTouched comes
            // first.
            return Long.compare(rhs.getLastTouched(), lhs.getLastTouched());
        }
    }

    static final class LastTouchedComparator implements Comparator<Comics> {
        LastTouchedComparator(int unused) {
        }

        @Override
        public int compare(Comics lhs, Comics rhs) {
            return Long.compare(rhs.getLastTouched(), lhs.getLastTouched());
        }
    }

    static final class FavoriteOrNotComparator implements Comparator<Comics> {
        FavoriteOrNotComparator(int unused) {
        }

        @Override
        public int compare(Comics lhs, Comics rhs) {
            return Boolean.compare(rhs.isFavorite(), lhs.isFavorite());
        }
    }

    /** Most recently purchased first. */
    static final class SortByPurchaseDateComicsComparator implements Comparator<Comics> {
        SortByPurchaseDateComicsComparator(int unused) {
        }

        @Override
        public int compare(Comics lhs, Comics rhs) {
            // Descending: a later purchase date comes first.
            return Long.compare(rhs.getPurchasedDate(), lhs.getPurchasedDate());
        }
    }

    /** The soonest end of a reading period first; volumes without one last. */
    static final class SortByExpDateComicsComparator implements Comparator<Comics> {
        SortByExpDateComicsComparator(int unused) {
        }

        @Override
        public int compare(Comics lhs, Comics rhs) {
            // For example, ends of 100, 0 and 50 sort as 50, then 100, then 0, because 0 is mapped
            // to Long.MAX_VALUE.
            return Long.compare(expiry(lhs.getUnreadableDate()), expiry(rhs.getUnreadableDate()));
        }
    }

    static long expiry(long unreadableDate) {
        // 0 means no reading period and becomes the largest long, so such volumes come after every
        // real date.
        return unreadableDate == 0 ? Long.MAX_VALUE : unreadableDate;
    }

    /** Series by their latest purchase, from the volumes the database holds. */
    final class SortByPurchaseDateSeriesComparator implements Comparator<Comics> {
        /**
         * Cache keyed by series id; sort() creates a new comparator on every call, so the dates
         * live for one sort run only.
         */
        private final Map<Long, Long> mDates = new HashMap<>();

        @Override
        public int compare(Comics lhs, Comics rhs) {
            // Descending, like the per-volume purchase order.
            return Long.compare(date(rhs), date(lhs));
        }

        private long date(Comics comics) {
            Long date = mDates.get(comics.getManga().getId());
            if (date == null) {
                date = 0L;
                // The maximum over every volume of the series starts at 0, so a series with no
                // rows sorts after all others.
                for (Comics c : mDb.getComicsListByMangaId(comics.getManga().getId(), true)) {
                    date = Math.max(date, c.getPurchasedDate());
                }
                mDates.put(comics.getManga().getId(), date);
            }
            return date;
        }
    }

    /** Series by the soonest end of a reading period among their volumes. */
    final class SortByExpDateSeriesComparator implements Comparator<Comics> {
        /**
         * The same per-sort cache as the purchase-date series comparator.
         */
        private final Map<Long, Long> mDates = new HashMap<>();

        @Override
        public int compare(Comics lhs, Comics rhs) {
            // Ascending: the soonest end comes first.
            return Long.compare(date(lhs), date(rhs));
        }

        private long date(Comics comics) {
            Long date = mDates.get(comics.getManga().getId());
            if (date == null) {
                date = Long.MAX_VALUE;
                for (Comics c : mDb.getComicsListByMangaId(comics.getManga().getId(), true)) {
                    // This is the minimum over the volumes, with 0 mapped to MAX_VALUE; a series
                    // whose volumes have no period stays at MAX_VALUE and sorts last.
                    date = Math.min(date, expiry(c.getUnreadableDate()));
                }
                mDates.put(comics.getManga().getId(), date);
            }
            return date;
        }
    }

    // ---- views ----

    /** The two pages of the pager: all volumes and the favourites. */
    final class TabPagerAdapter extends PagerAdapter {
        private final View[] mPages;

        TabPagerAdapter(View comicsPage, View favoritesPage) {
            // Both pages are created once in onCreate and reused; the pager only adds and removes
            // them.
            mPages = new View[]{comicsPage, favoritesPage};
        }

        @Override
        public int getCount() {
            return mPages.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page view itself is the key object, and isViewFromObject compares by identity.
            container.addView(mPages[position]);
            return mPages[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** The search field's suggestions; a tap on one searches for it. */
    final class SuggestionAdapter extends ArrayAdapter<String> {
        SuggestionAdapter() {
            // Rows use the item text view of the filter layout, and the adapter starts empty until
            // loadSuggestions fills it.
            super(BookshelfActivity.this, R.layout.view_bookshelf_filter_item, R.id.item, new ArrayList<>());
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // The listener is set on each call, so a recycled row always searches for the
            // suggestion at its current position.
            view.setOnClickListener(new BookshelfActivity$$ExternalSyntheticLambda9(0, BookshelfActivity.this, getItem(position)));
            return view;
        }
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The volume last bound to this holder; the click, long-click and selection code read it
         * when the event happens.
         */
        Comics mComics;

        BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract CheckBox checkbox();

        abstract void bind(Comics comics, Set<Comics> selected);

        void bindCheckbox(Comics comics, Set<Comics> selected) {
            mComics = comics;
            // INVISIBLE keeps the checkbox's space outside the action mode, so the tile layout
            // does not change when the mode starts.
            checkbox().setVisibility(mActionMode == null ? View.INVISIBLE : View.VISIBLE);
            // setChecked fires the checkbox listener when the state changes, so a recycled tile's
            // cover is shrunk or restored to match the set.
            checkbox().setChecked(selected.contains(comics));
        }
    }

    final class ComicViewHolder extends BaseViewHolder {
        final RviBookshelfComicItemBinding binding;

        ComicViewHolder(RviBookshelfComicItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        CheckBox checkbox() {
            return binding.checkbox;
        }

        @Override
        void bind(Comics comics, Set<Comics> selected) {
            binding.title.setText(comics.getTitle());
            // Seconds are converted to milliseconds; 0 stays 0 and means no period.
            long unreadableDateMs = comics.getUnreadableDate() * 1000;
            // An ended period shows the expired label and a fixed cover instead of loading the
            // thumbnail.
            if (unreadableDateMs != 0 && unreadableDateMs < System.currentTimeMillis()) {
                binding.expiredCoverLabel.setVisibility(View.VISIBLE);
                binding.expiredCoverLabel.setText(getString(R.string.bookshelf_expired_cover_label, mDatetimeUtil.formatUnreadableDate(unreadableDateMs)));
                binding.cover.setImageResource(R.drawable.expired_comics_cover);
            } else {
                binding.expiredCoverLabel.setVisibility(View.GONE);
                // The placeholder shows until the thumbnail has loaded.
                Picasso.get().load(comics.getThumbnailUrl()).placeholder(R.drawable.default_comics_cover).into(binding.cover);
            }
            bindCheckbox(comics, selected);
        }
    }

    final class SeriesViewHolder extends BaseViewHolder {
        final RviBookshelfSeriesItemBinding binding;

        SeriesViewHolder(RviBookshelfSeriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        CheckBox checkbox() {
            return binding.checkbox;
        }

        @Override
        void bind(Comics comics, Set<Comics> selected) {
            binding.title.setText(comics.getManga().getTitle());
            // A series tile shows the series title and authors, with the cover of the volume that
            // stands for the series.
            binding.author.setText(mjUtil.authorArrayToSimpleString(comics.getManga()));
            Picasso.get().load(comics.getThumbnailUrl()).placeholder(R.drawable.default_comics_cover).into(binding.cover);
            bindCheckbox(comics, selected);
        }
    }

    /** One shelf: the volumes (or series) of the comics tab or of the favourites tab. */
    final class ComicsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Exposed so that the tile click listener class can reach the activity's state.
         */
        final BookshelfActivity bookshelf = BookshelfActivity.this;
        private final boolean mFavorites;

        public static boolean $r8$lambda$QJpw_g3g1_H0Nos9OVlhtyU_FDo(ComicViewHolder holder, View view, MotionEvent event) {
            // Touches on the checkbox are passed to the tile and consumed, so the checkbox never
            // toggles by itself; the tile's click or long click changes the selection.
            holder.itemView.onTouchEvent(event);
            return true;
        }

        public static boolean $r8$lambda$95vFfrUj2_bXb3F5gYhV_kFTbPQ(SeriesViewHolder holder, View view, MotionEvent event) {
            holder.itemView.onTouchEvent(event);
            return true;
        }

        public static boolean $r8$lambda$ycw0Xc2opIpD5XgugMC7yYbvAE0(ComicsAdapter adapter, ComicViewHolder holder, View view) {
            // Volume tiles select into the volume set; the series method below selects into the
            // series set.
            return adapter.select(holder, adapter.bookshelf.mSelectedComicsSet);
        }

        public static boolean $r8$lambda$useDp22FHTMVfrApZWJ2GS72D68(ComicsAdapter adapter, SeriesViewHolder holder, View view) {
            return adapter.select(holder, adapter.bookshelf.mSelectedSeriesSet);
        }

        public static void $r8$lambda$_c5LKqZm5Sjdsuq1t8BQmoPlSEQ(ComicsAdapter adapter, ComicViewHolder holder, CompoundButton button, boolean isChecked) {
            // Every change of the checkbox animates the cover.
            adapter.shrink(holder.binding.cover, isChecked);
        }

        public static void $r8$lambda$7ZaL71ok6ClXQNyglLcngC3cS48(ComicsAdapter adapter, SeriesViewHolder holder, CompoundButton button, boolean isChecked) {
            adapter.shrink(holder.binding.cover, isChecked);
        }

        /** A series opens its volumes; in the action mode a tap selects it. */
        public static void $r8$lambda$wsPFu_24l87ilJEshaTUxB635n8(ComicsAdapter adapter, SeriesViewHolder holder, View view) {
            // A tap on a holder with no position is ignored.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (adapter.bookshelf.mActionMode != null) {
                adapter.toggle(holder, adapter.bookshelf.mSelectedSeriesSet);
            } else {
                adapter.bookshelf.openSeries(holder.mComics);
            }
        }

        ComicsAdapter(boolean favorites) {
            mFavorites = favorites;
            // Stable ids are the volume or series id, which lets the list keep holders across
            // notifyDataSetChanged.
            setHasStableIds(true);
        }

        List<Comics> items() {
            List<Comics> list;
            // An active query switches both adapters to the search results; a null list reads as
            // empty, so the count is 0 before the first load.
            if (getSearchQuery() != null) {
                list = mFavorites ? mFavoritesSearchResultList : mComicsSearchResultList;
            } else {
                list = mFavorites ? mFavoritesList : mComicsList;
            }
            return list != null ? list : Collections.emptyList();
        }

        @Override
        public int getItemCount() {
            return items().size();
        }

        @Override
        public long getItemId(int position) {
            Comics comics = items().get(position);
            // The id follows the tile kind: the volume id for volume tiles and the series id for
            // series tiles.
            return mViewType == 0 ? comics.getId() : comics.getManga().getId();
        }

        @Override
        public int getItemViewType(int position) {
            // Every item has the current view type: 0 builds volume tiles in onCreateViewHolder,
            // and any other value builds series tiles.
            return mViewType;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = getLayoutInflater();
            if (viewType == 0) {
                ComicViewHolder holder = new ComicViewHolder(RviBookshelfComicItemBinding.inflate(inflater, parent, false));
                // Listeners are set once per holder and read mComics when the event happens, so
                // rebinding needs no new listeners.
                holder.itemView.setOnClickListener(new BookshelfActivity$ComicsAdapter$1(this, holder));
                holder.itemView.setOnLongClickListener(new BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda1(this, holder, 0));
                holder.binding.checkbox.setOnCheckedChangeListener(new BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda2(0, this, holder));
                holder.binding.checkbox.setOnTouchListener(new BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda0(holder, 0));
                return holder;
            }
            SeriesViewHolder holder = new SeriesViewHolder(RviBookshelfSeriesItemBinding.inflate(inflater, parent, false));
            holder.itemView.setOnClickListener(new BookshelfActivity$$ExternalSyntheticLambda9(1, this, holder));
            holder.itemView.setOnLongClickListener(new BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda1(this, holder, 1));
            holder.binding.checkbox.setOnCheckedChangeListener(new BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda2(1, this, holder));
            holder.binding.checkbox.setOnTouchListener(new BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda0(holder, 1));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The selection set that matches the tile kind decides the checkbox state.
            holder.bind(items().get(position), mViewType == 0 ? mSelectedComicsSet : mSelectedSeriesSet);
        }

        /** A long press starts the action mode with the tile selected, or toggles it in the mode. */
        boolean select(BaseViewHolder holder, Set<Comics> selected) {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                // Returning true consumes the long press, even for a stale holder, so no click
                // follows it.
                return true;
            }
            if (mActionMode != null) {
                toggle(holder, selected);
            } else {
                // The tile is added before the action mode starts; if the mode does not start,
                // mActionMode stays null and no title is set.
                selected.add(holder.mComics);
                mActionMode = startSupportActionMode(mActionModeCallback);
                if (mActionMode != null) {
                    mActionMode.setTitle(getString(R.string.bookshelf_item_selected, 1));
                }
            }
            return true;
        }

        void toggle(BaseViewHolder holder, Set<Comics> selected) {
            // Callers only call this while the action mode runs. The checkbox flips first and the
            // set follows its new state; for example, with 2 selected, unchecking one sets the
            // title to 1.
            holder.checkbox().toggle();
            if (holder.checkbox().isChecked()) {
                selected.add(holder.mComics);
            } else {
                selected.remove(holder.mComics);
            }
            mActionMode.setTitle(getString(R.string.bookshelf_item_selected, selected.size()));
            // Invalidating lets the mode's menu react to the new selection size.
            mActionMode.invalidate();
            // Deselecting the last tile ends the action mode.
            if (selected.isEmpty()) {
                mActionMode.finish();
            }
        }

        /** A selected tile's cover shrinks a little. */
        void shrink(View cover, boolean isChecked) {
            float scale = 1f;
            if (isChecked) {
                TypedValue typedValue = new TypedValue();
                // The scale is read as a float from a dimension resource; unchecked tiles return
                // to 1.
                getResources().getValue(R.dimen.bookshelf_delete_checked_shrink, typedValue, true);
                scale = typedValue.getFloat();
            }
            // A 200 ms animation scales both axes together.
            cover.animate().setDuration(200).scaleX(scale).scaleY(scale).start();
        }
    }

    static final class NewComicViewHolder extends RecyclerView.ViewHolder {
        final RviBookshelfNewItemBinding binding;

        NewComicViewHolder(RviBookshelfNewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The strip of the volumes bought since the last sync; a tap opens one. */
    final class NewComicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced as a whole by update, which then redraws every tile.
         */
        private List<Comics> mItems;

        public static void $r8$lambda$zs6rzWRTCtUQ04jk864swvXtjyw(NewComicsAdapter adapter, RecyclerView.ViewHolder holder, View view) {
            // A tile tapped while it is being removed has no position and is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.openNewComic(position);
            }
        }

        NewComicsAdapter(List<Comics> items) {
            mItems = items;
        }

        void update(List<Comics> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        private void openNewComic(int position) {
            // New purchases open with the availability check, like the shelf tiles.
            openComic(mItems.get(position), true);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            NewComicViewHolder holder = new NewComicViewHolder(RviBookshelfNewItemBinding.inflate(getLayoutInflater(), parent, false));
            holder.itemView.setOnClickListener(new BookshelfActivity$$ExternalSyntheticLambda9(2, this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only the cover is bound here; the click listener set at creation finds the volume by
            // position.
            Picasso.get().load(mItems.get(position).getThumbnailUrl()).placeholder(R.drawable.default_comics_cover)
                    .into(((NewComicViewHolder) holder).binding.cover);
        }
    }
}
