/*
 * Base settings screen that holds injected services and adds shared helpers for its subclasses.
 * openCustomTab opens a link in a Custom Tab and falls back to WebViewActivity when no tab can be
 * shown. openPlayStore opens a store listing and falls back to a second URL. Overriding
 * setPreferenceScreen clears the reserved icon space each time a screen is installed.
 * onCreatePreferences adds nothing, so a subclass supplies the preferences.
 */
package com.obtarel.mj.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.obtarel.mj.R
import com.obtarel.mj.WebViewActivity
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.CustomTabActivityHelper
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.NetworkUtil
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

abstract class BaseSettingsFragment : PreferenceFragmentCompat() {
    /**
     * Each injected field is lateinit, so reading one before injection throws. For example,
     * openCustomTab reads networkUtil on its first line.
     */
    @Inject
    lateinit var api: PostApi
    @Inject
    lateinit var prefs: SharedPreferences
    @Inject
    lateinit var fileUtil: FileUtil
    @Inject
    lateinit var networkUtil: NetworkUtil
    @Inject
    lateinit var db: MjDb
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Adds no preferences, so the screen stays empty unless a subclass overrides this.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    fun openCustomTab(url: String?) {
        // The connectivity check runs before any intent is built, so offline users only get a
        // toast and nothing opens.
        if (!networkUtil.isConnected) {
            Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show()
            return
        }
        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setShowTitle(true)
        val colorSchemeParams =
            CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary)).build()
        customTabsIntent.setDefaultColorSchemeParams(colorSchemeParams)
        customTabsIntent.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back))
        // The fragment is captured here because, inside the anonymous fallback object below, this
        // would refer to that object instead.
        val fragment: Fragment = this
        CustomTabActivityHelper.openCustomTab(requireActivity(), customTabsIntent.build(), Uri.parse(url), object : CustomTabActivityHelper.CustomTabFallback {
            override fun openUri(activity: Activity, uri: Uri) {
                val intent = Intent(fragment.requireActivity(), WebViewActivity::class.java)
                // The fallback passes the original url string under the "url" extra, not the uri
                // argument it receives.
                intent.putExtra("url", url)
                fragment.startActivity(intent)
            }
        })
    }

    fun openPlayStore(packageName: String?) {
        try {
            // Both store URLs are format strings that take packageName as their argument.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url, packageName))))
        } catch (e: ActivityNotFoundException) {
            // An ActivityNotFoundException means nothing handles the first URL, so the same
            // package is tried through the fallback URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url_fallback, packageName))))
        } catch (e: Exception) {
            // Any other exception from the first launch only shows a toast.
            Toast.makeText(context, R.string.failed_to_open_play_store, Toast.LENGTH_SHORT).show()
        }
    }

    // Drop the reserved icon space from all preferences, including those inside categories
    override fun setPreferenceScreen(preferenceScreen: PreferenceScreen) {
        // The super call comes first so the screen is attached before its preferences are changed.
        super.setPreferenceScreen(preferenceScreen)
        // This visits top-level preferences and the direct children of each category, which is one
        // level deep.
        for (i in 0 until preferenceScreen.preferenceCount) {
            when (val p: Preference = preferenceScreen.getPreference(i)) {
                is PreferenceCategory -> {
                    for (j in 0 until p.preferenceCount) {
                        val q = p.getPreference(j)
                        q.isIconSpaceReserved = false
                    }
                    p.isIconSpaceReserved = false
                }
                else -> p.isIconSpaceReserved = false
            }
        }
    }
}
