/*
 * Shows a list of information items in Compose and swaps the screen body to match the state the
 * view model exposes. The activity collects that state inside setContent and passes it to
 * InformationScreen, along with callbacks for item taps and the back arrow. Loading starts from
 * onResume, and the retry button on the failure screen calls the same init, so the screen can
 * reach Loading again from Failed without leaving it.
 */
package com.obtarel.mj2.information

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.Information
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * Each row is followed by a 1dp divider, including the last row. The click lambda captures that
 * row's own item, so a tap reports exactly the item that was drawn.
 */
@Composable
fun InformationList(list: List<Information>, onClickInformation: (Information) -> Unit)
        : Unit = LazyColumn {
    items(list) { info ->
        InformationRow(info) { onClickInformation(info) }
        HorizontalDivider(thickness = 1.dp, color = MjColors.grayscale04)
    }
}

@AndroidEntryPoint
class InformationActivity : Hilt_InformationActivity() {
    /**
     * Created lazily on first access, which happens inside setContent, so it outlives
     * configuration changes along with the activity's ViewModelStore.
     */
    private val viewModel by viewModels<InformationViewModel>()

    /** Set by InformationActivity_MembersInjector. */
    lateinit var informationViewModelFactory: ViewModelFactory<InformationViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MjTheme {
                // collectAsState recomposes InformationScreen whenever the view model publishes a
                // new state.
                val state: InformationState by viewModel.state.collectAsState()
                InformationScreen(
                    state,
                    this::navigateToInformationDetail,
                    { navigateBack() },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because init runs on every resume rather than once in onCreate, the list is requested
        // again on first start and each time the activity returns to the foreground.
        viewModel.init()
    }

    @Composable
    fun InformationScreen(
        state: InformationState,
        onItemClick: (Information) -> Unit,
        onBack: () -> Unit,
    ) {
        MjTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { AppBarTitle(text = stringResource(id = R.string.information_top_title)) },
                        navigationIcon = {
                            IconButton(onClick = onBack) {
                                Icon(
                                    Icons.AutoMirrored.Default.ArrowBack,
                                    null
                                )
                            }
                        },
                        expandedHeight = 56.dp,
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MjColors.primaryMagazine,
                            scrolledContainerColor = MjColors.primaryMagazine,
                            navigationIconContentColor = MjColors.grayscale01,
                            titleContentColor = MjColors.grayscale01
                        ),
                    )
                }
            ) { paddingValues ->
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    color = MjColors.grayscale03
                ) {
                    // The four branches cover every InformationState subtype shown here. Init
                    // draws an empty box, so nothing is visible until loading begins. Success
                    // hands the result list to InformationList. Failed retries through
                    // viewModel.init() directly rather than through a parameter.
                    when (state) {
                        is InformationState.Init -> Box(contentAlignment = Alignment.TopStart) {}
                        is InformationState.Loading -> LoadingScreen()
                        is InformationState.Success -> InformationList(
                            list = state.result,
                            onClickInformation = onItemClick
                        )

                        is InformationState.Failed -> FailedScreen(
                            message = stringResource(id = R.string.error_view_error_label),
                            buttonLabel = stringResource(id = R.string.error_view_error_button_label),
                            buttonClick = { viewModel.init() }
                        )
                    }
                }
            }
        }
    }
}
