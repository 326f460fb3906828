/*
 * Runs the episode viewer screen: it obtains the list of page image URLs from a local filenames
 * file, downloading that file first when it is missing or empty and appending a stored rental
 * token to the request. It parses the file as JSON or as plain text into imageUrls, prefetches the
 * page images in the background and hands the list to the view. imageUrls, isPortrait and
 * adapterSize are shared state: parsing fills imageUrls, updateOrientation builds the adapter from
 * it, and scrolling and the page counter read the results. Until a filenames file has been parsed,
 * orientation updates and scroll calls do nothing. Each failed stage logs a "data_err" event with
 * its own code, shows that code and finishes the view.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.kpi.KPI
import com.obtarel.mj.kpi.log.ContentView_ContentComp
import com.obtarel.mj.kpi.log.ContentView_ContentPage
import com.obtarel.mj.kpi.log.LinkPage
import com.obtarel.mj.kpi.log.ViewContent
import com.obtarel.mj.kpi.log.ViewerEndpage_View
import com.obtarel.mj.kpi.log.Viewer_Open
import com.obtarel.mj.kpi.log.Viewer_TapDirectionButton
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import com.obtarel.mj.model.RentalToken
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.DLException
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.viewer.AppShortcut
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase
import com.obtarel.mj.viewer.ViewerData
import com.obtarel.mj.viewer.ViewerNotification
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import io.repro.android.Repro
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlin.io.readLines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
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
 * Coroutines started with launch run in MainScope, so they resume on the main thread unless
 * wrapped in withContext; dispose cancels them.
 */
