/*
 * Composable navigation for the licence screens, held in a back stack of NavKey values kept in
 * composition state. zza shows whichever key is on top, and back presses pop it through zzc.
 */
package com.google.android.gms.oss.licenses.v2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.NavKey

/**
 * OssLicensesNavGraph: a back stack that starts at the list (zzo); a row pushes its detail key
 * (zze), back pops it, and back on the list finishes the activity.
 */
object zzav {
    @JvmStatic
    @Composable
    fun zza(model: zzbk, title: String, showBack: Boolean = true) {
        // Null when the context is not an Activity.
        val activity = LocalContext.current as? Activity
        val backStack = remember { mutableStateListOf<NavKey>(zzo.zza) }
        // Enabled only with more than one entry, so back on the start entry goes to the activity's
        // own back handling.
        BackHandler(enabled = backStack.size > 1) { zzc(backStack) }
        val top = backStack.last()
        // key(top) gives each destination its own remembered state, dropped when it leaves the
        // top.
        key(top) {
            val content = if (top is zze) {
                rememberComposableLambda(-88863884, true, zzap(model, backStack))
            } else {
                rememberComposableLambda(1354652440, true, zzao(model, title, activity, showBack, backStack))
            }
            content.invoke(top, currentComposer, 0)
        }
    }

    /** Pops the top destination, keeping the list; false when only the list is left. */
    @JvmStatic
    fun zzc(backStack: SnapshotStateList<*>): Boolean {
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
            return true
        }
        return false
    }
}
