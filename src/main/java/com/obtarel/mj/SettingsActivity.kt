/*
 * Hosts the preference screen below a toolbar that shows a back arrow, plus a tester subtitle for
 * flagged users. Window insets size a top background view and pad the root. Before the fragment
 * loads, a stored page-flip value of "2" is reset to "0".
 */
package com.obtarel.mj

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.obtarel.mj.fragments.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SettingsActivity : Hilt_SettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The subtitle appears only when the stored flag is exactly 1; a missing key reads as
            // 0.
            if (mPrefs.getInt("is_test_user", 0) == 1) {
                actionBar.setSubtitle(R.string.tester)
            }
        }

        // The root gets no top padding, so content runs under the status bar. The top background
        // view is made as tall as the top inset instead, for example 24px. Returning CONSUMED
        // stops child views from padding for the same insets again.
        findViewById<View>(R.id.root).let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout(),
                )
                val topBackground = findViewById<View>(R.id.top_background)
                val lp = topBackground.layoutParams as ViewGroup.LayoutParams
                lp.height = insets.top
                topBackground.layoutParams = lp
                view.setPadding(insets.left, 0, insets.right, insets.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }

        // Only the value "2" is rewritten; any other value or a missing key is left as is.
        if ("2" == mPrefs.getString("page_flip", "0")) {
            mPrefs.edit()
                .putString("page_flip", "0")
                .apply()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_frame, createFragment())
            .commit()
    }

    /**
     * The preference screen under the toolbar; AdsSettingsActivity puts its own there.
     */
    protected open fun createFragment(): Fragment = SettingsFragment.newInstance()

    /**
     * Home runs the back action, and the super result is still returned rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
