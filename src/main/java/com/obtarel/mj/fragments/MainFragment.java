/*
 * Drives the main screen: a pager with one episode grid per magazine, the first-run tutorial, the
 * expiring-soon snackbar and dialog, message and update checks, ad impression logging, and links
 * followed in its web views. Magazines come from the local database into the magazines list, and
 * page changes go through MainFragment$3, which updates currentMagazine, seenIds and impressedIds
 * and saves the page index. Background work (message sync, magazine reload) runs as RxJava
 * callables on IO threads and reports on the main thread. It stays in subscriptions until
 * onDetach.
 */
package com.obtarel.mj.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarel.mj.AccountActivity;
import com.obtarel.mj.FacebookActivity;
import com.obtarel.mj2.indies.IndiesActivity;
import com.obtarel.mj.MainActivity;
import com.obtarel.mj.R;
import com.obtarel.mj.TwitterActivity;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.CloseViewerEvent;
import com.obtarel.mj.tracking.events.ImpressionEvent;
import com.obtarel.mj.tracking.events.IndiesOpenedEvent;
import com.obtarel.mj.tracking.events.IndiesPageReachedEvent;
import com.obtarel.mj.tracking.events.IndiesTutorialShownEvent;
import com.obtarel.mj.tracking.events.CancelEvent;
import com.obtarel.mj.tracking.events.PermitViewContentEvent;
import com.obtarel.mj.tracking.events.ShareEvent;
import com.obtarel.mj.tracking.events.TutorialCompletedEvent;
import com.obtarel.mj.util.AdLoadListener;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppInfo;
import com.obtarel.mj.util.DeviceChecker;
import com.obtarel.mj.util.DeviceUtils;
import com.obtarel.mj.widget.MagazineGridsRecyclerView;
import com.obtarel.mj.widget.MyRecyclerView;
import com.obtarel.mj.widget.MyViewPager;
import com.obtarel.mj.widget.MyWebView;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.riggaroo.materialhelptutorial.TutorialItem;
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialActivity;

public class MainFragment extends BaseFragment {

    public static final String TAG = MainFragment.class.getSimpleName();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Built in setupPager; showMagazineAt calls it directly for page 0, so setupPager must have
     * run before a switch to page 0.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;
    private MagazinePagerAdapter pagerAdapter;

    /**
     * Magazines in pager order, indexed by page; loadMagazines refills this same list in place,
     * and onDetach clears it and sets it to null.
     */
    ArrayList<Magazine> magazines;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    /**
     * The attached activity, cast in onAttach; it is told about every magazine selection.
     */
    MagazineListener selectionListener;
    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolbar;
    /**
     * messageDialog also acts as a guard: showMessagesDialog builds a new dialog only while it is
     * null.
     */
    AlertDialog tutorialDialog, messageDialog;
    MyWebView webView;

    /**
     * Registered in onAttach with the MainFragment$2 filter and unregistered in onDetach.
     */
    private BroadcastReceiver shareReceiver;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    /**
     * Created in onActivityCreated and shown 3000 ms later by MainFragment$17;
     * dismissExpiringSnackbar clears it only once it is shown.
     */
    Snackbar expiringSnackbar;
    private AlertDialog expiringDialogOne, expiringDialogTwo;
    /**
     * Built by MainFragment$15 together with expiringAdapter; MainFragment$20 closes it once the
     * adapter has no episodes left.
     */
    AlertDialog expiringDialog;
    ExpiringEpisodesAdapter expiringAdapter;

    int flagB;
    int flagC;
    int flagD;

    /**
     * Kept so that onDetach knows a listener was registered and replaces it with null.
     */
    private com.amoad.h adListener;
    int rankingFilter = -1;   // Keeps track of currently selected ranking filter
    /**
     * Ids of entries whose impression has already been posted; cleared on every page change and on
     * pause, unless skipResetOnPause was called.
     */
    ArrayList<Long> impressedIds = new ArrayList<>();
    /**
     * Written by the update check callback in MainFragment$8 and read by openIndies for its event.
     */
    volatile boolean hasUpdate;
    volatile boolean resetOnPause = true;   // To allow skipping resetting impressedIds and seenIds sets
    /**
     * Set by the page change handler; MainFragment$13 reads it to choose the magazine to reload.
     */
    Magazine currentMagazine;
    Episode currentEpisode;
    final HashSet<Long> seenIds = new HashSet<>();  // Amoad ad ids that have already been seen

