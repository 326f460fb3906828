package com.obtarel.mj;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtarel.mj.common.OsUtilKt;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.net.PostResponse;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.widget.MarqueeToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Reader of one comic (volume). The extras ("comics_id", "page_start_type", "position") are handed
 * to the page fragment: the portrait one shows one page per item, the landscape one a spread. The
 * fragment reads the volume from the database: one not stored yet is fetched first. A volume opened
 * from the shelf ("via_bookshelf") is shown on the shelf again if it was deleted.
 */
@AndroidEntryPoint
public class ComicsViewerActivity extends Hilt_ComicsViewerActivity implements
        PortraitComicsViewerFragment.OnPagerUpdateListener {
    private static final String TAG_VIEWER = "comics_viewer";

    @Inject
    MjUtil mjUtil;

    @Inject
    ReproLogger reproLogger;

    private View mTopBackground;
    private MarqueeToolbar mToolbar;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public static WindowInsetsCompat $r8$lambda$A141ZtjHpakxfhHp4tYu7edFtqg(ComicsViewerActivity activity, View view, WindowInsetsCompat insets) {
        return activity.onApplyWindowInsets(view, insets);
    }

    public static Unit $r8$lambda$dMa5NQfYzKmdG07v491t2K6CxC4(ComicsViewerActivity activity, OnBackPressedCallback callback) {
        activity.handleBackPressed(callback);
        return Unit.INSTANCE;
    }

    public static void $r8$lambda$iSoFof6Xhl_8LkbAeYFJKmqW9NE(ComicsViewerActivity activity, View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comics_viewer);

        mTopBackground = findViewById(R.id.top_background);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new BookshelfActivity$$ExternalSyntheticLambda23(this, 2));

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), this::onApplyWindowInsets);
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true,
                new BookshelfActivity$$ExternalSyntheticLambda21(this, 1));

        if (savedInstanceState == null
                || getSupportFragmentManager().findFragmentByTag(TAG_VIEWER) == null) {
            long id = getIntent().getLongExtra("comics_id", -1);
            if (savedInstanceState == null && getIntent().getBooleanExtra("via_bookshelf", false)) {
                mDb.updateComicHiddenState(id, false);
            }
            if (id == -1 || mDb.getComicsById(id) != null) {
                showPages();
            } else {
                mSubscriptions.add(Single.fromCallable(() -> fetchComics(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(comicsId -> showPages(), error -> showPages()));
            }
            if (savedInstanceState == null) {
                reproLogger.trackViewContent();
            }
        } else if (getSupportFragmentManager().findFragmentByTag(TAG_VIEWER)
                instanceof LandscapeComicsViewerFragment != isLandscape()) {
            showPages();
        }
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /** Stores the volume as the server has it; the page fragment ends with an error when there is none. */
    private long fetchComics(long id) throws JSONException {
        PostResponse response = mPostApi.getComicsByIds(new long[]{id});
        if (response.isSuccessful()) {
            JSONArray result = new JSONObject(response.getJson()).getJSONArray("result");
            if (result.length() > 0) {
                mDb.insertComics(mJsonUtil.toComics(result.getJSONObject(0)));
            }
        }
        return id;
    }

    private boolean isLandscape() {
        int orientation = OsUtilKt.getScreenOrientation(this);
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    private void showPages() {
        Fragment fragment = isLandscape()
                ? LandscapeComicsViewerFragment.newInstance()
                : PortraitComicsViewerFragment.newInstance();
        Bundle args = getIntent().getExtras();
        fragment.setArguments(args != null ? args : new Bundle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, TAG_VIEWER)
                .commitNow();
    }

    /**
     * With the volume-key page-turn setting on, volume down turns to the next page and volume up to
     * the previous one; held-down keys turn one page only, and the volume does not change.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!turnsPages(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        if (event.getRepeatCount() == 0) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    ? "com.obtarel.mj.action_open_next_page" : "com.obtarel.mj.action_open_previous_page"));
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return turnsPages(keyCode) || super.onKeyUp(keyCode, event);
    }

    private boolean turnsPages(int keyCode) {
        return (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                && mPrefs.getBoolean("use_volume_key_page_turn", false);
    }

    /**
     * The top background takes the status bar's height, so the toolbar sits below it; the pages
     * themselves run under the bars.
     */
    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                | WindowInsetsCompat.Type.displayCutout()).top;
        ViewGroup.LayoutParams params = mTopBackground.getLayoutParams();
        params.height = top;
        mTopBackground.setLayoutParams(params);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Back first closes the bookmark list when it is open; otherwise it leaves the reader.
     */
    private void handleBackPressed(OnBackPressedCallback callback) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_VIEWER);
        if (fragment instanceof PortraitComicsViewerFragment
                && ((PortraitComicsViewerFragment) fragment).hideBookmarkBottomSheet()) {
            return;
        }
        callback.setEnabled(false);
        finish();
    }

    public View getTopBackground() {
        return mTopBackground;
    }

    public MarqueeToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * While the overlay (page number, seek bar, bookmarks) is hidden the system bars are hidden
     * too, so the page fills the screen.
     */
    @Override
    public void onOverlayShown(boolean shown) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (shown) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /**
     * The fragment keeps the page itself (last page in the database and preferences), so the host
     * has nothing to do.
     */
    @Override
    public void onPageSelected(int position) {
    }
}
