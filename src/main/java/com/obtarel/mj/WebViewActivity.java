/*
 * Shows one page in a WebView. onCreate reads the intent's url, title and override_url_loading
 * extras, lays out the screen and loads the url into the view set up by getWebView(). That view's
 * client hides the progress indicator when a page finishes and sends each link to the WebView, the
 * contact mailer or the external browser, with isMjHost deciding which hosts stay in the app.
 * Insets size the top background, and back presses walk the WebView history before closing.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obtarel.mj.util.Const;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.widget.MyWebView;
import com.obtarel.mj.widget.MyWebViewClient;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WebViewActivity extends Hilt_WebViewActivity {
    @Inject
    public MjUtil mjUtil;

    /**
     * Assigned late in onCreate, after the back callback is registered, which is why that callback
     * checks for null.
     */
    WebView mWebView;

    /**
     * Static route to the private applyWindowInsets, used by case 0 of
     * WebViewActivity$$ExternalSyntheticLambda0.
     */
    public static WindowInsetsCompat applyWindowInsetsStatic(WebViewActivity activity, View v, WindowInsetsCompat insets) {
        return activity.applyWindowInsets(v, insets);
    }

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // Cutouts are merged with the system bars so that content also stays clear of a notch.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

        ViewGroup.LayoutParams params = findViewById(R.id.top_background).getLayoutParams();
        // The top background takes the whole top inset, so a 63 px status bar makes it 63 px tall.
        // The root gets no top padding, so that background sits behind the bar.
        params.height = systemBars.top;
        findViewById(R.id.top_background).setLayoutParams(params);

        v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        // Consumed so that child views do not apply the same insets again.
        return WindowInsetsCompat.CONSUMED;
    }

    public MyWebView getWebView() {
        MyWebView webView = findViewById(R.id.web_view);
        // Each call installs a new client on the same view, replacing any earlier one.
        webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isActivityDead()) {
                    return;
                }
                findViewById(R.id.activity_circle).setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // if false, load with WebView.
                // if true, do nothing.
                Intent intent = getIntent();
                // A missing extra counts as true, so links are intercepted unless the caller turns
                // this off.
                boolean overrideUrlLoading = intent.getBooleanExtra("override_url_loading", true);
                if (!overrideUrlLoading) {
                    // Disable override url loading
                    return false;
                }
                if ("mangabox-internal://mangabox/support_mail".equals(url)) {
                    WebViewActivityNavigationKt.openContactMailer(WebViewActivity.this);
                    return true;
                }
                // A link to the app's host or one of its subdomains returns false and loads here;
                // any other host returns true after the hand-off.
                boolean onMj = isMjHost(url);
                boolean openedExternally = !onMj;
                if (!onMj) {
                    // Pages outside the app's host open in the external browser
                    openExternalBrowser(url);
                }
                return openedExternally;
            }
        });
        return webView;
    }

    private static boolean isMjHost(String url) {
        // Null urls and urls without a host, such as mailto links, count as outside the app's
        // host.
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String mjHost = Const.MJ_HOST;
        // The leading dot admits only real subdomains, so a host that merely ends in the same
        // letters, with no dot before them, does not match.
        return host.equalsIgnoreCase(mjHost)
                || host.toLowerCase().endsWith("." + mjHost.toLowerCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        String title = intent.getStringExtra("title");
        // The toolbar becomes the action bar only for a title that is not blank.
        if (title != null && title.trim().length() != 0) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            setTitle(title);
        }

        // Handle insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), (v, insets) -> applyWindowInsets(v, insets));

        // Handle back gesture
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        mWebView = getWebView();
        mWebView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
