/*
 * A Compose activity showing the licence list and its navigation. onCreate builds a zzbk for
 * itself, starts model.zzc in a coroutine and sets content that wraps zzav.zza in zzbb.zzb. The
 * companion's setters keep the title and pass the theme values to zzaw; the title is read in
 * onCreate, so it must be set before the activity is created.
 */
package com.google.android.gms.oss.licenses.v2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The open-source licences screen: the list of the libraries the app ships, each opening its
 * licence text. Title and theme are set before it is started.
 */
class OssLicensesMenuActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = zzbk(this)
        // A title from setActivityTitle overrides the activity's own title.
        val screenTitle = activityTitle ?: title.toString()
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { model.zzc() }
        setContent {
            zzbb.zzb { zzav.zza(model, screenTitle) }
        }
    }

    companion object {
        /**
         * Process-wide, so it stays in effect for every later launch until it is set again.
         */
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }

        @JvmStatic
        fun setTheme(darkColorScheme: ColorScheme?, lightColorScheme: ColorScheme?, typography: Typography?) {
            zzaw.zzd(darkColorScheme)
            zzaw.zze(lightColorScheme)
            zzaw.zzf(typography)
        }
    }
}