    /**
     * Holds the message sync and reload subscriptions so that onDetach can stop them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    int scrollPosition = -1;  // Position last scrolled to; -2 skips the next scroll

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        // The activity must implement MagazineListener; otherwise attaching fails with a
        // ClassCastException whose message names the activity.
        try {
            selectionListener = (MagazineListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MainFragment.OnMagazineSelectionListener");
        }

        // Broadcast receiver for content sharing callback
        shareReceiver = new MainFragment$1(this);

        // Registered with the activity's context; onDetach unregisters the same receiver instance.
        LocalBroadcastManager.getInstance(context).registerReceiver(shareReceiver, new MainFragment$2(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Signal that we want to receive options menu callbacks from the parent activity to update the menu
        setHasOptionsMenu(true);

        // Amoad callback

        try {
            // Exceptions from these calls are swallowed so the fragment is still created; the
            // listener is kept for onDetach.
            com.amoad.g.a().b();
            adListener = new MainFragment$18(this);
            com.amoad.g.a().a(adListener);
        } catch (Exception ignored) {
        }
    }

    public final Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // mToolbar, mViewPager and mAppBarLayout stay null until this call, so it comes before any
        // use of them.
        ButterKnife.bind(this, rootView);

        MainActivity activity = ((MainActivity) getActivity());

        // Before the tutorial is done the toolbar gets no navigation icon; afterwards the
        // display_home_as_up_enabled resource decides.
        if (mPrefs.getBoolean("tutorial_completed", false)) {
            boolean homeAsUp = getResources().getBoolean(R.bool.display_home_as_up_enabled);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            }

            if (homeAsUp) {
                mToolbar.dismissPopupMenus();
            } else {
                mToolbar.setNavigationIcon((Drawable) null);
            }
        } else {
            mToolbar.setNavigationIcon((Drawable) null);
        }

        activity.setSupportActionBar(mToolbar);

        mViewPager.setPageMargin(getResources().getInteger(R.integer.page_margin));

        // Check if there are downloaded magazines in database

        if (Database.getInstance().getMagazineCount() != 0L) {
            // Setup the ViewPager related stuff (displaying/selecting a magazine)

            setupPager();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tutorial not completed: any language other than "ja" finishes it at once. For "ja" the
        // three-page tutorial is started, and its result, under code 57007, calls finishTutorial
        // from onActivityResult.
        if (!mPrefs.getBoolean("tutorial_completed", false)) {
            // Check if app language is Japanese

            if (!"ja".equals(AppInfo.getInstance().getLanguage())) {
                // Finish tutorial
                finishTutorial();
            } else {
                Intent intent = new Intent(getActivity(), MaterialTutorialActivity.class);

                TutorialItem tutorialItem1 = new TutorialItem(getString(R.string.tutorial_title_text_1), getString(R.string.tutorial_subtitle_text_1), R.color.colorPrimary, R.drawable.tutorial_1);
                TutorialItem tutorialItem2 = new TutorialItem(getString(R.string.tutorial_title_text_2), getString(R.string.tutorial_subtitle_text_2), R.color.colorPrimaryIndies, R.drawable.tutorial_2);
                TutorialItem tutorialItem3 = new TutorialItem(getString(R.string.tutorial_title_text_3), getString(R.string.tutorial_subtitle_text_3), R.color.colorPrimaryStore, R.drawable.tutorial_3);
                ArrayList<TutorialItem> tutorialItems = new ArrayList<>();
                tutorialItems.add(tutorialItem1);
                tutorialItems.add(tutorialItem2);
                tutorialItems.add(tutorialItem3);
                intent.putParcelableArrayListExtra("tutorial_items", tutorialItems);

                startActivityForResult(intent, 57007);

                EventBus.SELF.post(new CloseViewerEvent("close_viewer"));
            }
        } else {
            // With the tutorial done and language "ja", any expiring episodes bring up a snackbar
            // whose action opens the MainFragment$15 dialog.
            if ("ja".equals(AppInfo.getInstance().getLanguage())) {
                if (mPrefs.getBoolean("tutorial_completed", false)) {
                    // Check for episodes expiring soon
                    final ArrayList<Episode> episodes = Database.getInstance().getExpiringEpisodes();

                    if (episodes.size() != 0) {
                        // LENGTH_INDEFINITE keeps the snackbar up until the user acts or
                        // dismissExpiringSnackbar runs.
                        expiringSnackbar = Snackbar.make(mViewPager, R.string.expiring_soon, Snackbar.LENGTH_INDEFINITE);
                        TextView tv = (TextView) expiringSnackbar.getView().findViewById(R.id.snackbar_text);
                        tv.setTextSize(12);
                        tv.setMaxLines(3);

                        expiringSnackbar.setAction(R.string.expiring_soon_button, new MainFragment$15(this, episodes));

                        expiringSnackbar.setCallback(new MainFragment$16(this));

                        // Delay showing
                        mViewPager.postDelayed(new MainFragment$17(this), 3000);
                    }
                }
            }
        }

        if (!isActivityDead()) {
            // Fetch messages
            if (mNetworkUtil.isConnected()) {
                // The sync runs on an IO thread, and MainFragment$5 handles completion on the main
                // thread; without a network it is skipped.
                Observable observable = Observable.fromCallable(new MainFragment$4(this));
                subscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainFragment$5(this)));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posted so that MainFragment$19 runs after the current pass of the pager.
        mViewPager.post(new MainFragment$19(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 57009 comes back from the viewer that MainFragment$12 opened; the episode is reopened
        // only when the data carries reopen_activity set to true.
        if (requestCode == 57009) {
            if (data != null && data.getBooleanExtra("reopen_activity", false)) {
                Episode episode = data.getParcelableExtra("episode");
                openEpisode(episode);
            }
        } else if (requestCode == 57006) {
            // 57006 only refreshes the grids.
            refreshEpisodeLists();
        } else if (requestCode == 57007) {
            finishTutorial();
        } else if (requestCode == 57010) {
            // 57010 is the Indies tutorial: a cancelled result counts as page 0, any other result
            // reads page_reached from the data.
            if (resultCode != Activity.RESULT_CANCELED) {
                onIndiesTutorialDone(data.getIntExtra("page_reached", 0));
            } else {
                onIndiesTutorialDone(0);
            }
        }

        // The superclass still receives every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void finishTutorial() {
        EventBus.SELF.post(new TutorialCompletedEvent());

        // The flag is saved before refreshContent, so later onCreateView and onActivityCreated
        // calls treat the tutorial as completed.
        mPrefs.edit().putBoolean("tutorial_completed", true).apply();

        mViewPager.setPagingEnabled(true);

        ((MainActivity) getActivity()).refreshContent();

        // Expand AppBarLayout
        expandAppBar();
    }

    private void onIndiesTutorialDone(int pageReached) {
        // -1 stops openIndies from showing the tutorial again, since it shows it only when the
        // flag is 1; the openIndies call below therefore goes straight to IndiesActivity.
        mPrefs.edit().putInt("indies_preread_tutorial_on", -1).apply();

        // Track analytics event
        EventBus.SELF.post(new IndiesPageReachedEvent(pageReached));

        // Open Indies

        openIndies(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any pending skip marker (-2) from before the pause is dropped.
        scrollPosition = -1;

        // A web view that is still held is resumed and reloaded.
        if (webView != null) {
            webView.resume();
            webView.reload();
        }

        // Everything below waits until a new-item check time has been stored; before that,
        // onResume only resets scrollPosition and the web view.
        if (mPrefs.getLong("last_new_item_check_time", -1) != -1) {
            int position;
            try {
                position = mPrefs.getInt("magazine_position", -1);
            } catch (IndexOutOfBoundsException e) {
                position = 0;
            }
            // No saved page: if no magazines are loaded yet they are loaded and the rest is
            // skipped; otherwise the last magazine is chosen and saved, so 4 magazines give page
            // 3.
            if (position == -1) {
                if (magazines == null) {
                    loadMagazines();
                    return;
                }
                position = magazines.size() - 1;
                mPrefs.edit().putInt("magazine_position", position).apply();
            }

            // The pager switches only when the saved page differs from the one shown.
            if (mViewPager.getCurrentItem() != position) {
                showMagazineAt(position, null);
            }

            // Check for argument for a specific episode to open
            long id = mPrefs.getLong("open_episode_id", -1);
            // Remove key
            mPrefs.edit().remove("open_episode_id").apply();
            // The stored id was removed above, so it opens only on this resume.
            if (id != -1) {
                openEpisodeById(id);
            }

            // Running after the switch lets a notifMagazineId extra in the activity's intent
            // override the saved page.
            restoreMagazinePosition();

            // Check if Indies has any update

            if (!isActivityDead()) {
                JsonObject request = ApiRequestFactory.getInstance().createRequest("indies.get_favorite_updates");
                JsonObject parameters = request.get("params").getAsJsonObject();
                // updated_from is sent in seconds, so a last check at 1,500,000 ms sends 1500.
                // With no saved time the current time is used, so the first check asks only for
                // updates from now on.
                long lastUpdateCheckTime = mPrefs.getLong("indies_last_fav_update_check_time", System.currentTimeMillis());
                parameters.addProperty("updated_from", Long.valueOf(lastUpdateCheckTime / 1000L));
                // MainFragment$8 handles the answer once Ion completes the request.
                Ion.with(this).load(Resources.getInstance().getJsonrpcHost()).setJsonObjectBody(request).asJsonObject()
                        .setCallback(new MainFragment$8(this));
            }

            // Refresh all grids
            refreshEpisodeLists();
            // Log impressions
            logImpressions();
            // Reload the ad of the focused grid
            refreshFocusedGrid();

            if (expiringDialog != null) {
                // MainFragment$20 closes the expiring dialog 750 ms later if its list has emptied
                // in the meantime.
                mViewPager.postDelayed(new MainFragment$20(this), 750);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The snackbar is dismissed only if it is showing.
        dismissExpiringSnackbar();

        EpisodeListAdapter episodesAdapter = getCurrentAdapter();
        if (episodesAdapter != null) {
            episodesAdapter.pause();
        }

        // skipResetOnPause protects exactly one pause: the flag is set back to true here, so the
        // next pause clears both sets again.
        if (resetOnPause) {
            impressedIds.clear();
            seenIds.clear();
        } else {
            resetOnPause = true;
        }

        // Pause WebView

        if (webView != null) {
            // The web view is paused together with the fragment and resumed in onResume.
            webView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The web view is destroyed with the view hierarchy and dropped, so onResume and
            // onPause skip it afterwards.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Dialogs are closed first, while the activity is still attached.
        dismissDialogs();

        // Views, the listener and data are released below, and subscriptions are unsubscribed so
        // that pending sync or reload results are not delivered.
        currentMagazine = null;
        currentEpisode = null;
        mViewPager = null;
        selectionListener = null;
        pagerAdapter = null;
        mToolbar = null;

        // Unsubscribe

        subscriptions.unsubscribe();

        if (magazines != null) {
            magazines.clear();
            magazines = null;
        }

        // impressedIds is set to null here, not only cleared.
        if (impressedIds != null) {
            impressedIds.clear();
            impressedIds = null;
        }

        if (shareReceiver != null) {
            // Unregisters the receiver that onAttach registered.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(shareReceiver);
        }

        if (adListener != null) {
            // Passing null replaces the listener registered in onCreate.
            com.amoad.g.a().a((com.amoad.h) null);
            adListener = null;
        }

        if (pageChangeListener != null) {
            pageChangeListener = null;
        }

        // Clears Ion's bitmap cache for this activity.
        Ion.getDefault(getActivity()).getBitmapCache().clear();

        super.onDetach();
    }

    @Override
    public final void processInternalUrl(MyWebView view, String url) {
        super.processInternalUrl(view, url);

        // The cancel and support-mail markers are handled before the URL is parsed, and both end
        // processing.
        if (url.contains("mangabox/cancel")) {
            EventBus.SELF.post(new CancelEvent(url));
            return;
        } else if (url.contains("mangabox/support_mail")) {
            sendSupportMail(currentEpisode);
            return;
        }

        Uri uri = Uri.parse(url);
        if (url.contains("mangabox/share")) {
            String type = uri.getQueryParameter("type");
            if (type != null) {

                // content_id must be present and numeric, otherwise Long.parseLong throws; only
                // the twitter and facebook types act, and other types are ignored.
                long id = Long.parseLong(uri.getQueryParameter("content_id"));
                switch (type) {
                    // Share content on Twitter
                    case "twitter":
                        shareOnTwitter(Database.getInstance().getEpisode(id));
                        EventBus.SELF.post(new ShareEvent(id, "grid", "twitter"));
                        break;

                    // Share content on Facebook
                    case "facebook":
                        shareOnFacebook(Database.getInstance().getEpisode(id));
                        EventBus.SELF.post(new ShareEvent(id, "grid", "facebook"));
                        break;
                }

            }
        } else if (url.contains("mangabox/open_viewer")) {
            // The magazine with magazine_id is shown first, then the content is looked up; when no
            // loaded magazine has that id, nothing happens.
            String cId = uri.getQueryParameter("content_id");
            long mId = Long.parseLong(uri.getQueryParameter("magazine_id"));

            // Find the target magazine from the list and open its viewer
            int size = magazines.size();
            for (int i = 0; i < size; i++) {
                Magazine magazine = magazines.get(i);
                if (magazine.getId() == mId) {
                    showMagazineAt(i, null);
                    long contentId = Long.parseLong(cId);
                    // The content is looked up in the database, and a missing one shows the
                    // failure message.
                    showEpisodeIfFound(contentId);

                    break;
                }
            }
        } else if (url.contains("mangabox/permit_view_content")) {
            // Dialogs are closed for every permit URL, whatever its type.
            String type = uri.getQueryParameter("type");
            if (type != null) {

                long id;
                Database db;
                Episode target;
                switch (type) {
                    // read_ahead and reward_only both mark the content as viewable and open it;
                    // the event carries the c_id parameter.
                    case "read_ahead":
                    case "reward_only":
                        id = Long.parseLong(uri.getQueryParameter("content_id"));
                        db = Database.getInstance();
                        db.setViewPermitted(id, true);
                        target = db.getEpisode(id);

                        showEpisodeIfFound(id);
                        String cId = uri.getQueryParameter("c_id");
                        EventBus.SELF.post(new PermitViewContentEvent(id, "grid", cId));
                        break;
                }
            }

            // Close dialog
            dismissDialogs();

        } else if (url.contains("auser/open_login_dialog")) {
            // The account branches build a URL for currentEpisode and open it in AccountActivity,
            // so currentEpisode must be set when such a URL arrives.
            String link = Resources.getInstance().getAuthUserLoginUrl(currentEpisode.getId(), 1);
            Intent intent = new Intent(getActivity(), AccountActivity.class);
            intent.putExtra("url", link);
            startActivity(intent);
        } else if (url.contains("auser/open_coin_dialog")) {
            String link = Resources.getInstance().getAuthUserCoinPurchaseUrl(currentEpisode.getId(), 1);
            Intent intent = new Intent(getActivity(), AccountActivity.class);
            intent.putExtra("url", link);
            startActivity(intent);
        } else if (url.contains("auser/open_reward_dialog")) {
            String link = Resources.getInstance().getRewardCoinUrl(currentEpisode.getId(), 1, "grid");
            Intent intent = new Intent(getActivity(), AccountActivity.class);
            intent.putExtra("url", link);
            startActivity(intent);
        } else if (url.contains("auser/open_register_dialog")) {
            Intent intent = new Intent(getActivity(), AccountActivity.class);
            String link = Resources.getInstance().getAuthUserRegisterUrlForPreread(currentEpisode.getId(), 1);
            intent.putExtra("url", link);
            startActivity(intent);
        }
    }

    /**
     * Does nothing while mAppBarLayout is null; MainFragment$21 does the expanding.
     */
    public final void expandAppBar() {
        // Add this command to queue rather than calling this directly

        if (mAppBarLayout != null) {
            mAppBarLayout.post(new MainFragment$21(this));
        }
    }

