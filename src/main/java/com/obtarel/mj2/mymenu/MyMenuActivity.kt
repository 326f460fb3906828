/*
 * Shows a menu screen whose content follows a state flow from MyMenuViewModel and whose buttons
 * lead to other screens. The activity collects that state and passes it, with one callback per
 * button, to the stateless MyMenu composable. MyMenu picks a body by the MyMenuState variant, and
 * every body except Init and Loading ends with the shared CommonContent list. Each onResume
 * reloads the state and asks for a sanity check. The resulting events, collected only while the
 * activity is started, open dialogs, and the results of those dialogs close the app's task with
 * finishAffinity.
 */
package com.obtarel.mj2.mymenu

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.MyMenu
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.TimeCheatDialogFragment.Companion.setTimeCheatDialogResultListener
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment.Companion.setUnderMaintenanceDialogResultListener
import com.obtarel.mj2.sanity.navigateToMaintenanceDetails
import com.obtarel.mj2.sanity.navigateToPlayStore
import com.obtarel.mj2.sanity.showForceUpdateDialog
import com.obtarel.mj2.sanity.showTimeCheatDialog
import com.obtarel.mj2.sanity.showUnderMaintenanceDialog
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MyMenuActivity : Hilt_MyMenuActivity() {

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var mjDomains: MjDomains

    /**
     * Used only in the sign-up callback, to record the register tap before navigating.
     */
    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * Receives MyMenu KPI events for three taps: register, purchase coin and bonus coin.
     */
    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var mjUtil: MjUtil

    @Inject
    lateinit var networkUtil: NetworkUtil

    /**
     * Created lazily on first access and scoped to this activity, so the same instance and its
     * state survive configuration changes.
     */
    private val viewModel: MyMenuViewModel by viewModels()

    /**
     * Order matters here: super.onCreate performs injection, and the Compose tree, the event
     * collector and the fragment result listeners all depend on the injected fields and the view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Compose tree is wrapped in MjTheme here, and MyMenu applies MjTheme again itself.
        setContent {
            MjTheme {
                // collectAsState turns the view model's state flow into Compose state, so each new
                // MyMenuState recomposes MyMenu.
                val state by viewModel.state.collectAsState()

                // The callback names come from MyMenu's parameters and do not match their targets:
                // onHomeButtonClick calls navigateToNotification, onOptionButtonClick calls
                // navigateToUserInfo, and so on. When changing one, follow the lambda here, not
                // the parameter name. The three taps that log events send them before navigating.
                MyMenu(
                    state = state,
                    onBackButtonClick = { navigateBack() },
                    onLoginButtonClick = { navigateToLogIn() },
                    onSignupButtonClick = {
                        reproLogger.trackAccountRegisterTap()
                        kpiLogger.send(MyMenu.TapRegister())
                        navigateToUserRegister()
                    },
                    onHomeButtonClick = { navigateToNotification() },
                    onBookShelfButtonClick = { navigateToHelp() },
                    onProductsButtonClick = { navigateToContact() },
                    onFreeReadButtonClick = { navigateToSetting() },
                    onSaleReadButtonClick = { navigateToPrivacyPolicy() },
                    onSpNoticeButtonClick = { navigateToAdvertising() },
                    onRecommendButtonClick = { navigateToTermOfService() },
                    onViewHistoryButtonClick = { navigateToOpenSourceLicense() },
                    onBookSearchButtonClick = {
                        kpiLogger.send(MyMenu.TapPurchaseCoin())
                        navigateToPurchaseCoin()
                    },
                    onInquiryButtonClick = {
                        kpiLogger.send(MyMenu.TapBonusCoin())
                        navigateToGetBonusCoin()
                    },
                    onOptionButtonClick = { navigateToUserInfo() },
                )
            }
        }

        // repeatOnLifecycle starts the block each time the activity reaches STARTED and cancels it
        // when the activity drops below STARTED, so dialogs are only shown while the activity is
        // visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The inner launch gives the sanity collector its own coroutine, so more
                // collectors can be added beside it under the same lifecycle scope.
                launch {
                    // Each emitted SanityCheckType maps to at most one dialog. Sane is the only
                    // case that leaves the screen untouched.
                    viewModel.sanityCheckEvent.collect { sanityCheckType ->
                        when (sanityCheckType) {
                            SanityCheckType.Sane -> {
                                // Do nothing
                            }
                            // The dialog's outcome arrives through the listener registered below
                            // with setUnderMaintenanceDialogResultListener, not through this call.
                            SanityCheckType.UnderMaintenance -> showUnderMaintenanceDialog()
                            SanityCheckType.TimeCheatDetected -> {
                                // The user's answer is handled by the time-cheat result listener
                                // below, which always finishes the task.
                                showTimeCheatDialog()
                            }
                            SanityCheckType.ForceUpdateRequired -> {
                                // The answer comes back through the force-update listener below,
                                // which opens the store and then closes the app.
                                showForceUpdateDialog()
                            }
                        }
                    }
                }
            }
        }

        // The listeners are registered on every onCreate with this activity as lifecycle owner, so
        // an instance recreated while a dialog is still showing gets the dialog's result too.
        supportFragmentManager.apply {
            // finishAffinity finishes this activity and every activity below it in the task that
            // shares its affinity.
            setTimeCheatDialogResultListener(this@MyMenuActivity) { finishAffinity() }
            // navigateToPlayStore runs before finishAffinity, so the store screen is started while
            // this activity still exists. Swapping the two calls would finish the activity before
            // the launch.
            setForceUpdateDialogResultListener(this@MyMenuActivity) {
                navigateToPlayStore()
                finishAffinity()
            }
            // The listener receives one boolean. Both branches end in finishAffinity, so the app
            // closes whether or not the details page is opened.
            setUnderMaintenanceDialogResultListener(this@MyMenuActivity) { hasOpenedMaintenanceDetailsPage ->
                // Open the maintenance details if the user asked for them, then close the app.
                if (hasOpenedMaintenanceDetailsPage) {
                    navigateToMaintenanceDetails()
                }
                finishAffinity()
            }
        }
    }

    /**
     * Runs on every return to the foreground, not just the first, so the menu state and the sanity
     * check are refreshed after coming back from any screen opened from this menu.
     */
    override fun onResume() {
        super.onResume()
        // Called before checkForSanity. The two view model calls run in this fixed order on each
        // resume.
        viewModel.init()
        viewModel.checkForSanity()
    }
}

