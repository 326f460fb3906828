package com.obtarel.mj;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.obtarel.mj.common.OsUtilKt;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.widget.MarqueeToolbar;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Reader of one comic (volume). The extras ("comics_id", "page_start_type", "position") are handed
 * to the page fragment: the portrait one shows one page per item, the landscape one a spread.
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

        if (savedInstanceState == null) {
            int orientation = OsUtilKt.getScreenOrientation(this);
            Fragment fragment = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    ? LandscapeComicsViewerFragment.newInstance()
                    : PortraitComicsViewerFragment.newInstance();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, TAG_VIEWER)
                    .commitNow();
            reproLogger.trackViewContent();
        }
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
