/*
 * A bottom sheet dialog that remembers the last toast it showed, so a new toast or dismissing the
 * sheet cancels it. It is added through a transaction that tolerates state loss, and errors from
 * dismissing or building a toast are swallowed.
 */
package com.obtarel.mj2.home.dialog

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyBottomSheetDialogFragment : BottomSheetDialogFragment() {

  var toast: Toast? = null

  override fun dismiss() {
    toast?.cancel()
    toast = null
    try {
      super.dismiss()
    } catch (e: Throwable) {
      // do nothing
    }
  }

  override fun show(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().run {
      add(0, this@MyBottomSheetDialogFragment, null)
      // commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
      // where a plain commit would throw.
      commitAllowingStateLoss()
    }
  }

  /**
   * [String.format]などでエラーが発生した場合に備えてtry-catchする
   *
   * * 表示してしまった[toast]をキャンセルすることでtoastの表示が消える
   *   * [dismiss]内でもキャンセルしてる
   *
   */
  fun showToast(resId: Int, len: Int = Toast.LENGTH_SHORT, args: Array<out Any?>? = null) {
    // Posting to the main looper lets callers on other threads use this, because the cancel and
    // the new toast run on the main thread.
    Handler(Looper.getMainLooper()).post {
      try {
        this.toast?.cancel()
        Toast.makeText(
          context,
          if (args != null) getString(resId, *args) else getString(resId),
          len,
        ).also {
          it.show()
          this.toast = it
        }
      } catch (e: Exception) {
        // do nothing
      }
    }
  }
}