/**
 * Body for the Abroad state: there is no login or coin header, only the shared CommonContent list
 * in a vertically scrolling column. The login, sign-up, coin and payment-history callbacks are not
 * accepted, so those buttons cannot appear in this state.
 */
@Composable
fun AbroadContent(
    informationBadgeCount: Int,
    onHomeButtonClick: () -> Unit,
    onBookShelfButtonClick: () -> Unit,
    onProductsButtonClick: () -> Unit,
    onFreeReadButtonClick: () -> Unit,
    onSaleReadButtonClick: () -> Unit,
    onSpNoticeButtonClick: () -> Unit,
    onRecommendButtonClick: () -> Unit,
    onViewHistoryButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each parameter slot is renamed on the way into CommonContent, for example
        // onHomeButtonClick fills onAnnouncement and onViewHistoryButtonClick fills
        // onOpenSourceLicenses. The same mapping is used in BeforeLoadingContent.
        CommonContent(
            announcementsNumber = informationBadgeCount,
            onAnnouncement = onHomeButtonClick,
            onFaq = onBookShelfButtonClick,
            onContact = onProductsButtonClick,
            onSettings = onFreeReadButtonClick,
            onPrivacyPolicy = onSaleReadButtonClick,
            onAdInfo = onSpNoticeButtonClick,
            onTerms = onRecommendButtonClick,
            onOpenSourceLicenses = onViewHistoryButtonClick
        )
    }
}

/**
 * Renders MyMenu in the Abroad state with a badge count of 1 and no-op callbacks.
 */
@Preview(showBackground = false)
@Composable
fun AbroadPreview() {
    // Calling MyMenu rather than AbroadContent also previews the top bar and theme.
    MyMenu(state = MyMenuState.Abroad(informationBadgeCount = 1),
        onBackButtonClick = {},
        onLoginButtonClick = {},
        onSignupButtonClick = {},
        onHomeButtonClick = {},
        onBookShelfButtonClick = {},
        onProductsButtonClick = {},
        onFreeReadButtonClick = {},
        onSaleReadButtonClick = {},
        onSpNoticeButtonClick = {},
        onRecommendButtonClick = {},
        onViewHistoryButtonClick = {},
        onBookSearchButtonClick = {},
        onInquiryButtonClick = {},
        onOptionButtonClick = {}
    )
}

/**
 * Body for the BeforeLoading state. isLoggedIn selects the header: a coin header without values
 * for logged-in users, or a register/login header for everyone else. CommonContent follows in both
 * cases.
 */