    /**
     * Showing and hiding both clear seenIds and reload the focused grid's ad, so ads count as
     * unseen again; showing also reloads the magazines from the database. Without a pager nothing
     * happens.
     */
    public final void setPagerVisible(boolean show) {
        if (mViewPager != null) {
            if (show) {
                mViewPager.setVisibility(View.VISIBLE);
                seenIds.clear();
                refreshFocusedGrid();
                loadMagazines();
            } else {
                seenIds.clear();
                refreshFocusedGrid();
                mViewPager.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void openIndies(boolean favoriteOnly) {
        if (isActivityDead()) return;

        if (mNetworkUtil.isConnected()) {
            // A flag of 1 sends the user through the Indies tutorial first (result 57010); its
            // result calls onIndiesTutorialDone, which sets the flag to -1 and calls this method
            // again.
            if (mPrefs.getInt("indies_preread_tutorial_on", 0) == 1) {
                Intent intent = new Intent(getActivity(), MaterialTutorialActivity.class);

                TutorialItem tutorialItem1 = new TutorialItem(getString(R.string.tutorial_indies_text_1), getString(R.string.tutorial_indies_subtitle_text_1), R.color.colorPrimaryIndies, R.drawable.tutorial_indies_1);
                TutorialItem tutorialItem2 = new TutorialItem(getString(R.string.tutorial_indies_text_2), getString(R.string.tutorial_indies_subtitle_text_2), R.color.colorPrimaryIndies, R.drawable.tutorial_indies_2);
                ArrayList<TutorialItem> tutorialItems = new ArrayList<>();
                tutorialItems.add(tutorialItem1);
                tutorialItems.add(tutorialItem2);
                intent.putParcelableArrayListExtra("tutorial_items", tutorialItems);

                startActivityForResult(intent, 57010);

                // Track analytics event

                EventBus.SELF.post(new IndiesTutorialShownEvent());
            } else {
                Intent intent = new Intent(getActivity(), IndiesActivity.class);
                if (favoriteOnly) {
                    // favoriteOnly opens the favorite tab.
                    intent.putExtra("indies_tab", "favorite");
                }
                startActivityForResult(intent, 57008);
            }

            // Posted on both routes, with 1 when the last update check reported an update.
            EventBus.SELF.post(new IndiesOpenedEvent(hasUpdate ? 1 : 0));
        } else {
            // Without a network only a toast is shown.
            showShortToastMessage(R.string.no_network_connection, new Object[0]);
        }
    }

    /**
     * Same as showMagazineAt with no episode to scroll to.
     */
    public final void selectMagazine(int position) {
        showMagazineAt(position, null);
    }

    /** Shows the magazine with this id, when it is loaded. */
    public final void openMagazine(long magazineId) {
        // Nothing happens if magazines are not loaded or no id matches.
        for (int i = 0; magazines != null && i < magazines.size(); i++) {
            if (magazines.get(i).getId() == magazineId) {
                showMagazineAt(i, null);
                return;
            }
        }
    }

    /**
     * Switches the pager to a magazine and optionally scrolls to an episode there; negative
     * positions, positions past the end and an empty or unloaded list are ignored.
     */
    public final void showMagazineAt(int position, Episode episode) {
        // Check if the given magazine is valid

        if (position < 0) {
            return;
        }

        if (magazines == null || magazines.size() == 0) {
            return;
        }

        if (position >= magazines.size()) {
            // Invalid range
            return;
        }

        // Set the selected magazine in the pager

        if (mViewPager.getCurrentItem() == position) {
            // Reselecting page 0 refreshes currentMagazine and notifies the listener again;
            // another page that is already shown is left as it is.
            if (position == 0) {
                currentMagazine = magazines.get(0);
                selectionListener.onMagazineSelected(currentMagazine);
            }

            // The scroll is posted so that it runs after the current pass.
            if (episode != null) {
                mViewPager.post(new MainFragment$22(this, episode));
            }
        } else {
            // The page change callback is not fired for the first page, so notify manually
            if (position == 0) {
                // Calls the handler built in setupPager, so pageChangeListener must exist here.
                pageChangeListener.onPageSelected(0);
            }

            // Clamp
            int size = magazines == null ? 0 : magazines.size();
            if (size == 0) {
                return;
            }
            // Clamps the position: with 5 magazines a position of 7 becomes 4.
            if (position > size - 1) {
                position = size - 1;
            }

            // Change page and save the changed position
            if (mViewPager != null) {
                // false switches without smooth scrolling; the saved position is what onResume and
                // restoreMagazinePosition read.
                mViewPager.setCurrentItem(position, false);
                mPrefs.edit().putInt("magazine_position", position).apply();
            }

            // Scroll to episode if specified

            if (episode != null) {
                // MainFragment$23 scrolls once the new page is current.
                mViewPager.post(new MainFragment$23(this, episode));
            }
        }
    }

    /**
     * A scrollPosition of -2 consumes this call and resets it to -1. Otherwise the episode is
     * centered on the current page; with scroll true its index stays in scrollPosition and its
     * cell is redrawn, and with false scrollPosition goes back to -1.
     */
    void scrollToEpisode(Episode episode, boolean scroll) {
        if (scrollPosition == -2) {
            scrollPosition = -1;
        } else {
            if (episode != null) {

                MyRecyclerView currentListView = getCurrentRecyclerView();
                if (currentListView != null) {
                    EpisodeListAdapter adapter = getCurrentAdapter();
                    if (adapter != null) {
                        // indexOf matches by equals, so the third entry gives 2.
                        scrollPosition = adapter.getEpisodes().indexOf(episode);
                        currentListView.center(scrollPosition);
                        if (scroll) {
                            adapter.notifyItemChanged(scrollPosition);
                        } else {
                            scrollPosition = -1;
                        }
                    }
                }
            }
        }
    }

    /**
     * The episode is looked up in the database; a missing row yields null, which openEpisode
     * ignores.
     */
    public final void openEpisodeById(long id) {
        if (!isActivityDead()) {
            Episode episode = Database.getInstance().getEpisode(id);
            openEpisode(episode);
        }
    }

    public final void loadMagazines() {
        // Runs only on the main thread; calls from other threads return without effect.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        if (isActivityDead()) return;

        ArrayList<Magazine> magazines_new = Database.getInstance().getMagazines();
        // An empty database result leaves the current list and pager as they are.
        if (magazines_new.size() != 0) {
            if (magazines == null) {
                magazines = new ArrayList<>();
            }
            // The same list object is refilled, not replaced.
            magazines.clear();
            magazines.addAll(magazines_new);
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }

            // Set magazine in the pager
            int size = magazines.size();
            int current = mViewPager.getCurrentItem();
            // With the pager on page 6 and only 4 magazines, page 3 is reported.
            if (current >= size) {
                // Never set to current to a value larger than size
                current = size - 1;
            }
            selectionListener.onMagazineSelected(magazines.get(current));
        }
    }

    public final void refreshEpisodeLists() {
        // Only run on the UI thread

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        // A null pager counts as zero pages.
        int count = mViewPager == null ? 0 : mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            FrameLayout view = (FrameLayout) mViewPager.getChildAt(i);
            if (view != null) {
                // Each page must be a FrameLayout whose first child is a SwipeRefreshLayout
                // holding recyclerView; any other layout fails the casts.
                SwipeRefreshLayout srl = (SwipeRefreshLayout) view.getChildAt(0);
                // Stopping the spinner here ends the refresh that reloadCurrentMagazine started.
                srl.setRefreshing(false);
                RecyclerView rv = (RecyclerView) srl.findViewById(R.id.recyclerView);
                EpisodeListAdapter adapter = (EpisodeListAdapter) rv.getAdapter();

                if (adapter != null) {
                    adapter.refresh();
                }
            }
        }
    }

    /**
     * Prepare pager
     * - adapter, magazines
     */
    public final void setupPager() {
        if (mToolbar != null) {
            // The toolbar is shown even when the method then returns early.
            mToolbar.setVisibility(View.VISIBLE);
        }

        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }

        // Magazines are read from the database only when none are loaded, and if the database has
        // none either, nothing is set up.
        if (magazines == null || magazines.size() == 0) {
            magazines = Database.getInstance().getMagazines();
            if (magazines.size() == 0) {
                return;   // There is nothing to show yet
            }
        }

        if (mViewPager != null) {

            // The first call creates the adapter, shows the separator on phones, sets the window
            // background and shows the action bar; later calls only notify the adapter.
            if (pagerAdapter == null) {
                pagerAdapter = new MagazinePagerAdapter(this);
                mViewPager.setAdapter(pagerAdapter);

                if (!DeviceUtils.isTablet()) {
                    ViewGroup parentView = (ViewGroup) mViewPager.getParent();
                    View separator = parentView.findViewById(R.id.separator);
                    separator.setVisibility(View.VISIBLE);
                }

                MainActivity activity = ((MainActivity) getActivity());
                int backgroundColor = ContextCompat.getColor(activity, R.color.windowBackground);
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));

                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }

            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            mViewPager.setVisibility(View.VISIBLE);