class ViewerPresenter @Inject constructor(
    private val view: ViewerContract.View,
    private val db: MjDb,
    private val prefs: SharedPreferences,
    internal val fileUtil: FileUtil,
    internal val api: PostApi,
    private val kpi: KPI,
    internal val firebaseAnalytics: FirebaseAnalytics,
    private val viewerNotification: ViewerNotification,
    private val fetchEpisodeByEpisodeIdUseCase: FetchEpisodeByEpisodeIdUseCase,
    private val setFavoriteMangaUseCase: SetFavoriteMangaUseCase,
    private val generateShareEpisodeIntentUseCase: GenerateShareEpisodeIntentUseCase,
    private val toggleViewerFullscreenUseCase: ToggleViewerFullscreenUseCase,
) : ViewerContract.Presenter, CoroutineScope by MainScope() {

    /**
     * Only prefetch adds to this composite. The filenames download and the plain thread blocks are
     * not held here, so dispose does not stop them.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Stays null until parseFilenamesJson or parseFilenamesText runs; updateOrientation and the
     * scroll methods return early while it is null.
     */
    private var imageUrls: JSONArray? = null
    private var isPortrait = true
    /**
     * Item count of the adapter built by the last updateOrientation, and 0 before that. It bounds
     * scrollToNext and is the denominator of the page counter.
     */
    private var adapterSize = 0

    /**
     * Prefetches image files (if not yet downloaded).
     */
    private fun prefetch(episode: Episode, imageUrls: JSONArray) {
        // The loop below starts at index 1, so entry 0 is never prefetched; with one or no entries
        // nothing is downloaded and the spinner is hidden at once.
        val len = imageUrls.length()
        if (len <= 1) {
            view.hideActivityCircle()
        }

        val base = episode.episodeDir.path + "/"
        val urls = mutableListOf<Pair<String, File>>()
        // With a rental token, cached file names are versioned by imageUrls' image date,
        // imageUpdatedDate; without one, or when the let yields null, they use updatedDate.
        // deleteObsoleteFiles applies the same rule.
        val rentalToken = db.getRentalToken(episode.id)
        val updatedDate = rentalToken?.let {
            episode.imageUpdatedDate
        } ?: episode.updatedDate
        // Every "." in the last path segment is replaced. With date 1700, "003.jpg" becomes
        // "003_1700.jpg", so a new date produces new file names instead of reusing stale ones.
        val updatedDateStr = "_$updatedDate."
        for (i in 1 until len) {
            var pageUrl = imageUrls.getJSONObject(i).getString("filename")
            // The token goes into the query string only; Uri.lastPathSegment ignores the query, so
            // the local file name does not contain the token.
            if (rentalToken != null) {
                pageUrl += "?" + rentalToken.token
            }

            val uri = Uri.parse(pageUrl)
            val filename = uri.lastPathSegment?.let { segment ->
                File(base + segment.replace(".", updatedDateStr))
            }
            if (filename == null) {
                view.hideActivityCircle()
            } else if (filename.exists() && filename.length() >= 10) {
                view.hideActivityCircle()
            } else {
                urls.add(pageUrl to filename)
            }
        }

        if (urls.isEmpty()) return

        // concatMap downloads the pages one at a time in list order on the io scheduler, and
        // callbacks arrive on the main thread.
        subscriptions.add(Observable.from(urls)
                .concatMap { pair -> fileUtil.download2(pair.first, pair.second) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<File>() {
                    override fun onNext(t: File?) {
                        view.hideActivityCircle()
                    }

                    override fun onCompleted() {
                        view.hideActivityCircle()
                    }

                    override fun onError(e: Throwable?) {
                        // A DLException clears the whole composite, which stops the rest of this
                        // queue and any other prefetch chain still in it. Other errors only end
                        // this chain.
                        if (e is DLException) {
                            subscriptions.clear()
                        }
                        view.hideActivityCircle()
                    }

                }))
    }

    /**
     * The current time is passed with the id. A failure is logged with code 999, and the Result is
     * returned unchanged either way.
     */
    override suspend fun fetchEpisode(episodeId: Long): Result<ViewerData> {
        val nowDate = Date()
        val result = fetchEpisodeByEpisodeIdUseCase(episodeId, nowDate)
        if (result.isFailure) {
            firebaseAnalytics.logEvent("data_err", bundleOf("code" to 999))
        }
        return result
    }

    override fun init(episode: Episode) {
        // The database updates and the viewing-history call run on a bare background thread that
        // dispose cannot stop. Exceptions from the API call are swallowed so that they cannot kill
        // the thread.
        thread {
            db.updateMangaLastEpisode(episode.manga.id, episode.id)
            db.updateTimeRead(episode)
            db.markEpisodeAsRead(episode.id)
            try {
                api.addViewingHistory(episode.id)
            } catch (e: Exception) {
                // ignore
            }
        }

        // This runs on the caller's thread and may read the cached filenames file synchronously
        // before starting any download.
        parseFilenames(episode)

        viewerNotification.clearNotification(view.context)
        logViewContent(episode)
    }

    override fun onStart(episode: Episode) {
        // This has no effect until imageUrls has been parsed, because updateOrientation returns
        // when it is null.
        updateOrientation(episode)

        viewerNotification.clearNotification(view.context)
        launch { createAppShortcut(view.context, episode) }
        thread {
            // A last page of -1 means none has been stored yet, so the first start records page 0
            // and logs it once.
            if (db.getLastPage(episode.id) == -1) {
                db.updateLastPage(episode.id, 0)
                logViewContent(episode, 0)
            }
        }
    }

    override fun sendResumeNotification(context: Context, episode: Episode) {
        launch { viewerNotification.sendResumeNotification(context, episode) }
    }

    override fun deleteObsoleteFiles(episode: Episode) {
        // The predicate returns true for files to delete. It keeps .json and .txt files and any
        // file whose name contains "_" plus the date chosen the same way as in prefetch. For
        // example, with date 1700, "003_1600.jpg" is deleted and "003_1700.jpg" is kept. The
        // rental token is looked up again for each file.
        fileUtil.deleteFilesAsync(File(episode.episodeDir.path)) { file ->
            file != null && !(file.name.contains(".json") || file.name.contains(".txt")) && (if (db.getRentalToken(episode.id) == null) {
                !file.name.contains("_" + episode.updatedDate)
            } else {
                !file.name.contains("_" + episode.imageUpdatedDate)
            })
        }
    }

    /**
     * Stops the prefetch downloads and cancels every coroutine from launch. Later launch calls on
     * this presenter will not run.
     */
    override fun dispose() {
        if (!subscriptions.isUnsubscribed) {
            subscriptions.unsubscribe()
        }
        cancel()
    }

    /**
     * The saved page was stored together with the "portrait_" flag by savePage. An index is
     * converted only when that flag differs from the current orientation, between one page per
     * item in portrait and two pages per item in landscape. pageStart 0 marks the single-page
     * layout.
     */
    override fun updateOrientation(episode: Episode) {
        val imageUrls = imageUrls ?: return

        val isSinglePage = episode.pageStart == 0
        val currentPortraitMode = prefs.getBoolean("portrait_" + episode.id, true)
        var savedPage = db.getLastPage(episode.id).let { if (it == -1) 0 else it }

        val page: Int
        // Any value returned by getOrientation other than these three is handled as landscape.
        when (view.getOrientation()) {
            SCREEN_ORIENTATION_UNSPECIFIED, Configuration.ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                if (currentPortraitMode) {
                    page = savedPage
                } else {
                    if (isSinglePage) {
                        when (savedPage) {
                            0 -> page = 0
                            1 -> page = 1
                            else -> page = savedPage * 2 - 1
                        }
                    } else {
                        when (savedPage) {
                            0 -> page = 0
                            else -> page = savedPage * 2
                        }
                    }
                }
                isPortrait = true
            }
            else -> {
                if (currentPortraitMode) {
                    if (isSinglePage) {
                        when (savedPage) {
                            0 -> page = 0
                            1 -> page = 1
                            else -> {
                                // Portrait index to landscape index in the single-page layout: 4
                                // becomes 2 and 5 becomes 3.
                                if(savedPage % 2 == 0){
                                    page = savedPage / 2
                                }else{
                                    page = (savedPage+1) / 2
                                }
                            }
                        }
                    } else {
                        when (savedPage) {
                            0, 1 -> page = 0
                            else -> {
                                // Portrait index to landscape index without the single-page
                                // layout: 4 and 5 both become 2, and 0 and 1 become 0.
                                if(savedPage % 2 == 0){
                                    page = savedPage / 2
                                }else{
                                    page = (savedPage-1) / 2
                                }
                            }
                        }
                    }
                } else {
                    page = savedPage
                }
                isPortrait = false
            }
        }

        // A new adapter is built on every call, and adapterSize is refreshed from it before the
        // view jumps to the converted page.
        val adapter = view.createAdapter(imageUrls, isPortrait)
        adapterSize = adapter.itemCount
        view.updateAdapter(adapter, page)
    }

    /**
     * The filenames file and every file in the episode directory are deleted off the main thread.
     * The view then restarts with clear = true, so the next init downloads everything again.
     */
    override fun reload(episode: Episode) {
        view.showActivityCircle()
        launch {
            withContext(Dispatchers.IO) {
                fileUtil.delete(episode.localFilenamesFile)
                fileUtil.deleteFiles(File(episode.episodeDir.path))
            }
            view.restart(clear = true)
        }
    }

    /**
     * The view restarts only after the use case has finished, so the new fullscreen setting is
     * read on restart.
     */
    override fun updateFullscreenMode() {
        launch {
            toggleViewerFullscreenUseCase()
            view.restart(clear = false)
        }
    }

    override fun updateViewerMode(mangaId: Long) {
        val isVertical = prefs.getBoolean("vertical_view_mode_" + mangaId, false)
        // Both the KPI value and the fixRotation argument use the value before the flip; 1 means
        // the manga was vertical until this tap.
        kpi.insert(Viewer_TapDirectionButton(if (isVertical) 1 else 0))
        prefs.edit().putBoolean("vertical_view_mode_" + mangaId, !isVertical).apply()
        view.fixRotation(isVertical)
        view.restart(clear = false)
    }

    /**
     * -1 means there is no current page. Page 0 always moves to 1. The last page (adapterSize - 1)
     * stays put. For example, with 10 items, 4 goes to 5 and 9 does not move. Before an adapter
     * exists, adapterSize - 1 is -1, so nothing counts as the last page.
     */
    override fun scrollToNext(currentPage: Int) {
        if (currentPage == -1) return
        imageUrls?.let {
            val nextPage = if (currentPage == 0) 1 else if (currentPage == adapterSize - 1) currentPage else currentPage + 1
            if (nextPage != currentPage) {
                view.scrollToPage(nextPage)
            }
        }
    }

    /**
     * Page 0 stays put; any other page moves back by one.
     */
    override fun scrollToPrev(currentPage: Int) {
        if (currentPage == -1) return
        imageUrls?.let {
            val nextPage = if (currentPage == 0) 0 else currentPage - 1
            if (nextPage != currentPage) {
                view.scrollToPage(nextPage)
            }
        }
    }

    override fun onPageTurn(currentPage: Int, episode: Episode) {
        sendPageTurned(currentPage)
        updatePageNum(currentPage)
    }

    /**
     * The page is written on a background thread and the orientation flag through the androidx
     * edit helper. updateOrientation later reads both values to convert the page index.
     */
    override fun savePage(episodeId: Long, currentPage: Int, isPortrait: Boolean) {
        if (currentPage == -1) return
        thread {
            db.updateLastPage(episodeId, currentPage)
        }
        prefs.edit {
            putBoolean("portrait_$episodeId", isPortrait)
        }
    }

    override fun share(episode: Episode) {
        // The spinner is shown around the use case. On failure, error 123453 is shown; on success
        // the result is cast to Intent and shared.
        launch {
            view.showActivityCircle()
            val result = generateShareEpisodeIntentUseCase(episode = episode)
            view.hideActivityCircle()
            if (result.exceptionOrNull() == null) {
                view.share(result.getOrNull() as Intent)
            } else {
                view.showLoadError(123453)
            }
        }
    }

    /**
     * The use case's result is not inspected, so a failed favorite update is silent here.
     */
    override fun updateFavorite(manga: Manga, favorite: Boolean) {
        launch {
            setFavoriteMangaUseCase(mangaId = manga.id, isFav = favorite)
        }
    }

    override fun reproTrack(msg: String, map: Map<String, Any?>?) {
        // Any exception from the Repro SDK is dropped so that tracking never interrupts the
        // viewer.
        try {
            if (map != null) {
                Repro.track(msg, map)
            } else {
                Repro.track(msg)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun logViewerOpen(episode: Episode, isVerticalMode: Boolean) {
        // The last argument is 1 in vertical mode and 0 otherwise.
        kpi.insert(Viewer_Open(episode.id, -1, "magazine", if (isVerticalMode) 1 else 0))
    }

    /**
     * This holds the last page logged by this presenter. Repeat logs of the same page in a row are
     * skipped: for pages 3, 3, 4, 3, it logs 3, 4 and 3.
     */
    private var loggedPage = -1
    override fun logViewContent(episode: Episode, page: Int) {
        if (loggedPage != page) {
            // The early-access flag is read from the database on whichever thread calls this;
            // onStart calls it from a background thread.
            val isLimitedFree = db.isEarlyAccessAllowed(episode.id)
            kpi.insert(ViewContent(-1, episode.id, page, "H", isLimitedFree))
            loggedPage = page
        }
    }

    override fun logViewContentComplete(episode: Episode) {
        kpi.insert(ContentView_ContentComp(episode.id))
    }

    override fun logViewContentPageScript(episode: Episode, closedPage: Int, scriptAdPage: Int) {
        kpi.insert(ContentView_ContentPage(episode.id, "script", closedPage, episode.numPages, scriptAdPage))
    }

    override fun logViewContentPageAd(episode: Episode, closedPage: Int, scriptAdPage: Int) {
        kpi.insert(ContentView_ContentPage(episode.id, "ad", closedPage, episode.numPages, scriptAdPage))
    }

    override fun logEndrollView(episode: Episode, endroll: Endroll) {
        // The first argument to LinkPage.from is 0 for a view here and 1 for a tap in
        // logEndrollTap.
        kpi.insert(LinkPage.from(0, episode, endroll))
    }

    override fun logEndrollTap(episode: Episode, endroll: Endroll) {
        kpi.insert(LinkPage.from(1, episode, endroll))
    }

    override fun logViewerEndpageView(episode: Episode) {
        kpi.insert(ViewerEndpage_View(episode.id))

        var hasRental = false
        // The "type" parameter is chosen in this order: any stored rental token wins; otherwise it
        // depends on whether this episode's id matches the manga's latest episode. A null latest
        // episode counts as not newest.
        val rentalToken = db.getRentalToken(episode.id)
        if (rentalToken != null) {
            hasRental = true
        }
        var isNewestEpisode = false
        val newestEpisode = db.getLatestEpisode(episode.manga.id)
        if (newestEpisode?.id == episode.id) {
            isNewestEpisode = true
        }
        val params = Bundle()
        params.putLong("episode_id", episode.id)
        params.putString("title", episode.manga.title)
        params.putFloat("volume", episode.volume)
        if (hasRental) {
            params.putString("type", "\u30ec\u30f3\u30bf\u30eb\u8a71")
        } else {
            if (isNewestEpisode) {
                params.putString("type", "\u7121\u6599\u8a71_\u6700\u65b0\u8a71")
            } else {
                params.putString("type", "\u7121\u6599\u8a71")
            }
        }
        firebaseAnalytics.logEvent("view_content_comp", params)
    }

    override fun logFirebaseNextEpisodeTap() {
        firebaseAnalytics.logEvent("view_next_episode_tap", Bundle())
    }

    override fun logViewCancel() {
        firebaseAnalytics.logEvent("view_cancel", Bundle())
    }

    /**
     *  Check if we have the file containing image urls. Download it if we don't.
     *  If the file already exists, parse and populate the viewpager.
     *  @param episode episode data.
     */
    private fun parseFilenames(episode: Episode) {
        // A zero-length file is treated as broken, deleted and downloaded again. The format is
        // decided by whether filenamesJsonUrl contains ".json", not by the file's contents.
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
     *  Download the file containing image urls.
     */
    private fun downloadFilenamesFile(episode: Episode, retry: Boolean = false) {
        var filenamesUrl: String
        val rentalToken = db.getRentalToken(episode.id)
        if (rentalToken != null) {
            // A stored token equal to "dummy-token" is never sent; a new token is fetched instead,
            // and that path calls this method again.
            if (rentalToken.token == "dummy-token") {
                refreshSalesToken(episode = episode)
                return
            }
            // A coin-type token requires a session id under "mjt". Without one, a login dialog is
            // shown and no download starts.
            if (rentalToken.type == "coin" && prefs.getString("mjt", null) == null) {
                view.showLoginDialog()
                return
            }
            filenamesUrl = episode.filenamesJsonUrl + "?" + rentalToken.token
        } else {
            filenamesUrl = episode.filenamesJsonUrl
        }
        val localFilenames = episode.localFilenamesFile
        // This subscription is not added to subscriptions, so dispose does not stop it.
        fileUtil.download(filenamesUrl, localFilenames)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<File>() {
                    override fun onSuccess(f: File?) {
                        // On success, parseFilenames runs again; it now finds the file on disk and
                        // parses it. A zero-length file goes to onError as a plain
                        // RuntimeException.
                        if (f == null || f.length() != 0L) {
                            parseFilenames(episode)
                        } else {
                            onError(RuntimeException("empty file"))
                        }
                    }

                    override fun onError(e: Throwable?) {
                        // A DLException with code 403 gets a new token and downloads again; other
                        // DLException codes end here without a message.
                        if (e is DLException) {
                            if (e.code == 403) {
                                refreshSalesToken(episode = episode)
                            }
                        } else {
                            // Any other error retries once through redownloadFilenamesFile. The
                            // second failure, with retry true, ends the screen with code 9873.
                            if (!retry) {
                                redownloadFilenamesFile(episode)
                            } else {
                                firebaseAnalytics.logEvent("data_err", bundleOf("code" to 9873))
                                view.showDataRetrievalFailureMessage(9873)
                                view.finish()
                            }
                        }
                    }

                })
    }

    /**
     * The session id falls back to "" when none is stored. succeeded is true when a token was
     * stored, false when the response was not successful, and null when an exception was thrown.
     */
    fun refreshSalesToken(episode: Episode, downloadFilenamesFile: Boolean = true) {
        val sessionId = prefs.getString("mjt", null) ?: ""
        launch {
            val succeeded: Boolean? = withContext(Dispatchers.IO) {
                try {
                    val response = api.getSalesEpisodeToken(episode.id, sessionId)
                    if (response.isSuccessful) {
                        val result = JSONObject(response.json).getJSONObject("result")
                        val type = result.getString("rentalType")
                        val token = result.getString("token")
                        db.upsertRentalToken(RentalToken(episode.id, token, type, 0L))
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // Any result other than true logs 9877, shows it and finishes the view. Only the null
            // case returns here.
            if (succeeded != true) {
                firebaseAnalytics.logEvent("data_err", bundleOf("code" to 9877))
                view.showDataRetrievalFailureMessage(9877)
                view.finish()
                if (succeeded == null) return@launch
            }
            if (downloadFilenamesFile) {
                downloadFilenamesFile(episode)
            }
        }
    }

    /**
     * Without a session id, the download is simply retried with retry = true. With one, a new
     * token is fetched first. Each failure point has its own code: 9874 for an exception, 9875 for
     * an unsuccessful response and 9876 for a missing "result".
     */
    private fun redownloadFilenamesFile(episode: Episode) {
        val sessionId = prefs.getString("mjt", null)
        if (sessionId == null) {
            downloadFilenamesFile(episode, true)
        } else {
            launch {
                val response = withContext(Dispatchers.IO) {
                    try {
                        api.getSalesEpisodeToken(episode.id, sessionId)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (response == null) {
                    firebaseAnalytics.logEvent("data_err", bundleOf("code" to 9874))
                    view.showDataRetrievalFailureMessage(9874)
                    view.finish()
                    return@launch
                }
                if (!response.isSuccessful) {
                    // http request failed
                    firebaseAnalytics.logEvent("data_err", bundleOf("code" to 9875))
                    view.showDataRetrievalFailureMessage(9875)
                    view.finish()
                    return@launch
                }
                val result = withContext(Dispatchers.IO) {
                    JSONObject(response.json)
                }
                if (result.has("result")) {
                    val resultObj = result.getJSONObject("result")
                    val token = resultObj.getString("token")
                    val rentalType = resultObj.getString("rentalType")
                    db.upsertRentalToken(RentalToken(episode.id, token, rentalType, 0L))
                    // The download is retried with retry = true after the new token is stored, so
                    // a further non-DLException failure ends with 9873 rather than looping.
                    downloadFilenamesFile(episode, true)
                } else {
                    // no result in response
                    firebaseAnalytics.logEvent("data_err", bundleOf("code" to 9876))
                    view.showDataRetrievalFailureMessage(9876)
                    view.finish()
                }
            }
        }
    }

    /**
     *  Parse the JSON file.
     */
    private fun parseFilenamesJson(episode: Episode) {
        val filenames = episode.localFilenamesFile
        val rentalToken = db.getRentalToken(episode.id)
        // The same token checks as in downloadFilenamesFile run here too, because a cached file
        // can reach this method without any download.
        if (rentalToken != null) {
            if (rentalToken.token == "dummy-token") {
                refreshSalesToken(episode = episode)
                return
            }
            if (rentalToken.type == "coin" && prefs.getString("mjt", null) == null) {
                view.showLoginDialog()
                return
            }
        }
        try {
            val json = fileUtil.fileToString(filenames)
            val imageUrls: JSONArray
            try {
                imageUrls = JSONArray(json)
            } catch (e: Exception) {
                // Unparseable JSON is deleted so that the next open downloads it again (code 127);
                // an IOException while reading keeps the file (code 129).
                fileUtil.delete(episode.localFilenamesFile)
                firebaseAnalytics.logEvent("data_err", bundleOf("code" to 127))
                view.showDataRetrievalFailureMessage(127)
                view.hideActivityCircle()
                view.finish()
                return
            }
            // imageUrls is stored before view.init, so updateOrientation, which runs later, finds
            // the list.
            this.imageUrls = imageUrls
            prefetch(episode, imageUrls)
            view.init(imageUrls)
        } catch (e: IOException) {
            firebaseAnalytics.logEvent("data_err", bundleOf("code" to 129))
            view.showDataRetrievalFailureMessage(129)
            view.hideActivityCircle()
            view.finish()
            return
        }
    }

    /**
     * Parse the text file and populate the viewpager
     */
    private fun parseFilenamesText(episode: Episode) {
        val filenames = episode.localFilenamesFile
        imageUrls = JSONArray()
        val reader = FileReader(filenames)
        // Each line becomes {"filename": baseUrl + "/" + line + "?" + updatedDate}; with baseUrl
        // "base", line "001.jpg" and updatedDate 5, that gives "base/001.jpg?5".
        reader.readLines().forEach { line ->
            val jsonObject = JSONObject()
            jsonObject.put("filename", episode.baseUrl + "/" + line + "?" + episode.updatedDate)
            imageUrls?.put(jsonObject)
        }

        val images = imageUrls

        if (images != null) {
            prefetch(episode = episode, imageUrls = images)
            view.init(images)
        } else {
            fileUtil.delete(episode.localFilenamesFile)
            firebaseAnalytics.logEvent("data_err", bundleOf("code" to 130))
            view.showDataRetrievalFailureMessage(130)
            view.hideActivityCircle()
            view.finish()
            return
        }
    }

    /**
     * This Firebase overload takes no page number; the public overload with a page records the KPI
     * event and removes repeats.
     */
    private fun logViewContent(episode: Episode) {
        val params = Bundle()
        params.putLong("episode_id", episode.id)
        params.putString("title", episode.manga.title)
        params.putFloat("volume", episode.volume)
        firebaseAnalytics.logEvent("view_content", params)
    }

    private suspend fun createAppShortcut(context: Context, episode: Episode) {
        // ShortcutManager needs API 25 (N_MR1). The method also returns quietly when no shortcut
        // info can be built or the service is unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        val shortcutInfo = AppShortcut.buildShortcutInfo(context, episode) ?: return
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return // Android 7.1+
        shortcutManager.addDynamicShortcuts(listOf(shortcutInfo))
    }

    /**
     *  Broadcasts the turned page locally.
     */
    private fun sendPageTurned(currentPage: Int) {
        // Only receivers registered with LocalBroadcastManager in this process get this action,
        // with the page index in the "page" extra.
        val intent = Intent("com.obtarel.mj.action_page_turned")
        intent.putExtra("page", currentPage)
        LocalBroadcastManager.getInstance(view.context).sendBroadcast(intent)
    }

    private fun updatePageNum(currentPage: Int) {
        if (currentPage != -1) {
            // The counter is 1-based: index 4 with 10 items shows "5/10". Before any adapter
            // exists, the denominator is 0.
            val pageNum = "${currentPage + 1}/$adapterSize"
            view.updatePageNum(pageNum)
        }
    }
}
