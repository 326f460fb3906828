/*
 * Presents one episode in the viewer. It loads the episode's page list from a local filenames
 * file, downloading the file when it is missing or empty, and turns the list into a JSON array
 * that backs the view's page adapter. The filenames download, the rental-token refresh and the
 * re-download call into one another, and each chain ends either in parseFilenames or in an error
 * message followed by view.finish(). Parsing, orientation changes, page navigation and logging
 * share imageUrls, adapterSize, isPortrait and loggedPage, so updateOrientation and the scroll
 * methods do nothing until a page list has been parsed. Database writes run on plain threads,
 * token calls run in main-scope coroutines and image downloads run on RxJava IO schedulers;
 * dispose() stops both the subscriptions and the coroutines.
 */
package com.obtarel.mj.viewer

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtarel.mj.App
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.RentalToken
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.DLException
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.LinkPage
import com.obtarel.mj2.logs.kpi.logs.MiscLogs
import com.obtarel.mj2.logs.kpi.logs.ViewerEndPage
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import io.repro.android.Repro
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable
import rx.SingleSubscriber
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The class is also a coroutine scope bound to the main dispatcher, so every launch here resumes
 * on the main thread unless it switches with withContext.
 */
class ViewerPresenter @Inject constructor(
    private val view: ViewerContract.View,
    private val db: MjDb,
    private val prefs: SharedPreferences,
    private val fileUtil: FileUtil,
    private val api: PostApi,
    private val kpiLogger: KpiLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val viewerNotification: ViewerNotification,
    private val fetchStoreFlagUseCase: FetchStoreFlagUseCase,
    private val fetchEpisodeByEpisodeIdUseCase: FetchEpisodeByEpisodeIdUseCase,
    private val setFavoriteMangaUseCase: SetFavoriteMangaUseCase,
    private val generateShareEpisodeIntentUseCase: GenerateShareEpisodeIntentUseCase,
    private val toggleViewerFullscreenUseCase: ToggleViewerFullscreenUseCase
) : ViewerContract.Presenter, CoroutineScope by MainScope() {

    /**
     * Holds the prefetch download chains so that dispose() can unsubscribe them; a DLException
     * during prefetch clears it.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Parsed page list, one JSON object per page with a "filename" key; it stays null until
     * parsing succeeds, which gates updateOrientation and scrolling.
     */
    private var imageUrls: JSONArray? = null
    /**
     * Item count of the adapter last built in updateOrientation; it is the last-page bound for
     * scrolling and the total in the page counter.
     */
    private var adapterSize = 0
    /**
     * Set on every updateOrientation call to the orientation the current adapter was built for.
     */
    private var isPortrait = true
    /**
     * Last page sent as a view-content log, so repeated calls for the same page send only once; -1
     * means nothing has been logged yet.
     */
    private var loggedPage = -1

    /**
     * Reads the episode through the use case, stamped with the current time; on failure it logs
     * data_err with code 999 and still returns the failed Result to the caller.
     */
    override suspend fun fetchEpisode(episodeId: Long): Result<ViewerData> {
        val now = Date()
        val result = fetchEpisodeByEpisodeIdUseCase(episodeId, now)
        if (result.isFailure) {
            firebaseAnalytics.logEvent(
                "data_err", bundleOf(
                    "code" to 999,
                )
            )
        }
        return result
    }

    override fun init(episode: Episode) {
        // Database bookkeeping and the viewing-history request run on a background thread, while
        // loading the page list starts on the calling thread.
        thread {
            db.updateMangaLastEpisode(episode.manga.id, episode.id)
            db.updateTimeRead(episode)
            db.markEpisodeAsRead(episode.id)
            try {
                // A failing history request is swallowed, so it cannot end the thread with an
                // exception; the database updates above have already run by then.
                api.addViewingHistory(episode.id)
            } catch (e: Exception) {
            }
        }
        // Either finishes at once from a cached file or starts an asynchronous download that later
        // calls parseFilenames again.
        parseFilenames(episode)
        viewerNotification.clearNotification(view.getContext())
        logViewContent(episode)
    }

    override fun onStart(episode: Episode) {
        // Rebuilds the adapter for the current screen orientation before anything else in this
        // start sequence.
        updateOrientation(episode)
        viewerNotification.clearNotification(view.getContext())
        // Creating the shortcut is a suspend call, so it runs inside a main-scope coroutine.
        launch {
            createAppShortcut(view.getContext(), episode)
        }
        thread {
            val lastPage = db.getLastPage(episode.id)
            // getLastPage returns -1 when no page is stored; writing 0 here makes later starts
            // skip this branch, so this path logs page 0 only on the episode's first start.
            if (lastPage == -1) {
                db.updateLastPage(episode.id, 0)
                logViewContent(episode, 0)
            }
        }
    }


    override fun sendResumeNotification(context: Context, episode: Episode) {
        // Delegates to the notification helper inside a coroutine.
        launch {
            viewerNotification.sendResumeNotification(context, episode)
        }
    }

    /**
     * The predicate returns true for each file to delete. JSON files, text files and null entries
     * are kept. An image is deleted when its name lacks the current date tag, which is
     * imageUpdatedDate for rented episodes and updatedDate for the rest. Example: with updatedDate
     * 100 and no token, p1_100.jpg is kept and p1_90.jpg is deleted.
     */
    override fun deleteObsoleteFiles(episode: Episode) {
        val baseUrlPath = episode.episodeDir.path
        fileUtil.deleteFilesAsync(File(baseUrlPath)) {
            if (it == null || it.name.contains(".json") || it.name.contains(".txt")) false
            else if (db.getRentalToken(episode.id) == null) {
                return@deleteFilesAsync !it.name.contains("_${episode.updatedDate}")
            } else {
                return@deleteFilesAsync !it.name.contains("_${episode.imageUpdatedDate}")
            }
        }
    }

    override fun dispose() {
        // Unsubscribing a CompositeSubscription is final, so prefetch downloads added later are
        // unsubscribed at once; cancel() ends the main-scope coroutines, including any pending
        // token refresh or share.
        if (!subscriptions.isUnsubscribed) {
            subscriptions.unsubscribe()
        }
        cancel()
    }

    /**
     * Converts the stored last page between portrait indexes and landscape indexes. The conversion
     * depends on the orientation it was saved in (the portrait_<id> preference written by
     * savePage), on the current orientation and on whether pageStart is 0.
     */
    override fun updateOrientation(episode: Episode) {
        imageUrls?.let {
            val startPage = episode.pageStart == 0
            val initialPortrait = prefs.getBoolean("portrait_${episode.id}", true)
            var lastPage = db.getLastPage(episode.id)
            // A missing stored page counts as page 0.
            if (lastPage == -1) lastPage = 0
            val newPage: Int
            when (view.getOrientation()) {
                // An unspecified orientation is handled as portrait.
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                    if (initialPortrait) {
                        newPage = lastPage
                    } else {
                        // Saved in landscape, shown in portrait. With pageStart 0, index 3 becomes
                        // 5 (3*2-1) while 0 and 1 stay the same; otherwise index 3 becomes 6 and 0
                        // stays 0.
                        newPage = if (startPage) {
                            // 2P
                            when (lastPage) {
                                0 -> 0
                                1 -> 1
                                else -> lastPage * 2 - 1
                            }
                        } else {
                            if (lastPage == 0) 0 else lastPage * 2
                        }
                    }
                    isPortrait = true
                }
                else -> {
                    // portrait -> landscape
                    if (initialPortrait) {
                        // Saved in portrait, shown in landscape, with pageStart 0: index 5 becomes
                        // 3, since (5+1)/2 is 3, while 0 and 1 stay the same.
                        if (startPage) {
                            // 2P
                            newPage = when (lastPage) {
                                0 -> 0
                                1 -> 1
                                else -> (lastPage + 1) / 2
                            }
                        } else {
                            // Without pageStart 0, indexes 0 and 1 map to 0, and both 4 and 5 map
                            // to 2.
                            newPage = when (lastPage) {
                                0 -> 0
                                1 -> 0
                                else -> if (lastPage % 2 == 0) lastPage / 2 else (lastPage - 1) / 2
                            }
                        }
                    } else {
                        // Saved in landscape and still landscape, so the index is kept as it is.
                        newPage = lastPage
                    }
                    isPortrait = false
                }
            }
            // The adapter is built from the same page list every time; its item count is kept for
            // the scroll bounds and the page counter.
            val adapter = view.createAdapter(it, isPortrait)
            adapterSize = adapter.itemCount
            view.updateAdapter(adapter, newPage)
        }
    }

    override fun reload(episode: Episode) {
        // The cached filenames file and every file in the episode directory are deleted off the
        // main thread before the restart, so the next load downloads the page list and the images
        // again.
        view.showActivityCircle()
        launch {
            withContext(Dispatchers.IO) {
                fileUtil.delete(episode.localFilenamesFile)
                fileUtil.deleteFiles(File(episode.episodeDir.path))
            }
            view.restart(true)
        }
    }

    override fun updateFullscreenMode() {
        launch {
            // The use case finishes before the restart, so the restarted view sees the new
            // setting.
            toggleViewerFullscreenUseCase()
            view.restart(false)
        }
    }

    override fun updateViewerMode(mangaId: Long) {
        // Flips the per-manga vertical-mode flag; fixRotation receives the value read before the
        // flip.
        val isVerticalMode = prefs.getBoolean("vertical_view_mode_$mangaId", false)
        prefs.edit().putBoolean("vertical_view_mode_$mangaId", !isVerticalMode).apply()
        view.fixRotation(isVerticalMode)
        view.restart(false)
    }

    /**
     * -1 means there is no current page. Example with adapterSize 10: page 4 goes to 5, while page
     * 9 stays and no scroll is issued.
     */
    override fun scrollToNext(currentPage: Int) {
        if (currentPage == -1) return
        imageUrls?.let {
            val newPage = when (currentPage) {
                0 -> currentPage + 1
                adapterSize - 1 -> currentPage
                else -> currentPage + 1
            }
            if (newPage != currentPage) view.scrollToPage(newPage)
        }
    }

    /**
     * Example with adapterSize 10: page 9 goes to 8, while page 0 stays and no scroll is issued.
     */
    override fun scrollToPrev(currentPage: Int) {
        if (currentPage == -1) return
        imageUrls?.let {
            val newPage = when (currentPage) {
                0 -> 0
                adapterSize - 1 -> currentPage - 1
                else -> currentPage - 1
            }
            if (newPage != currentPage) view.scrollToPage(newPage)
        }
    }

    override fun onPageTurn(currentPage: Int, episode: Episode) {
        // Broadcasts the new page within the app, then refreshes the on-screen counter.
        sendPageTurned(currentPage)
        updatePageNum(currentPage)
    }

    /**
     * Stores the page index in the database on a background thread and records which orientation
     * that index belongs to; updateOrientation later uses that record to convert the index.
     */
    override fun savePage(
        episodeId: Long,
        currentPage: Int,
        isPortrait: Boolean
    ) {
        if (currentPage == -1) return
        thread {
            db.updateLastPage(episodeId, currentPage)
        }
        prefs.edit().putBoolean("portrait_$episodeId", isPortrait).apply()
    }

    override fun share(episode: Episode) {
        // The share tap is logged before the intent is built; when building fails, the view shows
        // load error 123453 instead of the share sheet.
        kpiLogger.send(ViewerEndPage.TapShareButton(episode.manga.id))
        launch {
            view.showActivityCircle()
            val result = generateShareEpisodeIntentUseCase(episode)
            view.hideActivityCircle()
            if (result.isSuccess) {
                view.share(result.getOrThrow())
            } else {
                view.showLoadError(123453)
            }
        }
    }

    override fun updateFavorite(
        manga: Manga,
        favorite: Boolean
    ) {
        // The tap is logged with the requested state; the use case then runs in a coroutine
        // without its result being read.
        kpiLogger.send(ViewerEndPage.TapFavButton(manga.id, favorite))
        launch {
            setFavoriteMangaUseCase(manga.id, favorite)
        }
    }

    /**
     * Sends a Repro event, with the extra attributes when they are given; any exception from the
     * tracker is swallowed, so tracking cannot throw into the caller.
     */
    override fun reproTrack(msg: String, extra: Map<String, Any>?) {
        try {
            extra?.let {
                Repro.track(msg, extra)
            } ?: Repro.track(msg)
        } catch (e: Exception) {
        }
    }

    override fun logViewContent(episode: Episode, page: Int) {
        // Sends the KPI log only when the page differs from the last one logged; example: calls
        // for pages 2, 2 and 3 send two logs. The orientation is read from the application
        // configuration at call time, and the scroll orientation is always horizontal here.
        if (loggedPage != page) {
            kpiLogger.send(
                MiscLogs.ViewContent(
                    contentId = episode.id,
                    page = page,
                    orientation = if (App.appContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                        MiscLogs.Orientation.Portrait else MiscLogs.Orientation.Landscape,
                    unixTime = System.currentTimeMillis() / 1000L,
                    scrollOrientation = MiscLogs.ScrollOrientation.Horizontal,
                    isPreRead = db.isEarlyAccessAllowed(episode.id),
                    isNewViewer = false
                )
            )
            loggedPage = page
        }
    }

    override fun logViewContentComplete(episode: Episode) {
        // Records completion of the episode with a Unix time in seconds.
        kpiLogger.send(
            MiscLogs.ContentComp(
                contentId = episode.id,
                unixTime = System.currentTimeMillis() / 1000L
            )
        )
    }

    override fun logViewContentPageScript(episode: Episode, closedPage: Int, scriptAdPage: Int) {
        // scriptPage is always the episode's page count; only the type tells this log apart from
        // logViewContentPageAd.
        kpiLogger.send(
            MiscLogs.ContentPage(
                contentId = episode.id,
                type = MiscLogs.Type.Script,
                closedPage = closedPage,
                scriptPage = episode.numPages,
                scriptAdPage = scriptAdPage,
            )
        )
    }

    override fun logViewContentPageAd(episode: Episode, closedPage: Int, scriptAdPage: Int) {
        kpiLogger.send(
            MiscLogs.ContentPage(
                contentId = episode.id,
                type = MiscLogs.Type.Ad,
                closedPage = closedPage,
                scriptPage = episode.numPages,
                scriptAdPage = scriptAdPage,
            )
        )
    }

    override fun logEndrollView(episode: Episode, endroll: Endroll) {
        // Runs in a coroutine because the store branch checks a suspend flag. Each endroll action
        // string maps to a typed link action; unknown strings, and store links while the flag is
        // off, are logged as Undefined.
        launch {
            kpiLogger.send(
                LinkPage.View(
                    fromContentId = episode.id,
                    index = endroll.index,
                    action = when (endroll.action) {
                        "episode" -> LinkPage.Action.Episode(endroll.paramEpisodeContentId)
                        "indies" -> LinkPage.Action.Indies(endroll.paramIndiesMangaId)
                        "store" -> {
                            if (!fetchStoreFlagUseCase()) {
                                LinkPage.Action.Undefined
                            } else {
                                // Only the first non-zero store id is reported, checked in the
                                // order manga, comics, category, feature; when all are zero the
                                // pair is null. Example: comic 7 with feature 3 reports comics_id
                                // 7.
                                val rc = when {
                                    endroll.paramStoreMangaId != 0L -> "manga_id" to endroll.paramStoreMangaId
                                    endroll.paramStoreComicId != 0L -> "comics_id" to endroll.paramStoreComicId
                                    endroll.paramStoreCategoryId != 0L -> "category_id" to endroll.paramStoreCategoryId
                                    endroll.paramStoreFeatureId != 0L -> "feature_id" to endroll.paramStoreFeatureId
                                    else -> null
                                }
                                LinkPage.Action.Store(rc)
                            }
                        }

                        "coin" -> LinkPage.Action.Coin(endroll.paramWebUrl)
                        "web" -> LinkPage.Action.Web(endroll.paramWebUrl, endroll.paramWebOpenBrowser == 1)
                        "manga" -> LinkPage.Action.Manga(endroll.paramMangaId)
                        else -> LinkPage.Action.Undefined
                    }
                )
            )
        }
    }

    override fun logEndrollTap(episode: Episode, endroll: Endroll) {
        // Uses the same action mapping as logEndrollView but sends it as a tap event.
        launch {
            kpiLogger.send(
                LinkPage.TapLink(
                    fromContentId = episode.id,
                    index = endroll.index,
                    action = when (endroll.action) {
                        "episode" -> LinkPage.Action.Episode(endroll.paramEpisodeContentId)
                        "indies" -> LinkPage.Action.Indies(endroll.paramIndiesMangaId)
                        "store" -> {
                            if (!fetchStoreFlagUseCase()) {
                                LinkPage.Action.Undefined
                            } else {
                                // Picks the first non-zero store id in the same order as
                                // logEndrollView.
                                val rc = when {
                                    endroll.paramStoreMangaId != 0L -> "manga_id" to endroll.paramStoreMangaId
                                    endroll.paramStoreComicId != 0L -> "comics_id" to endroll.paramStoreComicId
                                    endroll.paramStoreCategoryId != 0L -> "category_id" to endroll.paramStoreCategoryId
                                    endroll.paramStoreFeatureId != 0L -> "feature_id" to endroll.paramStoreFeatureId
                                    else -> null
                                }
                                LinkPage.Action.Store(rc)
                            }
                        }
                        "coin" -> LinkPage.Action.Coin(endroll.paramWebUrl)
                        "web" -> LinkPage.Action.Web(endroll.paramWebUrl, endroll.paramWebOpenBrowser == 1)
                        "manga" -> LinkPage.Action.Manga(endroll.paramMangaId)
                        else -> LinkPage.Action.Undefined
                    }
                )
            )
        }
    }

    override fun logViewerEndpageView(episode: Episode) {
        // Besides the KPI log, sends a view_content_comp event with one of three type labels: the
        // first when a rental token is stored, the second when this is the manga's latest episode,
        // and the third otherwise.
        kpiLogger.send(ViewerEndPage.View(contentId = episode.id))

        val hasRentalToken = db.getRentalToken(episode.id) != null
        val isLatestEpisode = db.getLatestEpisode(episode.manga.id)?.id == episode.id
        firebaseAnalytics.logEvent(
            "view_content_comp",
            Bundle().apply {
                putLong("episode_id", episode.id)
                putString("title", episode.manga.title)
                putFloat("volume", episode.volume)
                putString(
                    "type",
                    if (hasRentalToken) "レンタル話" else if (isLatestEpisode) "無料話_最新話" else "無料話"
                )
            })
    }

    override fun logViewerEndpageTapReadButton(mangaId: Long) {
        kpiLogger.send(ViewerEndPage.TapReadButton(mangaId))
    }

    override fun logFirebaseNextEpisodeTap() {
        firebaseAnalytics.logEvent("view_next_episode_tap", Bundle()) // 引数なし
    }

    override fun logViewCancel() {
        firebaseAnalytics.logEvent("view_cancel", Bundle())
    }

    /**
     * An existing but empty file is deleted and downloaded again. A non-empty file is parsed as
     * JSON when the remote URL contains .json, and otherwise as a text list with one file name per
     * line; a missing file is downloaded.
     */
    private fun parseFilenames(episode: Episode) {
        if (episode.localFilenamesFile.exists()) {
            if (episode.localFilenamesFile.length() == 0L) {
                fileUtil.delete(episode.localFilenamesFile)
                downloadFilenamesFile(episode)
            } else {
                if (episode.filenamesJsonUrl?.contains(".json") == true) {
                    parseFilenamesJson(episode)
                } else {
                    parseFilenamesText(episode)
                }
            }
        } else {
            downloadFilenamesFile(episode)
        }
    }

    /**
     * Downloads the page list and, on success, calls parseFilenames again to read it. retry marks
     * the second attempt, made after a token refresh or a re-download; on that attempt a 403 or
     * any non-DLException failure logs code 9873 and closes the viewer.
     */
    private fun downloadFilenamesFile(episode: Episode, retry: Boolean = false) {
        var filenamesJsonUrl = episode.filenamesJsonUrl
        val rentalToken = db.getRentalToken(episode.id)
        if (rentalToken != null) {
            // This placeholder token means a real one has to be fetched first; refreshSalesToken
            // downloads again after storing it.
            if (rentalToken.token == "dummy-token") {
                refreshSalesToken(episode)
                return
            }
            // Coin rentals need a stored mjt value; without one, the login dialog is shown and
            // nothing is downloaded.
            if (rentalToken.type == "coin" && prefs.getString("mjt", null) == null) {
                view.showLoginDialog()
                return
            }
        }
        rentalToken?.let {
            // The token is appended as the raw query string, so list.json with token abc becomes
            // list.json?abc.
            filenamesJsonUrl += "?" + rentalToken.token
        }
        val file = episode.localFilenamesFile
        fileUtil.download(filenamesJsonUrl, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<File?>() {
                override fun onSuccess(value: File?) {
                    // A zero-length download goes to onError as a non-DLException, so the first
                    // try downloads again and the retry closes the viewer.
                    if (value?.length() == 0L) {
                        onError(RuntimeException("empty file"))
                    } else {
                        parseFilenames(episode)
                    }
                }

                override fun onError(error: Throwable) {
                    if (error is DLException && (error.code != 403 || !retry)) {
                        // Only a 403 DLException triggers a token refresh, and only on the first
                        // try; a 403 on the retry ends the viewer below. Any other DLException
                        // is dropped without a message.
                        if (error.code == 403) {
                            refreshSalesToken(episode)
                        }
                    } else if (!retry) {
                        redownloadFilenamesFile(episode)
                    } else {
                        firebaseAnalytics.logEvent(
                            "data_err", bundleOf(
                                "code" to 9873,
                            )
                        )
                        view.showDataRetrievalFailureMessage(9873)
                        view.finish()
                    }
                }
            })
    }

    /**
     * The server response replaces the stored rental token. An empty "mjt" is sent when none is
     * stored. A failed request ends the viewer; otherwise, with download set, the filenames list
     * is fetched again, once: a second 403 ends the viewer.
     */
    fun refreshSalesToken(episode: Episode, download: Boolean = true) {
        val clientMjt = prefs.getString("mjt", null) ?: ""
        launch {
            // The request, the JSON parsing and the database write all run on the IO dispatcher;
            // any exception, a missing result key included, counts as failure.
            val succeeded = withContext(Dispatchers.IO) {
                try {
                    val response = api.getSalesEpisodeToken(episode.id, clientMjt)
                    if (response.isSuccessful) {
                        val result = JSONObject(response.json).getJSONObject("result")
                        val rentalType = result.getString("rentalType")
                        val token = result.getString("token")
                        db.upsertRentalToken(
                            RentalToken(
                                episode.id,
                                token,
                                rentalType,
                                0L,
                            )
                        )
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
            }
            if (!succeeded) {
                firebaseAnalytics.logEvent(
                    "data_err", bundleOf(
                        "code" to 9877,
                    )
                )
                view.showDataRetrievalFailureMessage(9877)
                view.finish()
                return@launch
            }
            if (download) {
                downloadFilenamesFile(episode, retry = true)
            }
        }
    }

    /**
     * Second attempt after a failure that is not a DLException. Without a stored mjt, it downloads
     * again with retry set. With one, it first fetches a new rental token and closes the viewer
     * with code 9874 when the request throws, 9875 when the request is unsuccessful and 9876 when
     * the body has no result object.
     */
    private fun redownloadFilenamesFile(episode: Episode) {
        val mjt = prefs.getString("mjt", null)
        if (mjt == null) {
            downloadFilenamesFile(episode, retry = true)
        } else {
            launch {
                val response = withContext(Dispatchers.IO) {
                    try {
                        api.getSalesEpisodeToken(episode.id, mjt)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (response == null) {
                    firebaseAnalytics.logEvent(
                        "data_err", bundleOf(
                            "code" to 9874,
                        )
                    )
                    view.showDataRetrievalFailureMessage(9874)
                    view.finish()
                    return@launch
                }
                if (!response.isSuccessful) {
                    firebaseAnalytics.logEvent(
                        "data_err", bundleOf(
                            "code" to 9875,
                        )
                    )
                    view.showDataRetrievalFailureMessage(9875)
                    view.finish()
                    return@launch
                }
                val json = withContext(Dispatchers.IO) {
                    // A body that is not valid JSON becomes null instead of throwing.
                    runCatching { JSONObject(response.json) }.getOrNull()
                }
                // The response must be JSON with a "result" object, or the viewer is closed.
                if (json?.has("result") == true) {
                    val result = json.getJSONObject("result")
                    val token = result.getString("token")
                    val rentalType = result.getString("rentalType")
                    // The new token replaces the stored one before the last allowed download
                    // attempt.
                    db.upsertRentalToken(
                        RentalToken(
                            episode.id,
                            token,
                            rentalType,
                            0L,
                        )
                    )
                    downloadFilenamesFile(episode, retry = true)
                } else {
                    firebaseAnalytics.logEvent(
                        "data_err", bundleOf(
                            "code" to 9876,
                        )
                    )
                    view.showDataRetrievalFailureMessage(9876)
                    view.finish()
                }
            }
        }
    }

    /**
     * Repeats the token checks of downloadFilenamesFile, because a cached file can be parsed
     * without any download. Valid JSON becomes imageUrls, the images are prefetched and the view
     * is initialised. Invalid JSON deletes the cached file and closes the viewer with code 127,
     * and a read failure closes it with code 129.
     */
    private fun parseFilenamesJson(episode: Episode) {
        val rentalToken = db.getRentalToken(episode.id)
        if (rentalToken != null) {
            if (rentalToken.token == "dummy-token") {
                refreshSalesToken(episode)
                return
            }
            if (rentalToken.type == "coin" && prefs.getString("mjt", null) == null) {
                view.showLoginDialog()
                return
            }
        }
        val file = episode.localFilenamesFile
        try {
            val filenames = fileUtil.fileToString(file)
            val json: JSONArray
            try {
                json = JSONArray(filenames)
                imageUrls = json
            } catch (e: Exception) {
                // some downloaded json data is not a valid json
                fileUtil.delete(episode.localFilenamesFile)
                firebaseAnalytics.logEvent(
                    "data_err", bundleOf(
                        "code" to 127,
                    )
                )
                view.showDataRetrievalFailureMessage(127)
                view.hideActivityCircle()
                view.finish()
                return
            }
            prefetch(episode, json)
            view.init(json)
        } catch (e: IOException) {
            firebaseAnalytics.logEvent(
                "data_err", bundleOf(
                    "code" to 129,
                )
            )
            view.showDataRetrievalFailureMessage(129)
            view.hideActivityCircle()
            view.finish()
        }
    }

    /**
     * Each line of the text file is a file name, turned into a full URL under baseUrl with
     * updatedDate as the query. Example: line p1.jpg with updatedDate 100 becomes
     * baseUrl/p1.jpg?100.
     */
    private fun parseFilenamesText(episode: Episode) {
        val file = episode.localFilenamesFile
        imageUrls = JSONArray()
        for (filename in FileReader(file).readLines()) {
            val json = JSONObject().apply {
                put("filename", episode.baseUrl + "/" + filename + "?" + episode.updatedDate)
            }
            imageUrls?.put(json)
        }
        imageUrls?.let {
            prefetch(episode, it)
            view.init(it)
        } ?: run {
            fileUtil.delete(episode.localFilenamesFile)
            firebaseAnalytics.logEvent(
                "data_err", bundleOf(
                    "code" to 130,
                )
            )
            view.showDataRetrievalFailureMessage(130)
            view.hideActivityCircle()
            view.finish()
        }
    }

    /**
     * Queues downloads for the images that are not yet on disk, one after another. Index 0 of the
     * list is skipped, so with one entry or none nothing is queued and the loading indicator is
     * hidden at once.
     */
    private fun prefetch(episode: Episode, imageUrls: JSONArray) {
        val count = imageUrls.length()
        if (count <= 1) {
            view.hideActivityCircle()
        }
        val basePath = episode.episodeDir.path + "/"
        val dlTargets = mutableListOf<Pair<String, File>>()
        val rentalToken = db.getRentalToken(episode.id)
        // Rented episodes name their files with imageUpdatedDate and the others with updatedDate,
        // matching the names that deleteObsoleteFiles keeps.
        val updatedDate = rentalToken?.run { episode.imageUpdatedDate } ?: episode.updatedDate
        val suffix = "_${updatedDate}."
        for (index in 1 until count) {
            var imageUrl = imageUrls.getJSONObject(index).getString("filename")
            if (rentalToken != null) {
                imageUrl = imageUrl + "?" + rentalToken.token
            }
            // The token query is not part of the last path segment, so the local file name depends
            // only on the URL path.
            val lastPathSegment = Uri.parse(imageUrl).lastPathSegment
            lastPathSegment?.let { fileName ->
                // the local file name carries the updated date before the extension
                val file = File(basePath + fileName.replace(".", suffix))
                // A file shorter than 10 bytes counts as missing and is downloaded again. Example:
                // p1.jpg with date 100 is stored as p1_100.jpg.
                if (!file.exists() || file.length() < 10) {
                    dlTargets.add(imageUrl to file)
                } else {
                    // Finding an image already on disk hides the loading indicator.
                    view.hideActivityCircle()
                }
            } ?: run {
                view.hideActivityCircle()
            }
        }
        if (dlTargets.isEmpty()) {
            return
        }
        // concatMap downloads one target at a time, in list order.
        subscriptions.add(
            Observable.from(dlTargets)
                .concatMap { (imageUrl, dest) ->
                    fileUtil.download2(imageUrl, dest)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<File?>() {
                    override fun onCompleted() {
                        view.hideActivityCircle()
                    }

                    override fun onError(e: Throwable?) {
                        // A DLException drops every prefetch chain held in the composite; this
                        // chain has already ended with the error either way.
                        if (e is DLException) {
                            subscriptions.clear()
                        }
                        view.hideActivityCircle()
                    }

                    override fun onNext(file: File?) {
                        // The indicator is hidden as soon as the first file finishes, not when the
                        // whole chain ends.
                        view.hideActivityCircle()
                    }
                })
        )
    }


    /**
     * Firebase view_content event sent once per init, separate from the per-page KPI log sent by
     * the public overload.
     */
    private fun logViewContent(episode: Episode) {
        firebaseAnalytics.logEvent(
            "view_content",
            Bundle().apply {
                putLong("episode_id", episode.id)
                putString("title", episode.manga.title)
                putFloat("volume", episode.volume)
            }
        )
    }

    /**
     * Returns without effect when no shortcut can be built or the system service is unavailable;
     * otherwise the episode is added as a dynamic launcher shortcut.
     */
    private suspend fun createAppShortcut(context: Context, episode: Episode) {
        val shortcut = AppShortcut.buildShortcutInfo(context, episode) ?: return
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        shortcutManager.addDynamicShortcuts(listOf(shortcut))
    }

    private fun sendPageTurned(currentPage: Int) {
        // A local broadcast stays within this app's process and carries the zero-based page as the
        // page extra.
        val intent = Intent("com.obtarel.mj.action_page_turned")
        intent.putExtra("page", currentPage)
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent)
    }

    /**
     * Shows a one-based counter, so page 0 of 12 items shows 1/12; -1 is ignored.
     */
    private fun updatePageNum(currentPage: Int) {
        if (currentPage != -1) {
            view.updatePageNum("${currentPage + 1}/$adapterSize")
        }
    }

    override fun logViewerOpen(episode: Episode, isVerticalMode: Boolean) {
    }
}
