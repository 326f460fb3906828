/*
 * A base dialog that sets its window width from an integer resource, saves no state, and remembers
 * the last toast it showed. Each showToast call cancels the previous toast before showing a new
 * one, and dismiss cancels it too, so a toast does not outlive the dialog. It is added through a
 * transaction that tolerates state loss, and errors from dismissing or building toasts are
 * swallowed.
 */
package com.obtarel.mj2.home.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obtarel.mj.R
import android.util.DisplayMetrics

open class MyDialogFragment : DialogFragment() {

  var toast: Toast? = null

  /**
   * super is not called, so the DialogFragment's own state is not written to the bundle either.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    // 状態は保存しない
  }

  /**
   * [Dialog] の Window の幅をリソースの値と端末密度で調整する
   *
   * * リソースの値が MATCH_PARENT の場合は画面幅いっぱいに表示する
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    dialog?.window?.run {
      val displayMetrics = DisplayMetrics()
        .apply { requireActivity().windowManager.defaultDisplay.getMetrics(this) }
      val widthRes: Int = context.resources.getInteger(R.integer.bottom_sheet_width)
      if (widthRes == WindowManager.LayoutParams.MATCH_PARENT) {
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        return
      }
      // The resource value is scaled by the font density. With a value of 400 and a scaledDensity
      // of 2.0, the window becomes 800 pixels wide.
      attributes.width = (widthRes * displayMetrics.scaledDensity).toInt()
    }
  }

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
      add(0, this@MyDialogFragment, tag)
      commitAllowingStateLoss()
    }
  }

  /**
   * Unlike the resource overload, this runs directly on the calling thread instead of being posted
   * to the main looper.
   */
  fun showToast(msg: String, len: Int = Toast.LENGTH_SHORT) {
    try {
      this.toast?.cancel()
      Toast.makeText(this.context, msg, len).also {
        it.show()
        this.toast = it
      }
    } catch (e: Exception) {
      // do nothing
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
