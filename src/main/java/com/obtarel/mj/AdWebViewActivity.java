/*
 * Shows an ad page in a WebView. The URL and an optional title come from the launch intent, and
 * the title is skipped when web_view_no_title is true. The client hides the loading indicator when
 * a page finishes.
 */
package com.obtarel.mj;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.obtarel.mj.widget.MyWebView;

/**
 * 広告のWebViewを表示するActivity。
 */
public class AdWebViewActivity extends BaseActivity {

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent i = getIntent();
		if (i == null) {finish(); return;}
		setContentView(R.layout.activity_web_view);
		if (!i.getBooleanExtra("web_view_no_title", false))
			setTitle(i.getStringExtra("title"));
		final MyWebView wv = (MyWebView)findViewById(R.id.web_view);
		wv.setWebViewClient(new AdWebViewActivity$1(this));
		wv.loadUrl(i.getStringExtra("url"));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final boolean consumed;
		// Up closes the ad screen directly instead of stepping back through the page history.
		if (item.getItemId() == android.R.id.home) {
			finish();
			consumed = true;
		} else consumed = super.onOptionsItemSelected(item);
		return consumed;
	}
}
