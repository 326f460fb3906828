/*
 * Shows a dialog that hosts a Compose list with readable, history and favorite tabs, driven by
 * MyListViewModel state and injected loggers and prefs. newInstance stores a destroy callback and
 * an optional starting index. onCreateDialog turns that index into a tab position, collects
 * view-model state, and wires item clicks, removals and tab changes to log calls, view-model
 * actions and navigation. onResume reloads every list each time the dialog returns to the
 * foreground, and onDestroyView notifies the stored listener before the view is torn down.
 */
package com.obtarel.mj2.mylist

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.prefs.MyListSharedPrefs
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.mylist.ui.MyListContent
import com.obtarel.mj2.util.rememberClickLock
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@AndroidEntryPoint
class MyListDialog : Hilt_MyListDialog() {
    /**
     * Lets the opener react when this dialog's view is destroyed.
     */
    interface OnDestroyListener {
        fun onDestroyView()
    }

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var myListSharedPrefs: MyListSharedPrefs

    private val viewModel: MyListViewModel by viewModels()

    /**
     * Set only by newInstance; when it is null, onDestroyView skips the callback.
     */
    private var onDestroyListener: OnDestroyListener? = null

    companion object {
        /**
         * Argument key holding one of the INDEX_ request values, which are separate from the
         * TAB_POS_ pager positions below.
         */
        private const val KEY_INDEX = "index"
        const val INDEX_LAST = 0
        const val INDEX_READABLE = 1
        const val INDEX_HISTORY = 2
        const val INDEX_FAVORITE = 3

        const val TAG = "my_list_dialog"
        const val TAB_POS_READABLE = 0
        const val TAB_POS_HISTORY = 1
        const val TAB_POS_FAVORITE = 2

        /**
         * A null index leaves arguments unset, so the dialog resolves to the history tab. For
         * example, index = INDEX_FAVORITE (3) opens pager position 2.
         */
        fun newInstance(onDestroyListener: OnDestroyListener, index: Int?): MyListDialog {
            return MyListDialog().apply {
                this.onDestroyListener = onDestroyListener
                index?.let { arguments = bundleOf(KEY_INDEX to it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            val state = viewModel.state.collectAsState()
            val failureToastMessage = state.value.failureToastMessage
            // The effect is keyed on the message, so it reruns only when a new one arrives.
            // Consuming the message before showing it clears it from state, so recomposition does
            // not repeat the toast.
            LaunchedEffect(failureToastMessage) {
                state.value.failureToastMessage?.let {
                    viewModel.consumeFailureMessage()
                    showErrorToast(it)
                }
            }
            // Without an index argument the history tab is opened
            val index = when (arguments?.getInt(KEY_INDEX)) {
                // INDEX_LAST reopens the tab saved by onPageSelected, reading prefs synchronously
                // because composition needs the value immediately. If nothing is stored, it falls
                // back to history.
                INDEX_LAST -> runBlocking { myListSharedPrefs.fetchLastIndex() } ?: TAB_POS_HISTORY
                INDEX_READABLE -> 0
                INDEX_HISTORY -> TAB_POS_HISTORY
                INDEX_FAVORITE -> TAB_POS_FAVORITE
                else -> TAB_POS_HISTORY
            }
            // Every click and removal handler below is wrapped by this same lock.
            val clickLock = rememberClickLock()
            MyListContent(
                index,
                state.value,
                onReadableClick = clickLock { pos: Int, titleNo: Long, titleName: String ->
                    sendReadableItemClickLogs(pos, titleNo, titleName)
                    navigateToEpisodeList(titleNo)
                },
                onHistoryClick = clickLock { pos: Int, titleNo: Long, titleName: String ->
                    sendHistoryItemClickLogs(pos, titleNo, titleName)
                    navigateToEpisodeList(titleNo)
                },
                onFavoriteClick = clickLock { pos: Int, titleNo: Long, titleName: String ->
                    sendFavoriteItemClickLogs(pos, titleNo, titleName)
                    navigateToEpisodeList(titleNo)
                },
                onReadableRemove = clickLock { titleNo: Long ->
                    sendReadableItemDeleteLogs(titleNo)
                    viewModel.removeHistory(titleNo)
                },
                onHistoryRemove = clickLock { titleNo: Long ->
                    sendHistoryItemDeleteLogs(titleNo)
                    viewModel.removeHistory(titleNo)
                },
                onFavoriteRemove = clickLock { titleNo: Long ->
                    sendFavoriteItemDeleteLogs(titleNo)
                    viewModel.removeFavorite(titleNo)
                },
                onClearAll = clickLock { -> dismiss() },
                onReadableClear = { viewModel.fetchReadable() },
                onHistoryClear = { viewModel.fetchHistory() },
                onFavoriteClear = { viewModel.fetchFavorite() },
                onPageSelected = { i ->
                    when (i) {
                        // Only the readable-tab log receives the current state; the other tab logs
                        // take no arguments.
                        0 -> sendShowReadableTabLogs(state.value)
                        1 -> sendShowHistoryTabLogs()
                        2 -> sendShowFavoriteTabLogs()
                    }
                    lifecycleScope.launch {
                        // Each page change is persisted, so a later open with INDEX_LAST restores
                        // this tab.
                        myListSharedPrefs.putLastIndex(i)
                    }
                }
            )
        }
        return builder.setView(composeView).create()
    }

    override fun onDestroyView() {
        if (onDestroyListener != null) {
            // Runs before super.onDestroyView so the listener is notified while the fragment still
            // holds its view.
            onDestroyListener!!.onDestroyView()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refetches all three lists on every resume, so the lists reflect changes made while the
        // dialog was in the background.
        viewModel.fetchAll()
    }
}