@Composable
fun BeforeLoadingContent(
    isLoggedIn: Boolean,
    informationBadgeCount: Int,
    onLoginButtonClick: () -> Unit,
    onSignupButtonClick: () -> Unit,
    onHomeButtonClick: () -> Unit,
    onBookShelfButtonClick: () -> Unit,
    onProductsButtonClick: () -> Unit,
    onFreeReadButtonClick: () -> Unit,
    onSaleReadButtonClick: () -> Unit,
    onSpNoticeButtonClick: () -> Unit,
    onRecommendButtonClick: () -> Unit,
    onViewHistoryButtonClick: () -> Unit,
    onBookSearchButtonClick: () -> Unit,
    onInquiryButtonClick: () -> Unit,
    onOptionButtonClick: () -> Unit,
) {
    // verticalScroll lets the header and the full CommonContent list scroll together when they are
    // taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this branch and the logged-in bodies receive the coin and payment-history
        // callbacks.
        if (isLoggedIn) {
            // No coin values exist yet in this state, so -1 is passed for both point counts, and
            // the promotion flag is always false here. The coin charge button forwards to
            // onBookSearchButtonClick, the bonus button to onInquiryButtonClick and the payment
            // history row to onOptionButtonClick, the same mapping FailedContent and SuccessContent
            // use.
            LoggedInHeader(
                normalCoin = -1,
                bonusCoin = -1,
                saleNow = false,
                onCoinChargeClick = onBookSearchButtonClick,
                onBonusClaimClick = onInquiryButtonClick,
                onPaymentHistoryClick = onOptionButtonClick
            )
        } else {
            // onLoginButtonClick and onSignupButtonClick are consumed only here, so they have an
            // effect only in the BeforeLoading state with isLoggedIn false.
            BeforeLoggedInHeader(
                onRegisterClick = onSignupButtonClick,
                onLoginClick = onLoginButtonClick,
            )
        }
        CommonContent(
            announcementsNumber = informationBadgeCount,
            onAnnouncement = onHomeButtonClick,
            onFaq = onBookShelfButtonClick,
            onContact = onProductsButtonClick,
            onSettings = onFreeReadButtonClick,
            onPrivacyPolicy = onSaleReadButtonClick,
            onAdInfo = onSpNoticeButtonClick,
            onTerms = onRecommendButtonClick,
            onOpenSourceLicenses = onViewHistoryButtonClick
        )
    }
}

/**
 * Previews the logged-out header with a badge count of 3.
 */
@Preview(showBackground = false)
@Composable
fun BeforeLoggedInPreview() {
    MyMenu(state = MyMenuState.BeforeLoading(isLoggedIn = false, informationBadgeCount = 3),
        onBackButtonClick = {},
        onLoginButtonClick = {},
        onSignupButtonClick = {},
        onHomeButtonClick = {},
        onBookShelfButtonClick = {},
        onProductsButtonClick = {},
        onFreeReadButtonClick = {},
        onSaleReadButtonClick = {},
        onSpNoticeButtonClick = {},
        onRecommendButtonClick = {},
        onViewHistoryButtonClick = {},
        onBookSearchButtonClick = {},
        onInquiryButtonClick = {},
        onOptionButtonClick = {}
    )
}

/**
 * Body for the Failed state: the logged-in layout drawn with -1 for both coin counts, because no
 * counts are available, while the promotion flag and badge count are still shown.
 */
@Composable
fun FailedContent(
    hasCoinPromotion: Boolean,
    informationBadgeCount: Int,
    onHomeButtonClick: () -> Unit,
    onBookShelfButtonClick: () -> Unit,
    onProductsButtonClick: () -> Unit,
    onFreeReadButtonClick: () -> Unit,
    onSaleReadButtonClick: () -> Unit,
    onSpNoticeButtonClick: () -> Unit,
    onRecommendButtonClick: () -> Unit,
    onViewHistoryButtonClick: () -> Unit,
    onBookSearchButtonClick: () -> Unit,
    onInquiryButtonClick: () -> Unit,
    onOptionButtonClick: () -> Unit,
) {
    // The arguments are positional, and all the click parameters share the type () -> Unit. If
    // LoggedInContent's parameter order changes, this call still compiles but routes clicks to the
    // wrong buttons. The same applies to SuccessContent.
    LoggedInContent(
        -1,
        -1,
        hasCoinPromotion,
        informationBadgeCount,
        onHomeButtonClick,
        onBookShelfButtonClick,
        onProductsButtonClick,
        onFreeReadButtonClick,
        onSaleReadButtonClick,
        onSpNoticeButtonClick,
        onRecommendButtonClick,
        onViewHistoryButtonClick,
        onBookSearchButtonClick,
        onInquiryButtonClick,
        onOptionButtonClick,
    )
}

