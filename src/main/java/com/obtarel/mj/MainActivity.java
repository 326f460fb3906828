/*
 * Keeps the magazine screen in step with the server. refreshContent reads the settings on an I/O
 * thread and hands them to SettingsCallback. The static helpers here upsert magazines and contents
 * into Database inside transactions, delete expired or removed rows, and post pager and drawer
 * reloads to the UI thread. Long-running subscriptions are collected in one CompositeSubscription
 * and periodic checks run on a daemon Timer, and onDestroy stops both. While setLoading holds the
 * loading flag, isActive is true, so timed checks and the pending-purchase retry wait.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.download.DownloadManager;
import com.obtarel.mj.fragments.MagazineListener;
import com.obtarel.mj.fragments.MainFragment;
import com.obtarel.mj.fragments.NavDrawerFragment;
import com.obtarel.mj.model.ContentListener;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.model.PurchaseInfo;
import com.obtarel.mj.net.Resources;
import com.obtarel.mj.util.ApiRequestFactory;
import com.obtarel.mj.util.AppException;
import com.obtarel.mj.util.DateFormatter;
import com.obtarel.mj2.indies.IndiesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.ion.Ion;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The older magazine screen: the magazines in a pager (MainFragment) with a drawer listing them
 * (NavDrawerFragment), kept in step with the server. On start it reads the server's settings; the
 * first start loads every magazine with its contents and series, later starts apply the changes
 * since the last check (get_delta_v2, or get_new when the server turns the delta off). Opened with
 * "pager_position" and "episodeId" extras (from the episode viewer) or a deep link.
 */
public class MainActivity extends AppCompatActivity implements MagazineListener {

    private static final String TAG = "MainActivity";
    /**
     * The local broadcast action that FinishReceiver is registered for in onCreate and
     * unregistered from in onDestroy.
     */
    static final String ACTION_FINISH = "com.obtarel.mj.action_finish_main";
    /** The device clock may differ this much from the server's before the clock warning shows. */
    private static final long CLOCK_TOLERANCE = 10 * 60 * 1000L;
    /** Contents per get_contents_by_ids request. */
    private static final int CONTENT_BATCH = 20;
    /**
     * The period of the Timer set in scheduleRefresh. The first run also comes one interval, 30
     * minutes, after scheduling.
     */
    private static final long CHECK_INTERVAL = 30 * 60 * 1000L;

    SharedPreferences prefs;
    /**
     * The ids handed to requestMangaByIds when a delta or sync names no magazines; resetApp clears
     * them.
     */
    long[] savedIds;
    /**
     * Contents waiting for get_contents_by_ids. They pass to processQueuedItems, which nulls the
     * field once nothing is left, and reset nulls it too.
     */
    long[] queuedIds;
    MainFragment mainFragment;
    DrawerLayout drawerLayout;
    AlertDialog loadingDialog;
    AlertDialog confirmDialog;
    AlertDialog headDialog;
    AlertDialog webViewDialog;
    /**
     * True after setMagazines was given at least one magazine, whether it was new or only updated.
     */
    boolean versionChanged;
    Magazine currentMagazine;

