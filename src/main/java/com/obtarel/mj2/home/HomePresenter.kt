/*
 * Runs the home screen's startup sync. init calls an app-update hook, logs the favourite count,
 * cleans the disk and checks disk usage, then fetches a cookie value and a URL, downloads a JSON
 * document and writes its manga and episode lists to the database. Coroutines carry the API calls,
 * an OkHttp callback carries the download, and RxJava Singles carry parsing and the database
 * transactions, held in one CompositeSubscription. A preference flag records the first successful
 * sync, and until it is set any failure wipes every table and every preference. destroy
 * unsubscribes the Rx work and cancels the scope.
 */
package com.obtarel.mj2.home

import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.webkit.CookieManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.edit
import com.obtarel.mj.BuildConfig
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Episode
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.JsonUtil
import com.obtarel.mj2.home.home.CheckDiskUsageUseCase
import com.obtarel.mj2.home.home.CleanDiskUseCase
import com.obtarel.mj2.home.home.OnAppUpdateUseCase
import com.obtarel.mj2.util.toasty
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The class is its own CoroutineScope, delegated to MainScope, so the launch in init starts on the
 * main dispatcher and cancel in destroy ends it.
 */
class HomePresenter @Inject constructor(
    private val view: HomeContract.View,
    private val db: MjDb,
    private val api: PostApi,
    private val prefs: SharedPreferences,
    private val jsonUtil: JsonUtil,
    private val appContext: Context,
    private val okHttpClient: OkHttpClient,
    private val onAppUpdateUseCase: OnAppUpdateUseCase,
    private val cleanDiskUseCase: CleanDiskUseCase,
    private val checkDiskUsageUseCase: CheckDiskUsageUseCase,
    private val reproLogger: ReproLogger
) : HomeContract.Presenter, CoroutineScope by MainScope() {
    /**
     * Holds the parse subscription and the nested database subscription, so both can be dropped
     * together.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Milliseconds taken when the download starts. After both lists are stored, the value is
     * passed to deleteDeletedContents.
     */
    private var updateStartTime = 0L

    /**
     * Sends the cookie value as a common_params Cookie header. Basic-auth credentials are added
     * only when the jsonrpc host contains one of two substrings, and the first match wins. Any
     * other host gets no Authorization header.
     */
    private fun getStaticMagazineData(staticJsonUrl: String, cookieCommonParams: String) {
        updateStartTime = System.currentTimeMillis()
        val requestBuilder = Request.Builder().url(staticJsonUrl).addHeader("Cookie", "common_params=$cookieCommonParams")
        when {
            Resources.getInstance().jsonrpcHost.contains("xyz") -> requestBuilder.addHeader("Authorization", Credentials.basic(BuildConfig.DEV_BASIC_AUTH.first, BuildConfig.DEV_BASIC_AUTH.second))
            Resources.getInstance().jsonrpcHost.contains("personal") -> requestBuilder.addHeader("Authorization", Credentials.basic(BuildConfig.DEV_BASIC_AUTH_PERSONAL.first, BuildConfig.DEV_BASIC_AUTH_PERSONAL.second))
        }
        // enqueue runs these callbacks on OkHttp's threads, not the main thread. A transport
        // failure or a non-success status goes to handleError.
        okHttpClient.newCall(requestBuilder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handleError()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the body has been read or skipped.
                response.use { response ->
                    val body = response.body
                    if (body != null) {
                        if (response.isSuccessful) {
                            val jsonBody = body.string()
                            parseStaticData(jsonBody)
                        } else {
                            handleError()
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs inside the coroutine from init. Each API call is switched to IO and any exception
     * becomes null, so a failure ends in a long toast rather than a thrown error.
     */
    private suspend fun getStaticMagazineUrl() {
        // アクセス用のCookieを取得する
        val cookieCommonParams = withContext(Dispatchers.IO) {
            try {
                // syncCookies runs only for a non-null value, before the value is returned from
                // the IO block.
                api.getCookieCommonParamsForWebView()
                    ?.also { syncCookies(it) } // Webviewのcookieとデータの"common_params"を同期
            } catch (e: Exception) {
                null
            }
        } ?: return showLongToastMessage(R.string.err_unable_to_retrieve_data, arrayOf<Any>(18731))
        // 静的データを取得するためのURLを取得するAPIを実行
        val res = withContext(Dispatchers.IO) {
            try {
                api.getStaticJsonUrl()
            } catch (e: Exception) {
                null
            }
        }

        if (res == null) {
            showLongToastMessage(R.string.err_unable_to_retrieve_data, arrayOf<Any>(18730))
            return
        }

        // A response that arrives but is not successful shows a toast only before the first sync.
        // Later launches return silently and keep the stored data.
        if (!res.isSuccessful) {
            if (!isInitialLaunchCompleted()) {
                showLongToastMessage(R.string.err_unable_to_retrieve_data, arrayOf<Any>(1))
            }
            return
        }
        // Parsing runs on IO. A missing "result" or "url" key throws a JSONException, which is
        // handled by handleError.
        val urlStr = try {
            val jObj = withContext(Dispatchers.IO) { JSONObject(res.json).getJSONObject("result") }
            // 静的データを取得するためのurlを取得
            jObj.getString("url")
        } catch (e: JSONException) {
            handleError()
            return
        }
        // "common_params"のcookieを関連付けてデータを取得
        getStaticMagazineData(urlStr, cookieCommonParams)
    }

    /**
     * Called from the network callback, the URL parsing step and the Rx error paths. Once the
     * first sync is recorded it does nothing. Before that, it resets all local state so the next
     * launch behaves as a first launch again.
     */
    internal fun handleError() {
        if (!isInitialLaunchCompleted()) {
            onInitialLaunchFailed()
        }
    }

    /**
     * A missing key reads as false. This is also the result right after onInitialLaunchFailed
     * clears the preferences.
     */
    internal fun isInitialLaunchCompleted(): Boolean =
        prefs.getBoolean("first_get_new_call", false)

    internal fun onInitialLaunchCompleted() {
        prefs.edit {
            putBoolean("first_get_new_call", true)
        }
    }

    /**
     * clear removes every preference in this file, first_get_new_call included, not just the sync
     * data.
     */
    private fun onInitialLaunchFailed() {
        db.deleteAllTables()
        prefs.edit {
            clear()
        }
    }

    /**
     * The body is parsed on the io scheduler, and malformed JSON reaches onError. onSuccess then
     * builds both database Singles. Each Single is lazy and does nothing until it is subscribed
     * to.
     */
    private fun parseStaticData(jsonBody: String) {
        Timber.e("${System.currentTimeMillis()}parse start--------------------------------------------->")

        subscriptions.add(Single
            .fromCallable { JSONObject(jsonBody) }
            .subscribeOn(Schedulers.io())
            .subscribe(object: SingleSubscriber<JSONObject>() {
                override fun onError(error: Throwable?) = handleError()

                override fun onSuccess(json: JSONObject?) {
                    if (json == null) return
                    // まずマンガリストをdbに登録
                    val mangaListJa = json.getJSONArray("mangaList")
                    val processMangaRx = processMangaList(mangaListJa)
                    // マンガリストを処理したらコンテンツリストも処理
                    val contentListJa = json.getJSONArray("episodeList")
                    val processEpisodeRx = processContentList(contentListJa)

                    // concat subscribes to the two Singles in order, so manga are written before
                    // episodes. Completion is delivered on the main thread, where it sets the
                    // first-sync flag and then prunes deleted contents. An error in either Single
                    // reaches handleError, and the flag is not set.
                    subscriptions.add(Single.concat(processMangaRx, processEpisodeRx)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object: Subscriber<Unit>() {
                             override fun onNext(t: Unit?) {}

                             override fun onError(e: Throwable?) {
                                 handleError()
                             }

                             override fun onCompleted() {
                                 Timber.e("${System.currentTimeMillis()}parse end--------------------------------------------->")
                                 if (!isInitialLaunchCompleted()) {
                                     onInitialLaunchCompleted()
                                 }
                                 // 削除されたコンテンツの判定と削除
                                 db.deleteDeletedContents(updateStartTime)
                             }
                        }))
                }
            })
        )
    }

    /**
     * Runs inside one transaction. endTransaction in finally always runs, and
     * setTransactionSuccessful is reached only if no step threw. Example: the database holds ids
     * {1,2,3} and the feed has {2,3,4}. Ids 2 and 3 are updated, 4 is inserted and 1 is deleted.
     */
    private fun processContentList(ja: JSONArray): Single<Unit> {
        return Single.fromCallable {
            var saveId = HashSet<Long>()
            try {
                db.beginTransaction()
                val contents = (0 until ja.length())
                    .asSequence()
                    .map { ja.getJSONObject(it) }
                    .map { jsonUtil.toEpisode(it) }
                    .toList()

                // Ids are gathered from the whole feed before anything is written. An empty array
                // leaves saveId empty, so every stored episode id ends up in deleteIds.
                contents.forEach { saveId.add(it.id) }

                val newContents = ArrayList<Episode>()
                contents.forEach {
                    // Any update count other than exactly 1 marks the row for insertion. Inserts
                    // happen only after every update has run.
                    if (db.updateContent(it) != 1) {
                        newContents.add(it)
                    }
                }
                newContents.forEach { db.insertEpisode(it) }

                val dbIds = db.episodeIds
                val deleteIds = dbIds - saveId
                db.deleteEpisodes(deleteIds)

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Clears endrolls first, then upserts each manga the same way as episodes and writes its
     * keywords. Unlike episodes, manga missing from the feed are not deleted here.
     */
    private fun processMangaList(ja: JSONArray): Single<Unit> {
        return Single.fromCallable {
            val size = ja.length()
            try {
                db.beginTransaction()
                db.deleteEndrolls()

                (0 until size)
                    .asSequence()
                    .map { ja.getJSONObject(it) }
                    .map { jsonUtil.toManga(it) }
                    .forEach {
                        if (db.updateManga(it) != 1) {
                            db.insertManga(it)
                        }
                        // mangaKeywordsテーブルへの登録 / 更新
                        db.insertMangaKeywords(it)
                    }

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    private fun showLongToastMessage(@StringRes messageResId: Int, args: Array<Any>) {
        view.context.toasty(messageResId, Toast.LENGTH_LONG, args)
    }

    /**
     * Stores the same common_params value in the WebView cookie store for the cookie domain over
     * https. It is marked Secure and SameSite=None, so the WebView also sends it on cross-site
     * requests.
     */
    private fun syncCookies(cookieCommonParams: String) {
        //cookieSetting
        val cookieMgr = CookieManager.getInstance()
        cookieMgr.setAcceptCookie(true)
        cookieMgr.setCookie("https://${Resources.getInstance().cookieDomain}", "common_params=$cookieCommonParams; Secure; SameSite=None")
    }

    /**
     * Each step finishes before the next starts, because the use cases are awaited in sequence and
     * the sync begins last. The intent is not read.
     */
    override fun init(intent: Intent) {
        launch {
            onAppUpdateUseCase.invoke()
            reproLogger.setFavSize(db.favoriteMangaList.size)
            cleanDiskUseCase.invoke()
            if (checkDiskUsageUseCase.invoke()) {
                view.showComicsDataUsageDialog()
            }
            getStaticMagazineUrl()
        }
    }

    /**
     * Unsubscribing stops the parse and database work, and cancel ends the coroutine started in
     * init.
     */
    override fun destroy() {
        if (!subscriptions.isUnsubscribed) {
            subscriptions.unsubscribe()
        }
        this.cancel()
    }
}
