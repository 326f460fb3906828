/*
 * Shows an episode's unlock page in a WebView inside a dialog and acts on the page's navigation.
 * setupDialog inflates the layout and loads the coin or non-coin unlock URL for the episode id in
 * the arguments. Its WebView client sends custom-scheme URLs to processInternalUrl, opens foreign
 * hosts in an external browser, and loads app-host pages in place. processInternalUrl matches URL
 * substrings to open account, settings or share screens, mark content as early-access in the
 * database and broadcast completion, or show a native alert whose buttons run script in the page.
 * The binding lives from setupDialog until onDestroyView, and the back callback, dismiss listener
 * and onResume all reach the WebView through it.
 */
package com.obtarel.mj2.home.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtarel.mj.FacebookActivity
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj.TwitterActivity
import com.obtarel.mj.databinding.BottomSheetReadAheadBinding
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Episode
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.BroadcastAction
import com.obtarel.mj.widget.MyWebViewClient
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.UnlockPage
import com.obtarel.mj2.util.openExternalBrowser
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class ReadAheadDialog : Hilt_ReadAheadDialog() {

    @Inject lateinit var prefs: SharedPreferences
    @Inject lateinit var db: MjDb
    @Inject lateinit var kpiLogger: KpiLogger

    private var _binding: BottomSheetReadAheadBinding? = null
    /**
     * Non-null only between setupDialog and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Back first steps through the WebView's history and dismisses only when there is none.
     * Dismissal destroys the WebView, so the page cannot be shown again afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ret = ComponentDialog(requireContext())
        ret.onBackPressedDispatcher.addCallback(ret) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
            else {
                ret.dismiss()
            }
        }
        ret.setOnDismissListener {
            binding.webView.destroy()
        }
        return ret
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Returning from any activity started by processInternalUrl triggers onResume, so the
        // unlock page is fetched again rather than kept as it was.
        binding.webView.reload()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        _binding = BottomSheetReadAheadBinding.inflate(layoutInflater)

        val window = dialog.window
        if (window != null) {
            // Android requires requestFeature before content is added, so this must stay ahead of
            // setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }

        dialog.setContentView(binding.root)

        // Without arguments no client is installed and nothing loads, leaving an empty WebView.
        if (arguments != null) {
            binding.webView.webViewClient = object : MyWebViewClient() {
                override fun onPageFinished(wv: WebView, url: String) {
                    super.onPageFinished(wv, url)
                    // A load can finish after the fragment is detached, when binding may already
                    // be null; the check skips the view updates then.
                    if (isAdded) {
                        // 自動回復する
                        binding.webView.evaluateDidResume()
                        binding.activityCircle.visibility = View.GONE
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null URL returns true, so that navigation is blocked rather than loaded.
                    return if (url != null) {
                        val uri = Uri.parse(url)
                        when (uri.scheme) {
                            "mangabox-internal" -> {
                                if (view != null) {
                                    processInternalUrl(view, url)
                                }
                                true
                            }
                            else -> {
                                // The configured host is a full URL, so only its host part is
                                // compared. If it has none, the empty string makes isAppHost false
                                // and every link opens externally.
                                val host = Uri.parse(Resources.getInstance().host).host ?: ""
                                if (!isAppHost(uri.host, host)) {
                                    openExternalBrowser(dialog.context, url)
                                    true
                                } else {
                                    super.shouldOverrideUrlLoading(view, url)
                                }
                            }
                        }
                    } else {
                        true
                    }
                }
            }

            val episodeId = getEpisodeId(arguments)
            // A missing key reads as 0, which selects the non-coin URL; any non-zero value selects
            // the coin URL. The episode id fills both id parameters.
            val unlockUrl = if (prefs.getInt("unlock_coin_on", 0) != 0) {
                // コイン機能有効
                Resources.getInstance().getUnlockContentCoinUrl(episodeId, episodeId, "grid")
            } else {
                // コイン機能無効
                Resources.getInstance().getUnlockContentUrl(episodeId, episodeId, "grid")
            }
            binding.webView.loadUrl(unlockUrl)
        }
    }

    private fun processInternalUrl(webView: WebView, url: String) {
        // Checks run in order against the whole URL string, query included, so the first substring
        // that matches wins. A cancel URL is consumed without any action, and the dialog stays
        // open.
        if (url.contains("mangabox/cancel")) {
            // デフォルトのダイアログ処理
        } else {
            val uri = Uri.parse(url)
            val episodeId = getEpisodeId(arguments)
            if (url.contains("mangabox/share")) {
                // SNSのダイアログを開く
                val contentId = uri.getQueryParameter("content_id")?.toLong() ?: -1
                val shareType = uri.getQueryParameter("type")
                if (shareType != null) {
                    when (shareType) {
                        "facebook" -> {
                            lifecycleScope.launch {
                                // The query runs on the IO dispatcher; the share screen and
                                // logging then resume on lifecycleScope's main dispatcher, and the
                                // work is cancelled if the fragment's lifecycle is destroyed
                                // first.
                                withContext(Dispatchers.IO) {
                                    db.getEpisodeById(contentId)
                                }?.let { episode ->
                                    showFacebookDialog(episode)
                                    kpiLogger.send(UnlockPage.TapShare("grid", contentId))
                                }
                            }
                        }
                        "twitter" -> {
                            lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    db.getEpisodeById(contentId)
                                }?.let { episode ->
                                    showTwitterDialog(episode)
                                    kpiLogger.send(UnlockPage.TapShare("grid", contentId))
                                }
                            }
                        }
                    }
                }
            } else if (url.contains("mangabox/open_viewer")) // link to read again
            {
                val contentId = uri.getQueryParameter("content_id")
                // content_id is only checked for presence; the broadcast carries this dialog's
                // episode id instead.
                if (contentId != null) {
                    // grid を再描画させる EPUBを表示させる
                    val intent = BroadcastAction.generateShareCompleteIntent(episodeId)
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                }
            } else if (url.contains("auser/open_login_dialog")) {
                // This local url shadows the parameter; the account screen receives the login URL
                // built for this episode.
                val url = Resources.getInstance().getAuthUserLoginUrl(episodeId, 1)

                startActivity(AccountActivity.generateIntent(requireActivity(), url))
            } else if (url.contains("auser/open_coin_dialog")) {
                val url = Resources.getInstance().getAuthUserCoinPurchaseUrl(episodeId, 1)

                startActivity(AccountActivity.generateIntent(requireActivity(), url))
            } else if (url.contains("mangabox/open_notification_setting")) {
                startActivity(Intent(activity, SettingsActivity::class.java))
            } else if (url.contains("mangabox/permit_view_content")) {
                val unlockType = uri.getQueryParameter("type")
                // The database write finishes before the broadcast is sent, so receivers that read
                // the episode see the updated flag. Any other type only logs and dismisses, with
                // no broadcast.
                if (unlockType == "read_ahead" || unlockType == "reward_only") {
                    lifecycleScope.launch {
                        val contentId = uri.getQueryParameter("content_id")
                        if (contentId != null) {
                            withContext(Dispatchers.IO) {
                                db.updateEarlyAccessFlag(contentId.toLong(), true)
                            }
                        }
                        val intent = Intent("com.obtarel.mj.action_share_complete")
                        intent.putExtra("episode", episodeId)

                        // When the fragment no longer has a dialog, neither the broadcast nor the
                        // dismissal happens.
                        dialog?.let { d ->
                            val localBroadcastManager = LocalBroadcastManager.getInstance(d.context)
                            localBroadcastManager.sendBroadcast(intent)
                            d.dismiss()
                        }
                    }
                } else {
                    Timber.w("permit_view_content:unknown type")
                    dialog?.dismiss()
                }
            } else if (url.contains("auser/open_reward_dialog")) {
                val action = "grid" // TODO gridため打ち

                val url = Resources.getInstance().getRewardCoinUrl(episodeId, 1, action)

                startActivity(AccountActivity.generateIntent(requireActivity(), url))
            } else if (url.contains("auser/open_register_dialog")) {
                val url = Resources.getInstance().getAuthUserRegisterUrlForPreread(episodeId, 1)

                startActivity(AccountActivity.generateIntent(requireActivity(), url))
            } else if (url.contains("mangabox/show_alert_dialog")) {
                val showAlertUri = Uri.parse(url)
                showCoinDialog(webView, showAlertUri)
            }
        }
    }

    private fun showCoinDialog(webView: WebView, uri: Uri) {
        // A detached fragment has no context, and requireContext would throw.
        if (context == null) return

        // If success is present an alert is shown. Otherwise, if failure is present, its script
        // runs at once. If neither is present, nothing happens.
        uri.getQueryParameter("success")?.let { successCode ->
            val title = uri.getQueryParameter("title")
            // getQueryParameter has already decoded once, so URLDecoder decodes a second time:
            // text=%2520 yields "%20" and then a space, and any "+" becomes a space. The title is
            // not decoded a second time.
            val body = URLDecoder.decode(uri.getQueryParameter("text"), "utf-8")
            val okButtonText = URLDecoder.decode(uri.getQueryParameter("ok"), "utf-8")
            val cancelButtonText = uri.getQueryParameter("cancel")?.let { text -> URLDecoder.decode(text, "utf-8") }

            AlertDialog.Builder(requireContext())
                .apply {
                    setTitle(title)
                    setMessage(body)
                    // OK runs the success script in the page. The cancel button, added only when a
                    // cancel parameter exists, just closes the alert.
                    setPositiveButton(okButtonText) { _, _ ->
                        // 読み込んだ時に実行する
                        // scheme，host の検証はここでは不要
                        webView.loadUrl("javascript:$successCode")
                    }
                    if (cancelButtonText != null) {
                        setNegativeButton(cancelButtonText, null)
                    }
                    create().show()
                }
        } ?: uri.getQueryParameter("failure")?.let { failureCode ->
            webView.loadUrl("javascript:$failureCode")
        }
    }

    private fun isAppHost(urlHost: String?, host: String): Boolean {
        // A null or empty value on either side counts as foreign. With host "host.tld", "host.tld"
        // and "cdn.host.tld" match, but "myhost.tld" does not, because the suffix must begin with
        // a dot.
        if (urlHost.isNullOrEmpty() || host.isEmpty()) return false
        return urlHost.equals(host, ignoreCase = true) ||
            urlHost.endsWith(".$host", ignoreCase = true)
    }

    private fun showFacebookDialog(episode: Episode) {
        // The whole Episode is passed as the "episode" extra, so the started activity needs no
        // further lookup.
        val intent = Intent(activity, FacebookActivity::class.java)
        intent.putExtra("episode", episode)
        startActivity(intent)
    }
    private fun showTwitterDialog(episode: Episode) {
        val intent = Intent(activity, TwitterActivity::class.java)
        intent.putExtra("episode", episode)
        startActivity(intent)
    }

    companion object {
        /**
         * The fully qualified class name serves as a fragment tag unique to this dialog.
         */
        const val TAG = "com.obtarel.mj2.home.dialog.ReadAheadDialog"

        private const val KEY_EPISODE_ID = "episode_id"

        /**
         * This is the only place the episode id argument is set.
         */
        fun newInstance(episodeId: Long): ReadAheadDialog {
            return ReadAheadDialog().apply {
                arguments = bundleOf(KEY_EPISODE_ID to episodeId)
            }
        }

        private fun getEpisodeId(bundle: Bundle?): Long {
            return if (bundle != null && bundle.containsKey(KEY_EPISODE_ID)) {
                bundle.getLong(KEY_EPISODE_ID)
            } else {
                // error throws IllegalStateException, which ends the calling path, whether page
                // setup or URL handling.
                error("no episode id set")
            }
        }
    }
}
