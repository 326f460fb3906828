/*
 * Builds the settings screen from a preference XML resource, keeps the summaries of the ringtone,
 * page-flip and viewer-orientation entries in step with their stored values, and sends taps on
 * single keys to network calls, dialogs, a ringtone picker or debug refreshes. onCreate fills the
 * summaries and may show warnings or the delete-data dialog, onPreferenceTreeClick dispatches by
 * key, and onActivityResult stores the ringtone the picker returns. Background work uses RxJava on
 * the io scheduler with results observed on the main thread. A flag set when general notifications
 * are toggled makes onDestroy upload that setting once, on a background thread.
 */
package com.obtarel.mj.fragments

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.applovin.sdk.AppLovinSdk
import com.obtarel.mj.App
import com.obtarel.mj.ComicsCleanerActivity
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj.net.PostResponse
import com.obtarel.mj.settings.RemoteConfigSettingsActivity
import com.obtarel.mj.util.MjUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.Completable
import rx.CompletableSubscriber
import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * Set when the general-notification toggle is tapped; onDestroy reads it, so several taps lead
     * to a single upload of the final value.
     */
    private var updateNotificationPrefs = false
    /**
     * Holds the delete-data subscription; onDestroy unsubscribes it, so completion callbacks stop
     * being delivered once the fragment is destroyed.
     */
    val subscriptions = CompositeSubscription()

    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    @Inject
    lateinit var mjUtil: MjUtil

    @Inject
    lateinit var reproLogger: ReproLogger

    /**
     * Only handles results of the picker started by pickRingtone; a null picked URI means silent,
     * so the key is removed rather than written, and the summary is refreshed with the same value
     * so it shows the silent label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_RINGTONE && data != null) {
            val uri = data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (uri == null) {
                prefs.edit().remove("notification_ringtone").apply()
            } else {
                prefs.edit().putString("notification_ringtone", uri.toString()).apply()
            }
            val pref = findPreference<Preference>("notification_ringtone")
            updateRingtonePrefSummary(pref, uri?.toString())
        }
    }

    /**
     * Runs after super.onCreate, where the preference fragment inflates the XML through
     * onCreatePreferences, so findPreference can find the keys here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val notificationRingtone = prefs.getString("notification_ringtone", null)
        val ringtonePref = findPreference<Preference>("notification_ringtone")
        updateRingtonePrefSummary(ringtonePref, notificationRingtone)

        // page_flip defaults to "0" and orientation to the auto value when nothing is stored, so
        // both summaries show a label before the user picks one.
        val v = prefs.getString("page_flip", "0")
        val pageFlipPref = findPreference<Preference>("page_flip")
        updatePageFlipPrefSummary(pageFlipPref, v)
        // Returns true so the new value is saved; the summary is built from newValue because the
        // stored value has not changed yet when the listener runs.
        pageFlipPref?.setOnPreferenceChangeListener { p: Preference, newValue: Any ->
            updatePageFlipPrefSummary(p, newValue as String)
            true
        }
        val vo = prefs.getString("settings_viewer_orientation", "settings_viewer_orientation_auto")
        // Unlike the other entries, this key must exist in the XML; !! throws if it is missing.
        val orientationPref = findPreference<Preference>("settings_viewer_orientation")!!
        updateOrientationPrefSummary(orientationPref, vo)
        orientationPref.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { p: Preference, newValue: Any ->
            updateOrientationPrefSummary(p, newValue as String)
            true
        }
        if (!networkUtil.isConnected()) {
            toast(R.string.no_network_connection_settings, Toast.LENGTH_LONG)
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) {
            showGooglePlayServiceWarning()
        }
        // Another screen can open settings straight into the delete-data choice by passing this
        // extra.
        if ("delete_data" == requireActivity().intent.getStringExtra("start_on_settings_open")) {
            showDeleteDataDialog()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.settings)
    }

    /**
     * The notification upload below runs on a plain thread that is not part of subscriptions, so
     * it is not cancelled when the fragment goes away.
     */
    override fun onDestroy() {
        if (!subscriptions.isUnsubscribed) {
            subscriptions.unsubscribe()
        }
        if (updateNotificationPrefs) {
            val gcmToken = prefs.getString("gcm_token", null)
            // Skips the upload when no token is stored or it is blank; the trim drops every
            // character up to a space, so a token of only spaces or tabs counts as empty.
            if (gcmToken != null && gcmToken.trim { it <= ' ' }.isNotEmpty()) {
                Thread {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    // The value is read on the worker thread at send time and defaults to true
                    // when unset.
                    val enable = prefs.getBoolean("enable_general_notification", true)
                    api.updateNotificationPreferences(enable, gcmToken)
                }.start()
            }
        }
        super.onDestroy()
    }

    /**
     * Each branch does its work and then falls through to super. For two-state preferences the
     * click has already toggled and saved the value, so reading sharedPreferences gives the state
     * after the tap.
     */
    override fun onPreferenceTreeClick(pr: Preference): Boolean {
        when (pr.key) {
            "delete_data" -> showDeleteDataDialog()
            "enable_general_notification" -> {
                updateNotificationPrefs = true
                val bundle = Bundle()
                if (pr.sharedPreferences?.getBoolean(pr.key, false) == true) {
                    bundle.putString("detail", "マンガ更新お知らせ_on")
                } else {
                    bundle.putString("detail", "マンガ更新お知らせ_off")
                }
                firebaseAnalytics.logEvent("push_setting_change", bundle)
            }

            "enable_new_comics_notification" -> {
                // Defaults to true when the value or the SharedPreferences is missing.
                val enable = pr.sharedPreferences?.getBoolean(pr.key, true) ?: true
                // Sent at once on each tap, unlike the general toggle, which waits for onDestroy;
                // this Single is not added to subscriptions, so leaving the screen does not cancel
                // it.
                Single.fromCallable { api.updateNewComicsNotification(enable) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleSubscriber<PostResponse?>() {
                        override fun onSuccess(value: PostResponse?) {
                            Timber.e("%s", value)
                        }

                        override fun onError(error: Throwable) {}
                    })
                // Only switching off is tracked, and the call runs right after subscribing without
                // waiting for the reply.
                if (!enable) {
                    reproLogger.trackNotificationNewComicsOff()
                }
            }

            "notification_ringtone" -> {
                pickRingtone()
            }

            "max" -> {
                AppLovinSdk.getInstance(context).showMediationDebugger()
            }

            "remote_config_values" -> {
                val intent = Intent(requireActivity(), RemoteConfigSettingsActivity::class.java)
                startActivity(intent)
            }

            "key_show_debug_info" -> {
                // Both debug keys only refresh the repository in the view lifecycle scope, so the
                // coroutine is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    debugSettingsRepository.refresh()
                }
            }

            "key_allow_viewer_screenshots" -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    debugSettingsRepository.refresh()
                }
            }
        }
        return super.onPreferenceTreeClick(pr)
    }

    /**
     * Resolves the string resource and hands off to the String overload.
     */
    private fun toast(@StringRes resId: Int, length: Int) {
        toast(getString(resId), length)
    }

    /**
     * Only the two Toast constants are accepted; any other int throws before anything is shown.
     * runOnUiThread lets callers on any thread use this, and on the main thread it runs at once.
     */
    private fun toast(message: String?, length: Int) {
        if (length != Toast.LENGTH_LONG && length != Toast.LENGTH_SHORT) {
            throw IllegalArgumentException("Invalid toast length")
        }
        requireActivity().runOnUiThread {
            Toast.makeText(context, message, length).show()
        }
    }

    /**
     * The values and labels arrays are parallel, so a value found at index i is shown as
     * labels[i]; a value at index 2 shows the third label.
     */
    private fun updateOrientationPrefSummary(pref: Preference, value: String?) {
        val vals = resources.getStringArray(R.array.settings_viewer_orientation_values)
        val labels = resources.getStringArray(R.array.settings_viewer_orientation_labels)
        val index = vals.indexOf(value)
        pref.setSummary(labels[index])
    }

    /**
     * Same parallel-array lookup, done with a loop, so a value that matches nothing leaves the
     * summary as it was.
     */
    private fun updatePageFlipPrefSummary(pref: Preference?, v: String?) {
        val labels = resources.getStringArray(R.array.page_flip_array)
        val values = resources.getStringArray(R.array.page_flip_values)
        for (i in labels.indices) {
            if (values[i] == v) {
                pref?.setSummary(labels[i])
            }
        }
    }

    /**
     * A null string means silent and shows ringtone_silent; otherwise the ringtone title is looked
     * up from the URI. On that path pref must be non-null and getRingtone must return a ringtone,
     * or !! throws.
     */
    private fun updateRingtonePrefSummary(pref: Preference?, uri: String?) {
        val ringtoneUri = if (uri == null) null else Uri.parse(uri)
        if (ringtoneUri == null) {
            pref?.setSummary(R.string.ringtone_silent)
            return
        }
        val ringtone = RingtoneManager.getRingtone(activity, ringtoneUri)!!
        pref!!.setSummary(ringtone.getTitle(activity))
    }

    /**
     * The notification category is disabled on every visit without Play services, but the dialog
     * shows only the first time, because the shown flag is stored right after it appears.
     */
    private fun showGooglePlayServiceWarning() {
        val category = findPreference<PreferenceCategory>("notification_cat")
        category!!.isEnabled = false
        if (!prefs.getBoolean("google_play_service_warning_shown", false)) {
            val dialog = AlertDialog.Builder(requireContext())
                    .setMessage(R.string.google_play_service_unavailable)
                    .setPositiveButton(R.string.open_play_store) { _, _ -> openPlayStore("com.google.android.gms") }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
            dialog.setOwnerActivity(requireActivity())
            dialog.show()
            prefs.edit().putBoolean("google_play_service_warning_shown", true).apply()
        }
    }

    /**
     * Empties both directories on the io scheduler while a progress dialog is up; entries named
     * czd directly under the manga directory are kept. listFiles returns null for an unreadable
     * directory, and ?. turns that into no work. The dialog is dismissed on success and on error,
     * but only success shows a toast.
     */
    private fun deleteData() {
        val pd = ProgressDialog(activity)
        pd.setMessage(getString(R.string.deleting_data))
        pd.show()
        Completable.fromAction {
            App.mangaDataDir.listFiles { pathname -> pathname.name != "czd" }
                    ?.forEach {
                        fileUtil.deleteFiles(it)
                    }
            App.thumbnailImageDir.listFiles()?.forEach {
                fileUtil.deleteFiles(it)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableSubscriber {
                    override fun onCompleted() {
                        pd.dismiss()
                        toast(R.string.data_deleted, Toast.LENGTH_SHORT)
                    }

                    override fun onError(e: Throwable) {
                        pd.dismiss()
                    }

                    // Registering here lets onDestroy unsubscribe a deletion that is still
                    // running.
                    override fun onSubscribe(d: rx.Subscription) {
                        subscriptions.add(d)
                    }
                })
    }

    /**
     * Asks the system picker for a ringtone, offering default and silent entries, with the
     * notification sound as the default and the stored choice preselected; the result comes back
     * in onActivityResult under REQ_RINGTONE. If no app handles the intent, the exception message
     * is shown as a toast.
     */
    private fun pickRingtone() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
            Settings.System.DEFAULT_NOTIFICATION_URI
        )
        val existingUri = prefs.getString("notification_ringtone", null)
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, if (existingUri == null) null
            else Uri.parse(existingUri)
        )
        try {
            startActivityForResult(intent, REQ_RINGTONE)
        } catch (ex: ActivityNotFoundException) {
            toast(ex.message, Toast.LENGTH_LONG)
        }
    }

    /**
     * Item 0 of delete_unit_array deletes all data at once, item 1 opens ComicsCleanerActivity,
     * and any other index does nothing.
     */
    private fun showDeleteDataDialog() {
        val options = resources.getStringArray(R.array.delete_unit_array)
        val dialog = AlertDialog.Builder(requireContext())
                .setItems(options) { _, which ->
                    if (which == 0) {
                        deleteData()
                    } else if (which == 1) {
                        startActivity(Intent(activity, ComicsCleanerActivity::class.java))
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        dialog.setOwnerActivity(requireActivity())
        dialog.show()
    }

    companion object {
        /**
         * Request code that ties pickRingtone to its result in onActivityResult.
         */
        private const val REQ_RINGTONE = 57006

        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
