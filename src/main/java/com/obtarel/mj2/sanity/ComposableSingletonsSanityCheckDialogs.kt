/*
 * Holds composable lambdas that show dialog titles, messages and button labels from string
 * resources, plus three that show whole dialogs. Each lambda is built once when the object
 * initializes and is reused on every read.
 */
package com.obtarel.mj2.sanity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R

// Shared composable lambdas used as titles, texts, buttons and previews of the sanity check dialogs.
@Suppress("ktlint")
object `ComposableSingletons$SanityCheckDialogsKt` {
  internal val `lambda$1611939148`: @Composable () -> Unit = {
    Text(stringResource(id = R.string.under_maintenace))
  }

  /**
   * The RowScope receiver lets these label lambdas fill Row-scoped content slots; their bodies
   * never use the receiver.
   */
  internal val `lambda$1816261278`: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.ok))
  }

  internal val `lambda$_708851259`: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.see_details))
  }

  internal val `lambda$596285164`: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.open_play_store))
  }

  internal val `lambda$_220804153`: @Composable RowScope.() -> Unit = {
    Text(stringResource(id = R.string.close_app))
  }

  /**
   * Shows UnderMaintenanceDialog called with no arguments.
   */
  internal val `lambda$1496546014`: @Composable () -> Unit = {
    UnderMaintenanceDialog()
  }

  internal val `lambda$_265001403`: @Composable () -> Unit = {
    Text(stringResource(id = R.string.update_required))
  }

  internal val `lambda$1828508551`: @Composable () -> Unit = {
    TimeCheatDialog()
  }

  /**
   * stringResource looks up the text during composition, so it follows the current configuration's
   * locale.
   */
  internal val `lambda$_1348877257`: @Composable () -> Unit = {
    Text(stringResource(id = R.string.invalid_time_message))
  }

  internal val `lambda$_920380715`: @Composable () -> Unit = {
    ForceUpdateDialog()
  }
}
