/*
 * Shows a Compose search screen inside a dialog fragment and connects its callbacks to analytics
 * and navigation. onCreateDialog hosts a ComposeView whose content, SearchDialogScreen, collects
 * the view model's state. While that state is Init, it sends the display logs and runs the first
 * search. Item and store taps are logged and then navigate. On dismissal, the search is logged
 * only if filter text was entered.
 */
package com.obtarel.mj2.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.Index
import com.obtarel.mj2.search.ui.SearchDialogContent
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.rememberClickLock
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchDialog : Hilt_SearchDialog() {

    companion object {
        const val TAG = "search_dialog"
    }

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * Scoped to this fragment through the viewModels delegate, so state survives configuration
     * changes while the dialog is retained.
     */
    private val viewModel: SearchDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.SearchDialogTheme).apply {
            setContentView(
                ComposeView(requireContext()).apply {
                    // Ties disposal of the composition to the view tree's lifecycle being
                    // destroyed rather than to the view being detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { SearchDialogScreen() }
                }
            )
        }
    }

    @Composable
    private fun SearchDialogScreen() {
        // Each emission of the view model's state flow recomposes this screen.
        val state by viewModel.state.collectAsState()

        // 初期表示時のログ送信と初回検索
        LaunchedEffect(state) {
            // The effect is keyed on the whole state and restarts on every change, so this check
            // limits the logs and the initial search to states whose screen is still Init.
            if (state.screenState == SearchDialogState.ScreenState.Init) {
                firebaseAnalytics.logEvent("search", Bundle())
                reproLogger.trackSearchDisplay()
                kpiLogger.send(Index.Appear())
                viewModel.search(null, showLoading = true)
            }
        }

        val clickLock = rememberClickLock()

        MjTheme(debugSettings = debugSettingsRepository.debugSettings) {
            SearchDialogContent(
                state = state.screenState,
                onSearch = remember { { text -> viewModel.search(text, showLoading = false) } },
                onClickItem = clickLock { id ->
                    val managaId = (state.screenState as? SearchDialogState.ScreenState.Success)
                        ?.searchResults?.values?.flatten()?.firstOrNull { it.id == id }?.run {
                        // Logging happens only when the screen is Success and the tapped id is
                        // found in some result group. In any other state, for example while
                        // loading, no logs are sent.
                        firebaseAnalytics.logEvent(
                            "search_result_tap",
                            bundleOf(
                                "manga_id" to id,
                                "title" to title,
                            )
                        )
                        reproLogger.trackSearchItemTap()
                        kpiLogger.send(Index.TapManga(id))
                        // Returning id makes managaId equal the tapped id in both branches, so
                        // navigation always happens.
                        id
                    } ?: id
                    navigateToEpisodeList(managaId)
                },
                onClickSearchInStore = clickLock {
                    // The store tap is logged even when filterText is null, but navigation needs
                    // non-null text.
                    kpiLogger.send(Index.TapSearchInStore())
                    // ストアに遷移
                    state.filterText?.let {
                        navigateToWebStore(it)
                    }
                }
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reads the latest state value directly, so text entered just before closing counts. Null
        // or empty text skips both logs.
        if (!viewModel.state.value.filterText.isNullOrEmpty()) {
            reproLogger.trackSearch()
            kpiLogger.send(Index.Search(viewModel.state.value.filterText ?: ""))
        }
        // The logs are sent before the base dismissal runs.
        super.onDismiss(dialog)
    }
}