    /**
     * Written through setLoading from threads that post their UI part with runOnUiThread, so the
     * flag is volatile to make writes visible across threads.
     */
    private volatile boolean loading;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Created once in scheduleRefresh and cancelled in onDestroy.
     */
    private Timer timer;
    private FinishReceiver finishReceiver;
    private PrefsChangeListener prefsChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);

        // The listener is held in a field because SharedPreferences keeps listeners only weakly;
        // onDestroy unregisters both it and the receiver.
        prefsChangeListener = new PrefsChangeListener(this);
        prefs.registerOnSharedPreferenceChangeListener(prefsChangeListener);
        finishReceiver = new FinishReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH));

        // The drawer fragment is added only when none was restored under its tag. commitNow makes
        // it findable at once for navDrawer.
        if (getSupportFragmentManager().findFragmentByTag(NavDrawerFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nav_drawer, new NavDrawerFragment(), NavDrawerFragment.TAG).commitNow();
        }
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // The pager is built now only if magazines are already stored; otherwise
        // onFirstLoadComplete builds it after the first load.
        if (mainFragment == null && Database.getInstance().getMagazineCount() != 0L) {
            setupMainFragment();
        }
        // pager_position and episodeId are only saved to prefs here; a deep link is handled at
        // once.
        applyLaunchExtras(getIntent());

        // Thumbnails not touched for three days are dropped.
        File[] stale = getCacheDir().listFiles(new MainActivity$53(this, 3 * 24 * 3600 * 1000L));
        // deleteFiles empties subdirectories before deleting them and ignores a null listing.
        deleteFiles(stale);

        // The clock check and the settings request run on every creation, including a recreation
        // after a configuration change.
        checkServerTime();
        refreshContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() answer the new launch; its extras are then saved and the
        // pager reloads its magazines.
        setIntent(intent);
        applyLaunchExtras(intent);
        if (mainFragment != null) {
            mainFragment.loadMagazines();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen retries a purchase that is still pending.
        finishPendingPurchase();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops background callbacks from reaching the activity while the rest
        // is torn down.
        subscriptions.unsubscribe();
        if (timer != null) {
            timer.cancel();
        }
        prefs.unregisterOnSharedPreferenceChangeListener(prefsChangeListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        dismiss(loadingDialog);
        dismiss(confirmDialog);
        dismiss(headDialog);
        dismiss(webViewDialog);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings screen that an error dialog opened.
        if (requestCode == 57007) {
            retryLoad(this);
        }
    }

    @Override
    public void onMagazineSelected(Magazine magazine) {
        // A null magazine is ignored, leaving the title and the drawer selection as they were.
        if (magazine == null) {
            return;
        }
        currentMagazine = magazine;
        setTitle(magazine.getTitle());
        NavDrawerFragment drawer = navDrawer();
        if (drawer != null) {
            drawer.selectMagazine(magazine);
        }
    }

    // ---- state ----

    /** Finishing or destroyed. */
    final boolean isGone() {
        return isFinishing() || isDestroyed();
    }

    /** Gone, or busy loading, so background results and timed jobs are skipped. */
    final boolean isActive() {
        // True means skip: checkForUpdates and finishPendingPurchase return early when it is true.
        return isGone() || loading;
    }

    /** Whether get_new has answered once on this install (the first full load is done). */
    final boolean hasFirstGetNewCall() {
        // -1 is the default for an unset key. resetNewItemCheckTime writes 0, which still counts
        // as called.
        return prefs.getLong("last_new_item_check_time", -1L) != -1L;
    }

    /**
     * Sets only the flag; setLoading also updates the drawer.
     */
    final void setRefreshing(boolean refreshing) {
        loading = refreshing;
    }

    /** Loading locks the drawer closed; done unlocks it. */
    final void setLoading(boolean loading) {
        setRefreshing(loading);
        // The flag is set at once, while the drawer change is posted to the UI thread because
        // callers may be on I/O threads.
        runOnUiThread(loading ? new MainActivity$57(this) : new MainActivity$39(this));
    }

    final void showLoadingDialog() {
        // At most one loading dialog exists: a showing one is kept, and none is made once the
        // activity is going.
        if (isGone() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        // Not cancelable, so only hideLoadingDialog, dismissLoading or onDestroy closes it.
        loadingDialog = new AlertDialog.Builder(this).setView(new ProgressBar(this)).setCancelable(false).create();
        loadingDialog.setOwnerActivity(this);
        loadingDialog.show();
    }

    final void hideLoadingDialog() {
        // Posted to the UI thread because I/O callbacks call this.
        runOnUiThread(() -> dismiss(loadingDialog));
    }

    /** The end of a settings request, however it ended. */
    final void dismissLoading() {
        // Unlike hideLoadingDialog, this dismisses on the calling thread.
        dismiss(loadingDialog);
        setLoading(false);
    }

    final void showToast(int resId, Object[] args) {
        runOnUiThread(() -> {
            // Checked inside the posted block because the activity may finish between posting and
            // running.
            if (!isGone()) {
                android.widget.Toast.makeText(this, getString(resId, args), android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    final void showMessage(String message) {
        if (isGone()) {
            return;
        }
        // Overwrites confirmDialog, so onDestroy dismisses only the newest one.
        confirmDialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, new NoOpClickListener(this)).create();
        // The contents are refreshed once the message is read.
        confirmDialog.setOnDismissListener(new MainActivity$40(this));
        confirmDialog.setOwnerActivity(this);
        confirmDialog.show();
    }

    final void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            // When no app can open the URL, the error is logged and the link is ignored rather
            // than crashing.
            logException("no browser for " + url, e);
        }
    }

    public final void closeNavDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    final void openEpisode(long episodeId) {
        if (mainFragment != null) {
            mainFragment.openEpisodeById(episodeId);
        } else {
            // Without a pager the id waits in prefs under open_episode_id, the same key that
            // applyLaunchExtras writes.
            prefs.edit().putLong("open_episode_id", episodeId).apply();
        }
    }

    final void setupMainFragment() {
        if (isGone()) {
            return;
        }
        mainFragment = MainFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, mainFragment, MainFragment.TAG).commitNowAllowingStateLoss();
    }

    /** Reloads the settings, then the contents that follow from them. */
    public final void refreshContent() {
        subscriptions.add(Observable.create(subscriber -> {
                    // The settings call runs synchronously inside create on an I/O thread. A
                    // failure becomes an AppException with code 24 carrying the server's error,
                    // and SettingsCallback receives either outcome.
                    com.obtarel.mj.api.ApiResponse response = ApiClient.getInstance().getSettings();
                    if (response.isSuccess()) {
                        subscriber.onNext(response.getBody());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new AppException(24, response.getError()));
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(new SettingsCallback(this)));
    }

    // ---- sync: magazines, contents, manga ----

    /** Stores magazines from get_new. */
    final void setMagazines(List<Magazine> magazines) {
        // An upsert: when updateMagazine changes 0 rows the magazine is new and is saved. With
        // three magazines and one already stored, that makes one update and two saves. The
        // transaction is marked successful only after all are written, so an exception rolls it
        // back in endTransaction.
        Database database = Database.getInstance();
        try {
            database.beginTransaction();
            for (Magazine magazine : magazines) {
                if (database.updateMagazine(magazine) == 0) {
                    Database.saveMagazine(magazine);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // An empty list sets versionChanged back to false.
        versionChanged = !magazines.isEmpty();
    }

    final void requestMangaByIds(long[] ids, ContentListener listener) {
        // With no ids the manga step is skipped and the queued contents are handled next.
        if (ids == null || ids.length == 0) {
            processQueuedItems(this, queuedIds, listener);
            return;
        }
        // There is no subscribeOn here, so the work in MainActivity$51 runs on the thread that
        // calls this method.
        Observable.create(new MainActivity$51(this, ids, listener)).subscribe(new MainActivity$52(this));
    }

    final void notifyDeleteComplete() {
        runOnUiThread(new MainActivity$47(this));
    }

    static void loadMagazines(MainActivity activity) {
        // Loading is set before the request so that timed checks skip while it runs.
        // MagazinesCallback receives the list.
        activity.setLoading(true);
        activity.subscriptions.add(Observable.create(new MagazineLoader(activity, true, null))
                .subscribeOn(Schedulers.io()).subscribe(new MagazinesCallback(activity)));
    }

    /** After the magazines of the first load: each magazine's contents, then the pager. */
    static void onMagazinesLoaded(MainActivity activity, List<Magazine> magazines) {
        // The list is copied before sorting so the caller's list stays as it was. concatMap then
        // loads each magazine's contents one after another in the sorted order, never in parallel.
        List<Magazine> sorted = new ArrayList<>(magazines);
        Collections.sort(sorted, new MagazineIdComparator(activity));
        activity.subscriptions.add(Observable.from(sorted).concatMap(new MainActivity$37(activity))
                .subscribeOn(Schedulers.io()).subscribe(new MainActivity$38(activity)));
    }

    static void onFirstLoadComplete(MainActivity activity) {
        if (activity.mainFragment == null) {
            // The pager is built only if there is none. get_new is then only started: loading is
            // cleared without waiting for its answer.
            activity.runOnUiThread(activity::setupMainFragment);
        }
        checkNewItems(activity);
        activity.runOnUiThread(new MainActivity$41(activity));
        activity.setLoading(false);
    }

    static void onFirstLoadFailed(MainActivity activity) {
        logMessage("first load failed");
        activity.setLoading(false);
    }

    static void showErrorState(MainActivity activity) {
        activity.runOnUiThread(() -> {
            if (activity.isGone()) {
                return;
            }
            // The dialog offers three ways out: retry, the settings screen, or close.
            activity.confirmDialog = new AlertDialog.Builder(activity).setMessage(R.string.err_first_load)
                    .setPositiveButton(R.string.retry, new RetryClickListener(activity))
                    .setNeutralButton(R.string.settings, new SettingsClickListener(activity))
                    .setNegativeButton(R.string.close, new CloseClickListener(activity)).create();
            activity.confirmDialog.setOwnerActivity(activity);
            activity.confirmDialog.show();
        });
    }

    static void retryLoad(MainActivity activity) {
        // A retry starts over from the settings request, not from the failed step.
        activity.refreshContent();
    }

    /** A sync step failed for good: offer to reset the app's data, or to leave. */
    final void restartApp(int code) {
        // The code is only logged and shown in the message.
        logMessage("restart requested, code " + code);
        runOnUiThread(() -> {
            // Loading is cleared first so that the drawer unlocks even when no dialog appears.
            setLoading(false);
            // A confirm dialog that is already showing wins, and this one is then not shown.
            if (isGone() || (confirmDialog != null && confirmDialog.isShowing())) {
                return;
            }
            confirmDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.err_restart_app, code))
                    .setCancelable(false)
                    .setPositiveButton(R.string.reset, new ResetAndFinishClickListener(this))
                    .setNegativeButton(R.string.close, new ExitClickListener(this)).create();
            confirmDialog.setOwnerActivity(this);
            confirmDialog.show();
        });
    }

    /** get_new: every new magazine and content since the cached answer. */
    static void checkNewItems(MainActivity activity) {
        activity.subscriptions.add(Observable.create(new NewItemsFetcher(activity))
                .subscribeOn(Schedulers.io()).subscribe(new NewItemsCallback(activity)));
    }

    static void saveResponse(MainActivity activity, String json, String name) {
        // Writes the raw answer under name in the files directory, replacing any earlier file; a
        // failure is only logged.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), name))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            logException("save " + name, e);
        }
    }

    /**
     * The same upsert as setMagazines, for contents. An element that parseContent turns into null
     * is skipped, and the reload is posted only after the transaction ends.
     */
    static void applyContents(MainActivity activity, JsonArray contents) {
        Database database = Database.getInstance();
        try {
            database.beginTransaction();
            for (JsonElement element : contents) {
                MagazineContent content = ApiRequestFactory.getInstance().parseContent(element.getAsJsonObject());
                if (content != null && database.updateContent(content) == 0) {
                    Database.saveContent(content);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        reloadMagazines(activity);
    }

    /** get_delta_v2: the changes since the last check, applied to the database. */
    static void fetchDeltaUpdates(MainActivity activity) {
        activity.subscriptions.add(Observable.create(new DeltaResponseHandler(activity))
                .subscribeOn(Schedulers.io()).subscribe(new DeltaTimestampCallback(activity)));
    }

    /** Upserts the delta's magazines; answers how many expired magazines were removed. */
    static int processMagazines(MainActivity activity, JSONArray magazines) {
        // Expiry is compared in seconds: currentTimeMillis() / 1000 turns 12,345 ms into 12.
        activity.setMagazines(ApiRequestFactory.getInstance().parseMagazines(gson(magazines)));
        // Expired magazines are deleted after the upsert, so a magazine just sent that has already
        // expired is removed as well.
        return Database.getInstance().deleteExpiredMagazines(System.currentTimeMillis() / 1000L);
    }

    /** Upserts the delta's contents; answers how many expired contents were removed. */
    static int processContents(JSONArray contents) {
        Database database = Database.getInstance();
        try {
            database.beginTransaction();
            // gson converts the org.json array by printing it and parsing the text again.
            for (JsonElement element : gson(contents)) {
                MagazineContent content = ApiRequestFactory.getInstance().parseContent(element.getAsJsonObject());
                if (content != null && database.updateContent(content) == 0) {
                    Database.saveContent(content);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // As for magazines, the expiry cut runs after the upsert, in seconds.
        return Database.getInstance().deleteExpiredContents(System.currentTimeMillis() / 1000L);
    }

    /** The contents deleted on the server go; answers how many there were here. */
    static int processDeletions(JSONArray contentIds) {
        return Database.getInstance().deleteContents(ApiRequestFactory.parseIdList(gson(contentIds)));
    }

    /** Fetches the magazines the delta names in full, then its manga and contents. */
    static void applyDelta(MainActivity activity, JSONArray items, ContentListener listener) {
        // When the delta names no magazines, the process goes straight to the manga for savedIds.
        long[] magazineIds = ApiRequestFactory.parseIdList(gson(items));
        if (magazineIds.length == 0) {
            activity.requestMangaByIds(activity.savedIds, listener);
            return;
        }
        // There is no subscribeOn here, so MainActivity$44 runs on the calling thread.
        Observable.create(new MainActivity$44(activity, magazineIds, listener)).subscribe(new MainActivity$46(activity));
    }

    static void finishDeltaSync(MainActivity activity) {
        reloadMagazines(activity);
    }

    static void syncMagazines(MainActivity activity, long[] magazineIds) {
        if (magazineIds.length == 0) {
            activity.requestMangaByIds(activity.savedIds, null);
            return;
        }
        // This is the applyDelta path without a listener.
        Observable.create(new MainActivity$44(activity, magazineIds, null)).subscribe(new MainActivity$46(activity));
    }

    /** get_contents_by_ids for the queued contents, a batch at a time. */
    static void processQueuedItems(MainActivity activity, long[] contentIds, ContentListener listener) {
        // With nothing queued, the queue is cleared and the delete-complete step runs on the UI
        // thread.
        if (contentIds == null || contentIds.length == 0) {
            activity.queuedIds = null;
            activity.notifyDeleteComplete();
            return;
        }
        // The ids are boxed for Observable.from. buffer groups them by CONTENT_BATCH, so 45 ids
        // make requests of 20, 20 and 5, and concatMap runs them one after another.
        List<Long> ids = new ArrayList<>(contentIds.length);
        for (long id : contentIds) {
            ids.add(id);
        }
        Observable.from(ids).buffer(CONTENT_BATCH).concatMap(new MainActivity$49(activity, listener))
                .subscribe(new MainActivity$50(activity));
    }

    static void reloadMagazines(MainActivity activity) {
        // Both are posted to the UI thread and run in this order.
        activity.runOnUiThread(new MainActivity$48(activity));
        activity.runOnUiThread(new MainActivity$41(activity));
    }

    /** get_updates and get_deleted_items since their check points. */
    static void checkForUpdates(MainActivity activity) {
        // Skipped while loading or going, so a timed check never overlaps a load.
        if (activity.isActive()) {
            return;
        }
        // The two requests run side by side on I/O threads. The delete check starts from
        // last_delete_item_check_time, or from 0 when that key is unset.
        activity.subscriptions.add(Observable.create(new MainActivity$42(activity))
                .subscribeOn(Schedulers.io()).subscribe(new MainActivity$43(activity)));
        activity.subscriptions.add(Observable.create(new MainActivity$54(activity, activity.prefs.getLong("last_delete_item_check_time", 0L)))
                .subscribeOn(Schedulers.io()).subscribe(new MainActivity$55(activity)));
    }

    /**
     * Each of these three deletes the given rows and answers how many were removed.
     */
    static int countMagazines(long[] ids) {
        return Database.getInstance().deleteMagazines(ids);
    }

    static int countContents(MainActivity activity, long[] ids) {
        return Database.getInstance().deleteContents(ids);
    }

    static int countManga(long[] ids) {
        return Database.getInstance().deleteManga(ids);
    }

    // ---- settings ----

    static int getStatus(int state) {
        // 200 maps to 0 and any other status passes through unchanged, so 403 stays 403.
        return state == 200 ? 0 : state;
    }

    /** A required update blocks the screen; answers whether it did. */
    static boolean handleForceUpdate(MainActivity activity, JSONObject json) {
        JSONObject forceUpdate = json.optJSONObject("force_update");
        // Only required == 1 blocks the screen; a missing object or any other value lets the
        // settings continue.
        if (forceUpdate == null || forceUpdate.optInt("required") != 1) {
            return false;
        }
        String url = forceUpdate.optString("url");
        activity.runOnUiThread(() -> {
            if (activity.isGone()) {
                return;
            }
            // Not cancelable, so the user must either update, which opens the URL and finishes, or
            // close.
            activity.confirmDialog = new AlertDialog.Builder(activity).setMessage(R.string.force_update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update, (dialog, which) -> {
                        activity.openUrl(url);
                        activity.finish();
                    })
                    .setNegativeButton(R.string.close, new FinishClickListener(activity)).create();
            activity.confirmDialog.setOwnerActivity(activity);
            activity.confirmDialog.show();
        });
        // The method answers true at once, before the dialog shows, so the caller can stop there.
        return true;
    }

    /** Stale cached answers and week-old cache files are dropped before a fresh get_new. */
    static void clearCachedItems(MainActivity activity) {
        // The cached get_new answers are the files whose names start with get_new, as saved by
        // saveResponse.
        deleteFiles(activity.getFilesDir().listFiles(new PrefixFilter(activity, "get_new")));
        deleteFiles(activity.getCacheDir().listFiles(new MainActivity$6(activity)));
    }

    static void resetNewItemCheckTime(MainActivity activity) {
        // The key gets 0 rather than being removed, so hasFirstGetNewCall stays true while the
        // next get_new starts from 0.
        activity.prefs.edit().putLong("last_new_item_check_time", 0L).apply();
    }

    /** The timed checks: new items now, favourites and updates later on. */
    static void scheduleRefresh(MainActivity activity) {
        View root = activity.findViewById(R.id.drawer_layout);
        // get_new and the refresh are posted at once, and the favourites check one second later.
        root.post(new CheckNewItemsRunnable(activity));
        root.post(new RefreshRunnable(activity));
        root.postDelayed(new CheckFavoritesRunnable(activity), 1000L);
        // There is one Timer per activity, and later calls reuse it. As a daemon, it does not keep
        // the process alive.
        if (activity.timer == null) {
            activity.timer = new Timer(true);
            activity.timer.schedule(new MainActivity$45(activity), CHECK_INTERVAL, CHECK_INTERVAL);
        }
    }

    /** Before the first get_new the local contents go, downloaded files included; ids empty means all. */
    static void deleteLocalContents(MainActivity activity, long[] ids) {
        if (ids.length == 0) {
            Database.getInstance().deleteAllContents();
            deleteFiles(activity.getFilesDir().listFiles(new NameLengthFilter(activity)));
        } else {
            Database.getInstance().deleteContents(ids);
        }
        // In both cases the magazines reload afterwards, which sets loading.
        loadMagazines(activity);
    }

    static void applyDeltaSettings(MainActivity activity, JSONObject json) {
        // Any value but 1, a missing key included, turns the delta off and leaves get_new in use.
        activity.prefs.edit().putBoolean("get_delta_v2_on", json.optInt("get_delta_v2_on") == 1).apply();
    }

    static void applyAdSettings(MainActivity activity, JSONObject json) {
        JSONObject ad = json.optJSONObject("ad");
        if (ad != null) {
            JSONObject preroll = ad.optJSONObject("preroll");
            // Without an ad object nothing is written and the earlier values stay; a missing
            // preroll writes 0.
            activity.prefs.edit().putInt("ad_on", ad.optInt("ad_on"))
                    .putInt("preroll_ad_on", preroll == null ? 0 : preroll.optInt("preroll_ad_on")).apply();
        }
    }

    static void applyFeatureFlags(MainActivity activity, JSONObject json) {
        // optInt answers 0 for a missing key, so an absent flag is stored as off.
        activity.prefs.edit().putInt("premium_plan_on", json.optInt("premium_plan_on")).apply();
    }

    static void updateNavigation(MainActivity activity) {
        activity.runOnUiThread(() -> refreshDrawerState(activity));
    }

    static void updateTabs(MainActivity activity) {
        activity.runOnUiThread(activity::invalidateOptionsMenu);
    }

    static void refreshDrawerState(MainActivity activity) {
        NavDrawerFragment drawer = activity.navDrawer();
        // Skipped when the drawer fragment is not attached or the activity is going.
        if (drawer != null && !activity.isGone()) {
            drawer.refresh();
        }
    }

    static void refreshTitle(MainActivity activity) {
        if (activity.currentMagazine != null) {
            activity.setTitle(activity.currentMagazine.getTitle());
        }
    }

    /** Indies favourites and the store: whether either has something new. */
    static void checkFavorites(MainActivity activity) {
        String host = Resources.getInstance().getJsonrpcHost();
        if (activity.prefs.getBoolean("indies_on", false)) {
            JsonObject request = ApiRequestFactory.getInstance().createRequest("indies.get_favorite_updates");
            // updated_from is in seconds. With no stored check time it falls back to the current
            // time.
            request.getAsJsonObject("params").addProperty("updated_from",
                    activity.prefs.getLong("indies_last_fav_update_check_time", System.currentTimeMillis()) / 1000L);
            Ion.with(activity).load(host).setJsonObjectBody(request).asJsonObject()
                    .setCallback(new FavoriteUpdateCallback(activity));
        }
        if (activity.prefs.getInt("store_on", 0) == 1) {
            JsonObject request = ApiRequestFactory.getInstance().createRequest("get_store_updates");
            // The store check reuses last_new_item_check_time, in seconds, and uses 0 when the key
            // is unset.
            request.getAsJsonObject("params").addProperty("updated_from",
                    activity.prefs.getLong("last_new_item_check_time", 0L) / 1000L);
            Ion.with(activity).load(host).setJsonObjectBody(request).asJsonObject()
                    .setCallback(new StoreUpdateCallback(activity));
        }
    }

    // ---- server time, purchases, deep links, reset ----

    /** Compares the device clock with the server's Date header (see MainActivity$58). */
    private void checkServerTime() {
        // A HEAD request, since only the response headers are needed.
        Ion.with(this).load("HEAD", Resources.getInstance().getJsonrpcHost()).asString().withResponse()
                .setCallback(new MainActivity$58(this));
    }

    /** 0 when the server time is within the tolerance of the device clock, else the sign of the difference. */
    static int compareToNow(long serverTime) {
        long difference = serverTime - System.currentTimeMillis();
        // With the server 15 minutes ahead, 900,000 ms is more than 600,000, so the answer is 1.
        // With the server 5 minutes behind, the difference is within tolerance, so the answer is
        // 0.
        return Math.abs(difference) <= CLOCK_TOLERANCE ? 0 : Long.signum(difference);
    }

    /** A purchase that the account screen could not get verified is verified again. */
    private void finishPendingPurchase() {
        String productId = prefs.getString("pending_pid", null);
        // Both the pending product id and its stored purchase JSON must exist; if either is
        // missing, nothing is done.
        String purchaseData = productId == null ? null : prefs.getString("original_json_" + productId, null);
        // While loading the retry waits, and a later resume tries again.
        if (purchaseData == null || isActive()) {
            return;
        }
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setOriginalJson(purchaseData);
        showLoadingDialog();
        // Verification runs on an I/O thread, and MainActivity$60 gets the result on the main
        // thread, with price and currency read again from prefs.
        subscriptions.add(Observable.create(new MainActivity$56(this, purchaseInfo, purchaseData,
                        prefs.getString("signature_" + productId, null), new HashMap<String, Object>(), productId,
                        prefs.getString("price_" + productId, null), prefs.getString("currency_code_" + productId, null)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainActivity$60(this, productId, prefs.getString("price_" + productId, null),
                        prefs.getString("currency_code_" + productId, null), new HashMap<String, Object>())));
    }

    /** The server accepted the purchase: it waits to be consumed. */
    final void finishPurchase(String productId) {
        // All the per-product keys change in one edit, so the pending state and unconsumed_pid
        // switch together.
        prefs.edit().remove("pending_pid").remove("price_" + productId).remove("currency_code_" + productId)
                .remove("original_json_" + productId).remove("signature_" + productId)
                .putString("unconsumed_pid", productId).apply();
        com.obtarel.mj.event.EventBus.SELF.post(new com.obtarel.mj.event.type.PurchaseStateEvent(productId, 0));
    }

    /** The server refused the session: the sign-in is dropped. */
    final void handleForbidden() {
        // Both keys go in one edit before the toast.
        prefs.edit().remove("mjt").remove("auser_id").apply();
        showToast(R.string.err_session_expired, new Object[0]);
    }

    private void applyLaunchExtras(Intent intent) {
        // hasExtra guards the write, so a launch without the extra does not overwrite the saved
        // position with 0.
        if (intent.hasExtra("pager_position")) {
            prefs.edit().putInt("magazine_position", intent.getIntExtra("pager_position", 0)).apply();
        }
        long episodeId = intent.getLongExtra("episodeId", -1L);
        // -1 is the default that marks no episode.
        if (episodeId != -1L) {
            prefs.edit().putLong("open_episode_id", episodeId).apply();
        }
        Uri data = intent.getData();
        if (data != null) {
            handleDeepLink(this, data.toString());
        }
    }

    /** An app link: open an episode, the store or an Indies series, and report it. */
    static void handleDeepLink(MainActivity activity, String url) {
        Uri uri = Uri.parse(url);
        // The host names the action; a host matching none of the three branches does nothing.
        String action = uri.getHost();
        String referrer = uri.getQueryParameter("referrer");
        // An episode or store page opens once the screen is ready (MainActivity$59).
        if ("open_manga_viewer".equals(action)) {
            long contentId;
            try {
                // parseLong throws NumberFormatException for a missing parameter too, so the link
                // is logged and dropped.
                contentId = Long.parseLong(uri.getQueryParameter("content_id"));
            } catch (NumberFormatException e) {
                logException("content_id in " + url, e);
                return;
            }
            // The runnable runs on a new thread of its own, outside subscriptions.
            new Thread(new OpenContentRunnable(activity, uri, referrer)).start();
            DownloadManager.getInstance().enqueue(contentId);
            activity.drawerLayout.post(new MainActivity$59(activity));
        } else if ("open_store".equals(action)) {
            new Thread(new MainActivity$5(activity, uri, referrer)).start();
            String path = uri.getQueryParameter("path");
            // A null path adds nothing, so the store URL itself is enqueued.
            DownloadManager.getInstance().enqueue(Resources.getInstance().getStoreUrl() + (path == null ? "" : path));
            activity.drawerLayout.post(new MainActivity$59(activity));
        } else if ("open_indies_viewer".equals(action)) {
            Intent intent = new Intent(activity, IndiesActivity.class);
            long mangaId;
            try {
                // A missing or malformed manga_id drops the link before any activity starts.
                mangaId = Long.parseLong(uri.getQueryParameter("manga_id"));
            } catch (NumberFormatException e) {
                logException("manga_id in " + url, e);
                return;
            }
            new Thread(new MainActivity$4(activity, uri, referrer)).start();
            intent.putExtra("manga_id", mangaId);
            activity.startActivity(intent);
        }
    }

    static void openEpisode(MainActivity activity, long episodeId) {
        activity.runOnUiThread(() -> activity.openEpisode(episodeId));
    }

    static void showMessage(MainActivity activity, String message) {
        activity.runOnUiThread(() -> activity.showMessage(message));
    }

    /** Everything the app stored goes: the database, the preferences and the files. */
    static void resetApp(MainActivity activity) {
        // The database, the preferences and the files go in that order, and the in-memory id
        // arrays are cleared so that no old ids are used again.
        Database.getInstance().deleteAll();
        activity.prefs.edit().clear().apply();
        deleteFiles(activity.getFilesDir().listFiles());
        activity.savedIds = null;
        activity.queuedIds = null;
        if (!activity.isGone()) {
            // The app then starts again from the settings request, unless the screen is going.
            activity.refreshContent();
        }
    }

    // ---- helpers ----

    private static JsonArray gson(JSONArray array) {
        // Bridges org.json to Gson by printing the array and parsing the text again.
        return JsonParser.parseString(array.toString()).getAsJsonArray();
    }

    static JsonElement parseJson(String json) {
        return JsonParser.parseString(json);
    }

    static void logMessage(String message) {
        Log.w(TAG, message);
    }

    static void logError(String message, Object error) {
        Log.e(TAG, message + ": " + error);
    }

    static void logApiError(String message, Object error) {
        Log.e(TAG, message + ": " + error);
    }

    static void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    private NavDrawerFragment navDrawer() {
        // Answers null until the drawer fragment is added under its tag.
        return (NavDrawerFragment) getSupportFragmentManager().findFragmentByTag(NavDrawerFragment.TAG);
    }

    private static void dismiss(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void deleteFiles(File[] files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Directories are emptied first because File.delete fails on a non-empty directory. A
            // failed delete is ignored.
            if (file.isDirectory()) {
                deleteFiles(file.listFiles());
            }
            file.delete();
        }
    }
}