/**
 * Despite its name, this previews the BeforeLoading state with isLoggedIn true, which is the
 * LoggedInHeader path with -1 coins and a badge count of 0.
 */
@Preview(showBackground = false)
@Composable
fun LoggedInPreview() {
    MyMenu(state = MyMenuState.BeforeLoading(isLoggedIn = true, informationBadgeCount = 0),
        onBackButtonClick = {},
        onLoginButtonClick = {},
        onSignupButtonClick = {},
        onHomeButtonClick = {},
        onBookShelfButtonClick = {},
        onProductsButtonClick = {},
        onFreeReadButtonClick = {},
        onSaleReadButtonClick = {},
        onSpNoticeButtonClick = {},
        onRecommendButtonClick = {},
        onViewHistoryButtonClick = {},
        onBookSearchButtonClick = {},
        onInquiryButtonClick = {},
        onOptionButtonClick = {}
    )
}

/**
 * Stateless entry composable: the only input is the given MyMenuState, and every click is passed
 * up through a callback. Both the activity and the previews can drive it. onBackButtonClick is
 * used only by the top bar's navigation icon button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyMenu(
    state: MyMenuState,
    onBackButtonClick: () -> Unit,
    onLoginButtonClick: () -> Unit,
    onSignupButtonClick: () -> Unit,
    onHomeButtonClick: () -> Unit,
    onBookShelfButtonClick: () -> Unit,
    onProductsButtonClick: () -> Unit,
    onFreeReadButtonClick: () -> Unit,
    onSaleReadButtonClick: () -> Unit,
    onSpNoticeButtonClick: () -> Unit,
    onRecommendButtonClick: () -> Unit,
    onViewHistoryButtonClick: () -> Unit,
    onBookSearchButtonClick: () -> Unit,
    onInquiryButtonClick: () -> Unit,
    onOptionButtonClick: () -> Unit,
) {
    // Applying the theme here lets previews that call MyMenu directly render with MjTheme colors
    // and typography.
    MjTheme {
        // The Scaffold's inner padding is applied to the Surface, so each state's body starts
        // below the 56 dp top bar instead of under it.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBackButtonClick) {}
                    },
                    expandedHeight = 56.dp,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MjColors.primaryMagazine,
                        scrolledContainerColor = MjColors.primaryMagazine,
                        navigationIconContentColor = MjColors.grayscale01,
                        titleContentColor = MjColors.grayscale01
                    )
                )
            }
        ) { it ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                color = MjColors.grayscale03
            ) {
                // Each MyMenuState variant selects exactly one body. Init and Loading ignore every
                // callback, and only BeforeLoading receives the login and sign-up callbacks.
                when (state) {
                    is MyMenuState.Init -> {
                        // Init draws an empty box, so the screen shows only the top bar and the
                        // grey surface until the first real state arrives.
                        Box(contentAlignment = Alignment.TopStart) {}
                    }

                    is MyMenuState.Abroad -> {
                        AbroadContent(
                            informationBadgeCount = state.informationBadgeCount,
                            onHomeButtonClick = onHomeButtonClick,
                            onBookShelfButtonClick = onBookShelfButtonClick,
                            onProductsButtonClick = onProductsButtonClick,
                            onFreeReadButtonClick = onFreeReadButtonClick,
                            onSaleReadButtonClick = onSaleReadButtonClick,
                            onSpNoticeButtonClick = onSpNoticeButtonClick,
                            onRecommendButtonClick = onRecommendButtonClick,
                            onViewHistoryButtonClick = onViewHistoryButtonClick
                        )
                    }

                    is MyMenuState.Loading -> {
                        // Loading replaces the whole body with LoadingScreen, and no menu buttons
                        // can be pressed until the state changes.
                        LoadingScreen()
                    }

                    is MyMenuState.BeforeLoading -> {
                        BeforeLoadingContent(
                            isLoggedIn = state.isLoggedIn,
                            informationBadgeCount = state.informationBadgeCount,
                            onLoginButtonClick = onLoginButtonClick,
                            onSignupButtonClick = onSignupButtonClick,
                            onHomeButtonClick = onHomeButtonClick,
                            onBookShelfButtonClick = onBookShelfButtonClick,
                            onProductsButtonClick = onProductsButtonClick,
                            onFreeReadButtonClick = onFreeReadButtonClick,
                            onSaleReadButtonClick = onSaleReadButtonClick,
                            onSpNoticeButtonClick = onSpNoticeButtonClick,
                            onRecommendButtonClick = onRecommendButtonClick,
                            onViewHistoryButtonClick = onViewHistoryButtonClick,
                            onBookSearchButtonClick = onBookSearchButtonClick,
                            onInquiryButtonClick = onInquiryButtonClick,
                            onOptionButtonClick = onOptionButtonClick,
                        )
                    }

                    is MyMenuState.Success -> {
                        // Field names change on the way in: normalCoin becomes normalPoints,
                        // bonusCoin becomes bonusPoints and hasCoinSale becomes hasCoinPromotion.
                        SuccessContent(
                            normalPoints = state.normalCoin,
                            bonusPoints = state.bonusCoin,
                            hasCoinPromotion = state.hasCoinSale,
                            informationBadgeCount = state.informationBadgeCount,
                            onHomeButtonClick = onHomeButtonClick,
                            onBookShelfButtonClick = onBookShelfButtonClick,
                            onProductsButtonClick = onProductsButtonClick,
                            onFreeReadButtonClick = onFreeReadButtonClick,
                            onSaleReadButtonClick = onSaleReadButtonClick,
                            onSpNoticeButtonClick = onSpNoticeButtonClick,
                            onRecommendButtonClick = onRecommendButtonClick,
                            onViewHistoryButtonClick = onViewHistoryButtonClick,
                            onBookSearchButtonClick = onBookSearchButtonClick,
                            onInquiryButtonClick = onInquiryButtonClick,
                            onOptionButtonClick = onOptionButtonClick
                        )
                    }

                    is MyMenuState.Failed -> {
                        // Failed carries no coin counts. Only hasCoinSale and the badge count are
                        // read from it, and FailedContent supplies -1 for both counts.
                        FailedContent(
                            hasCoinPromotion = state.hasCoinSale,
                            informationBadgeCount = state.informationBadgeCount,
                            onHomeButtonClick = onHomeButtonClick,
                            onBookShelfButtonClick = onBookShelfButtonClick,
                            onProductsButtonClick = onProductsButtonClick,
                            onFreeReadButtonClick = onFreeReadButtonClick,
                            onSaleReadButtonClick = onSaleReadButtonClick,
                            onSpNoticeButtonClick = onSpNoticeButtonClick,
                            onRecommendButtonClick = onRecommendButtonClick,
                            onViewHistoryButtonClick = onViewHistoryButtonClick,
                            onBookSearchButtonClick = onBookSearchButtonClick,
                            onInquiryButtonClick = onInquiryButtonClick,
                            onOptionButtonClick = onOptionButtonClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Body for the Success state: it passes the loaded coin counts, promotion flag and badge count
 * unchanged to LoggedInContent.
 */
