package com.obtarel.mj2.mymenu

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.MyMenu
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.TimeCheatDialogFragment
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment
import com.obtarel.mj2.sanity.navigateToMaintenanceDetails
import com.obtarel.mj2.sanity.navigateToPlayStore
import com.obtarel.mj2.sanity.showForceUpdateDialog
import com.obtarel.mj2.sanity.showTimeCheatDialog
import com.obtarel.mj2.sanity.showUnderMaintenanceDialog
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

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var mjUtil: MjUtil

    @Inject
    lateinit var networkUtil: NetworkUtil

    private val viewModel: MyMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MjTheme {
                val state by viewModel.state.collectAsState()

                // The register and coin actions send KPI logs before navigating; the other actions
                // navigate without logging.
                MyMenu(
                    myMenuState = state,
                    navigateBack = { navigateBack(this) },
                    navigateToUserRegister = {
                        reproLogger.trackAccountRegisterTap()
                        kpiLogger.send(MyMenu.TapRegister())
                        navigateToUserRegister(this)
                    },
                    navigateToLogIn = { navigateToLogIn(this) },
                    navigateToNotification = { navigateToNotification(this) },
                    navigateToHelp = { navigateToHelp(this) },
                    navigateToContact = { navigateToContact(this) },
                    navigateToSetting = { navigateToSetting(this) },
                    navigateToPrivacyPolicy = { navigateToPrivacyPolicy(this) },
                    navigateToAdvertising = { navigateToAdvertising(this) },
                    navigateToTermOfService = { navigateToTermOfService(this) },
                    navigateToOpenSourceLicense = { navigateToOpenSourceLicense(this) },
                    navigateToPurchaseCoin = {
                        kpiLogger.send(MyMenu.TapPurchaseCoin())
                        navigateToPurchaseCoin(this)
                    },
                    navigateToGetBonusCoin = {
                        kpiLogger.send(MyMenu.TapBonusCoin())
                        navigateToGetBonusCoin(this)
                    },
                    navigateToUserInfo = { navigateToUserInfo(this) },
                )
            }
        }

        // Collection runs only while the activity is at least STARTED, so a sanity result that
        // arrives while it is stopped is not collected until the activity is started again, and no
        // dialog is shown over a stopped screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sanityCheckEvent.collect { sanityCheckType ->
                        when (sanityCheckType) {
                            // A sane result needs no user action, so nothing is shown.
                            SanityCheckType.Sane -> {
                                // Do nothing
                            }
                            SanityCheckType.UnderMaintenance -> showUnderMaintenanceDialog()
                            SanityCheckType.TimeCheatDetected -> {
                                showTimeCheatDialog()
                            }
                            SanityCheckType.ForceUpdateRequired -> {
                                showForceUpdateDialog()
                            }
                        }
                    }
                }
            }
        }

        // The result listeners are registered on every onCreate, including after recreation, so a
        // dialog restored by the fragment manager still delivers its result to this activity.
        supportFragmentManager.apply {
            // Closing from the time-cheat dialog finishes this activity and every activity below
            // it in the same task.
            TimeCheatDialogFragment.setTimeCheatDialogResultListener(this, this@MyMenuActivity) { finishAffinity() }
            // The Play Store is opened before finishAffinity, so the app's task is closed as the
            // store comes up.
            ForceUpdateDialogFragment.setForceUpdateDialogResultListener(this, this@MyMenuActivity) {
                navigateToPlayStore()
                finishAffinity()
            }
            // The app is closed whether or not the maintenance details were opened.
            UnderMaintenanceDialogFragment.setUnderMaintenanceDialogResultListener(this, this@MyMenuActivity) { hasOpenedMaintenanceDetailsPage ->
                // Open the maintenance details if the user asked for them, then close the app.
                if (hasOpenedMaintenanceDetailsPage) {
                    navigateToMaintenanceDetails()
                }
                finishAffinity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, not only on first creation, so state and the sanity
        // check are refreshed each time the user returns to this screen.
        viewModel.init()
        viewModel.checkForSanity()
    }
}