            // Each call adds a new handler, and the field keeps the latest one, which
            // showMagazineAt calls directly.
            pageChangeListener = new MainFragment$3(this);
            mViewPager.addOnPageChangeListener(pageChangeListener);

            // The page is restored last, once the adapter and handler are in place.
            restoreMagazinePosition();
        }
    }

    /**
     * The next onPause keeps impressedIds and seenIds, then sets the flag back.
     */
    public final void skipResetOnPause() {
        resetOnPause = false;
    }

    /**
     * Requires magazines to be loaded.
     */
    private void restoreMagazinePosition() {
        Intent intent = getActivity().getIntent();
        // A notifMagazineId extra in the activity's intent takes priority; if no loaded magazine
        // matches it, the page is left unchanged.
        long magazineId = intent.getLongExtra("notifMagazineId", -1);
        if (magazineId != -1) {
            int size = magazines.size();
            for (int i = 0; i < size; i++) {
                Magazine magazine = magazines.get(i);
                if (magazine.getId() == magazineId) {
                    showMagazineAt(i, null);
                    return;
                }
            }
        } else {
            // Restore last selected magazine page
            int position = mPrefs.getInt("magazine_position", -1);
            // With 5 magazines and nothing saved, page 4 opens.
            if (position == -1) {
                // No magazine page has been saved to preferences. Use the last position instead.
                showMagazineAt(magazines.size() - 1, null);
            } else {
                // Restore the magazine position.
                showMagazineAt(position, null);
            }
        }
    }

    /**
     * Posts one ImpressionEvent per visible entry that has an ad type other than dfp, skipping ids
     * already in impressedIds.
     */
    final void logImpressions() {
        if (isActivityDead()) return;

        MyRecyclerView currentRecyclerView = getCurrentRecyclerView();
        if (currentRecyclerView == null) return;
        StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) currentRecyclerView.getLayoutManager();
        if (lm == null) return;
        EpisodeListAdapter adapter = (EpisodeListAdapter) currentRecyclerView.getAdapter();
        if (adapter == null) return;

        ArrayList<Episode> shelvesAndEpisodes = adapter.getEpisodes();
        if (shelvesAndEpisodes.size() == 0) return;

        // Log the impression of every visible ad once

        int first = currentRecyclerView.getFirstVisiblePosition();
        // An unknown first position is taken as 0.
        if (first == -1) {
            first = 0;
        }
        int last = currentRecyclerView.getLastVisiblePosition();
        if (last == -1) {
            // An unknown last position falls back to half the list, so 10 entries give 5; the
            // result is then capped at the last index, so 12 becomes 9 for 10 entries.
            last = shelvesAndEpisodes.size() / 2;
        }
        if (last >= shelvesAndEpisodes.size()) {
            last = shelvesAndEpisodes.size() - 1;
        }
        for (int i = first; i <= last; i++) {
            Episode episode = shelvesAndEpisodes.get(i);
            if (episode != null) {
                long id = episode.getId();
                String flag = episode.getAdType();

                // Entries without an ad type are never logged.
                if (flag != null) {
                    if ("dfp".equals(flag)) {
                        // Ignore DFP
                        continue;
                    }

                    // Do this in order not to log the same impression more than once.
                    if (impressedIds.contains(id)) {
                        continue;
                    }
                    impressedIds.add(id);

                    EventBus.SELF.post(new ImpressionEvent(id));
                }
            }
        }
    }

    /**
     * Reloads the ad of the grid on the page that holds focus; mViewPager must be non-null, and
     * nothing happens when no page has focus.
     */
    final void refreshFocusedGrid() {
        View focusedPager = this.mViewPager.getFocusedChild();
        if (focusedPager != null) {
            MagazineGridsRecyclerView currentRecyclerView = (MagazineGridsRecyclerView) focusedPager.findViewById(R.id.recyclerView);
            loadAd(currentRecyclerView);
        }
    }

    void loadAd(MagazineGridsRecyclerView currentRecyclerView) {
        if (isActivityDead()) return;

        if (currentRecyclerView == null) return;

        com.c.a.b_2 scrollListener = null;
        DeviceChecker dc = new DeviceChecker();
        // On an unsupported device the scroll listener is set to null, replacing any earlier one.
        if (dc.isSupported()) {
            scrollListener = new com.c.a.b_2(getActivity(), getString(R.string.five_slot_id));
            scrollListener.a(new AdLoadListener());
            scrollListener.a(currentRecyclerView);
            scrollListener.a();
        }
        currentRecyclerView.setScrollListener(scrollListener);
    }

    /**
     * Only dialogs that are showing are dismissed and released; a dialog that was built but is not
     * showing keeps its reference.
     */
    final void dismissDialogs() {
        if (tutorialDialog != null && tutorialDialog.isShowing()) {
            tutorialDialog.dismiss();
            tutorialDialog = null;
        }
        if (expiringDialogOne != null && expiringDialogOne.isShowing()) {
            expiringDialogOne.dismiss();
            expiringDialogOne = null;
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        if (expiringDialogTwo != null && expiringDialogTwo.isShowing()) {
            expiringDialogTwo.dismiss();
            expiringDialogTwo = null;
        }
        if (expiringDialog != null && expiringDialog.isShowing()) {
            expiringDialog.dismiss();
            expiringDialog = null;
        }
    }

    /**
     * Finds the grid of the current page by a tag equal to the page index as a string, so page 2
     * looks for "2"; null without a pager or a match.
     */
    final MyRecyclerView getCurrentRecyclerView() {
        return mViewPager == null ? null : (MyRecyclerView) mViewPager.findViewWithTag(String.valueOf(mViewPager.getCurrentItem()));
    }

    /**
     * Null when the current grid cannot be found or has no adapter.
     */
    final EpisodeListAdapter getCurrentAdapter() {
        RecyclerView currentRecyclerView = getCurrentRecyclerView();
        return currentRecyclerView == null ? null : (EpisodeListAdapter) currentRecyclerView.getAdapter();
    }

    // Removes type 5 episodes whose start time is still ahead, sorts the rest and applies the ranking filter
    void applyRankingFilter(EpisodeListAdapter adapter) {
        if (adapter != null) {
            ArrayList<Episode> episodes = adapter.getEpisodes();
            // Walking backward keeps the indices still to visit valid while entries are removed.
            for (int i = episodes.size() - 1; i >= 0; i--) {
                Episode episode = episodes.get(i);
                // appearDate is in seconds and is scaled to milliseconds: 100 becomes 100000, and
                // the entry is removed while the clock is below that.
                if (episode.getType() == 5 && episode.getAppearDate() * 1000L > System.currentTimeMillis()) {
                    episodes.remove(i);
                }
            }
            episodes.trimToSize();

            // sortEpisodes removes the unpositioned episodes from the adapter's own list and
            // returns a new list, which is the one used from here on.
            ArrayList<Episode> sorted = sortEpisodes(episodes);

            switch (rankingFilter) {
                case 1:
                    // Rank sorting applies only when the first sorted entry has ranking type 0;
                    // Collections.sort is stable, so equal ranks keep the order from sortEpisodes.
                    if (sorted != null && sorted.size() != 0 && sorted.get(0).getRankingType() == 0) {
                        Collections.sort(sorted, new MainFragment$10(this));
                    }
                    break;

                case 2:
                    if (sorted != null && sorted.size() != 0 && sorted.get(0).getRankingType() == 0) {
                        Collections.sort(sorted, new MainFragment$11(this));
                    }
                    break;

                default:
                    break;
            }

            // With filter 0 or -1 the order from sortEpisodes is kept as is.
            adapter.setEpisodes(sorted);
        }
    }

    void showMessagesDialog(long[] messageIds) {
        // At most one messages dialog exists while messageDialog is non-null.
        if (!isActivityDead() && messageDialog == null) {
            // The plural form is chosen from the number of ids, for example the form for 3 when
            // three ids are passed.
            String message = getResources().getQuantityString(R.plurals.number_of_messages, messageIds.length, Integer.valueOf(messageIds.length));
            messageDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.messages)
                    .setMessage(message)
                    .setPositiveButton(R.string.open_messages, new MainFragment$7(this, messageIds))
                    .setOnCancelListener(new MainFragment$6(this))
                    .create();

            messageDialog.setOwnerActivity(getActivity());
            messageDialog.show();
        }
    }

    /**
     * Entries with position -1 move to a new list in natural order, and the rest are sorted by
     * MainFragment$9 and inserted at index position - 1, or appended when that index is past the
     * end. Naturally ordered A(-1), B(1), C(3), D(-1) give [A, D], then B at index 0 gives [B, A,
     * D], then C at index 2 gives [B, A, C, D]. An empty list is returned as is.
     */
    ArrayList<Episode> sortEpisodes(ArrayList<Episode> episodes) {
        int size = episodes.size();
        if (size != 0) {
            // The natural order decides the order of the unpositioned entries.
            Collections.sort(episodes);

            // Episodes without a position go first

            ArrayList<Episode> episodesNew = new ArrayList<>(size);
            // Walking backward and inserting at 0 keeps the natural order, and removing by object
            // does not disturb the lower indices still to visit.
            for (int i = size - 1; i >= 0; i--) {
                Episode episode = episodes.get(i);
                if (episode.getPosition() == -1) {
                    episodesNew.add(0, episode);
                    episodes.remove(episode);
                }
            }

            Collections.sort(episodes, new MainFragment$9(this));

            // Insert the other episodes at their positions

            for (Episode episode : episodes) {
                int newPosition = episode.getPosition() - 1;
                // Positions past the current end are appended, so position 9 in a 3-entry list
                // lands at index 3.
                if (episodesNew.size() <= newPosition) {
                    episodesNew.add(episode);
                } else {
                    episodesNew.add(newPosition, episode);
                }
            }

            episodes = episodesNew;
        }
        return episodes;
    }

    /**
     * Opens the episode with this id, or shows the failure message when the database has no such
     * episode.
     */
    void showEpisodeIfFound(long episodeId) {
        if (!isActivityDead()) {
            Episode episode = Database.getInstance().getEpisode(episodeId);
            if (episode == null) {
                showDataRetrievalFailureMessage(15);
            } else {
                openEpisode(episode);
            }
        }
    }

    public final void openEpisode(Episode episode) {
        if (isActivityDead() || episode == null)
            return;

        // Search backward for the magazine of the episode and open the viewer

        for (int i = magazines.size() - 1; i >= 0; i--) {
            // The magazine is shown first so that getCurrentAdapter returns its adapter, and the
            // viewer launch is posted so it runs after the switch; magazines must be loaded.
            Magazine magazine = magazines.get(i);
            if (magazine.getId() == episode.getMagazineId()) {
                showMagazineAt(i, null);
                EpisodeListAdapter adapter = getCurrentAdapter();
                if (adapter == null) return;

                // Open viewer

                mViewPager.post(new MainFragment$12(this, episode, adapter));

            }
        }
    }

    public final void reloadCurrentMagazine() {
        // Reload pager
        if (!mNetworkUtil.isConnected()) {
            showShortToastMessage(R.string.no_network_connection, new Object[0]);
        } else {
            // Start circular progress on the current grid view

            RecyclerView rv = getCurrentRecyclerView();
            if (rv != null) {
                // The SwipeRefreshLayout is the grid's grandparent; refreshEpisodeLists, called on
                // completion, stops it again.
                SwipeRefreshLayout srl = (SwipeRefreshLayout) rv.getParent().getParent();
                if (!srl.isRefreshing()) {
                    srl.setRefreshing(true);
                }
            }

            // MainFragment$13 runs on an IO thread, and MainFragment$14 receives the outcome on
            // the main thread.
            Observable observable = Observable.fromCallable(new MainFragment$13(this));
            subscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainFragment$14(this)));
        }
    }

    /**
     * A snackbar that is not shown yet, for example during its 3000 ms delay, is kept and still
     * appears later.
     */
    final void dismissExpiringSnackbar() {
        if (expiringSnackbar != null && expiringSnackbar.isShown()) {
            expiringSnackbar.dismiss();
            expiringSnackbar = null;
        }
    }

    /** Brings the grid of the page just chosen in the drawer to its start. */
    final void scrollToNewPosition() {
        MyRecyclerView recyclerView = getCurrentRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** A mail to support about the episode, with the device details support asks for. */
    final void sendSupportMail(Episode episode) {
        // A mailto URI with no address limits the targets to mail apps, and the address goes in
        // EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_subject));
        // The episode line is left out when episode is null; contact_body_2 is filled with the ids
        // from preferences, the SDK level, maker and model, the language and the current time
        // formatted in the US locale.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.contact_body_1)
                + (episode == null ? "" : episode.getTitle() + " " + episode.getDisplayVolume() + " (" + episode.getId() + ")\n")
                + getString(R.string.contact_body_2, mPrefs.getString("uid", null), android.os.Build.VERSION.SDK_INT,
                        android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL, "", AppInfo.getInstance().getLanguage(),
                        mPrefs.getString("uuid", null), mPrefs.getString("auser_id", "unknown"),
                        new java.text.SimpleDateFormat(getString(R.string.contact_body_date_format), java.util.Locale.US).format(new java.util.Date())));
        // A chooser is always shown, even when only one app can send.
        startActivity(Intent.createChooser(intent, getString(R.string.contact_subject)));
    }

    /** Shares the episode on Twitter (the post unlocks it early). */
    final void shareOnTwitter(Episode episode) {
        // The episode travels as a parcelable extra named episode.
        Intent intent = new Intent(getActivity(), TwitterActivity.class);
        intent.putExtra("episode", episode);
        startActivity(intent);
    }

    /** Shares the episode on Facebook (the post unlocks it early). */
    final void shareOnFacebook(Episode episode) {
        // The episode travels as a parcelable extra named episode.
        Intent intent = new Intent(getActivity(), FacebookActivity.class);
        intent.putExtra("episode", episode);
        startActivity(intent);
    }
}