@Composable
fun SuccessContent(
    normalPoints: Int,
    bonusPoints: Int,
    hasCoinPromotion: Boolean,
    informationBadgeCount: Int,
    onHomeButtonClick: () -> Unit,
    onBookShelfButtonClick: () -> Unit,
    onProductsButtonClick: () -> Unit,
    onFreeReadButtonClick: () -> Unit,
    onSaleReadButtonClick: () -> Unit,
    onSpNoticeButtonClick: () -> Unit,
    onRecommendButtonClick: () -> Unit,
    onViewHistoryButtonClick: () -> Unit,
    onBookSearchButtonClick: () -> Unit,
    onInquiryButtonClick: () -> Unit,
    onOptionButtonClick: () -> Unit,
) {
    // The arguments are positional, in LoggedInContent's order: counts first, then the flag, the
    // badge count and the callbacks.
    LoggedInContent(
        normalPoints,
        bonusPoints,
        hasCoinPromotion,
        informationBadgeCount,
        onHomeButtonClick,
        onBookShelfButtonClick,
        onProductsButtonClick,
        onFreeReadButtonClick,
        onSaleReadButtonClick,
        onSpNoticeButtonClick,
        onRecommendButtonClick,
        onViewHistoryButtonClick,
        onBookSearchButtonClick,
        onInquiryButtonClick,
        onOptionButtonClick,
    )
}
