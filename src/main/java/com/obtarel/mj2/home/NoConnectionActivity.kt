/*
 * Activity with no layout of its own. It shows a snackbar over its content view saying there is no
 * network connection. The snackbar stays until its close action, which finishes the activity.
 */
package com.obtarel.mj2.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obtarel.mj.R
import com.google.android.material.snackbar.Snackbar

class NoConnectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Snackbar.make(
            findViewById(android.R.id.content),
            R.string.no_network_connection,
            Snackbar.LENGTH_INDEFINITE,
        ).setAction(R.string.btn_close) { finish() }.show()
    }
}
