/*
 * Opens a chooser of mail apps with a pre-addressed contact message whose body carries device and
 * account details. The activity is started through a helper that writes a log line first.
 */
package com.obtarel.mj

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.safedk.android.utils.Logger
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun WebViewActivity.openContactMailer() {
    // SENDTO with a bare mailto: URI limits the handlers to email apps.
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_email)))
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_subject))

    // The second resource is a format string filled in this order: uid, SDK level, maker and
    // model, app version, language, stored uuid, account id and current time; its placeholders
    // must follow the same order.
    val contactBody =
        getString(R.string.contact_body_1) +
            getString(
                R.string.contact_body_2,
                mjUtil.uid,
                Build.VERSION.SDK_INT,
                "${Build.MANUFACTURER} ${Build.MODEL}",
                mjUtil.appVer,
                mjUtil.language,
                mPrefs.getString("uuid", null),
                if (mPrefs.getString("mjt", null) != null) {
                    // The stored auser_id is sent only when an mjt value is stored; otherwise the
                    // text unknown is sent.
                    mPrefs.getString("auser_id", null)
                } else {
                    "unknown"
                },
                SimpleDateFormat(
                    getString(
                        R.string.contact_body_date_format
                    )
                )
                    .format(Date(System.currentTimeMillis())),
            )

    intent.putExtra(Intent.EXTRA_TEXT, contactBody)

    val chooserIntent = Intent.createChooser(
        intent,
        getString(R.string.contact_subject)
    )

    safedk_BaseActivity_startActivity_77167ec2fecbb9d16405bf26a99e1135(this, chooserIntent)
}

/**
 * Writes a fixed log message, then starts the activity only when intent is non-null; a null intent
 * does nothing.
 */
fun safedk_BaseActivity_startActivity_77167ec2fecbb9d16405bf26a99e1135(activity: BaseActivity, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/obtarel/mj/BaseActivity;->startActivity(Landroid/content/Intent;)V")
    intent?.run {
        activity.startActivity(this)
    }
}
