/*
 * A WebView set up for the app's pages. init sets a wide viewport, a user agent extended with an
 * app marker and the package name, JavaScript, no cache, mixed-content compatibility and
 * third-party cookies. Scroll direction tells a WebViewListener to hide or show controls, and top
 * or bottom arrival goes to an OnEndReachedListener. Custom-scheme URLs produce native alert
 * dialogs whose buttons run JavaScript callbacks. pause and goBack set a resume flag, and
 * evaluateDidResume loads the resume script once resume has made the view active again.
 */
package com.obtarel.mj.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.obtarel.mj.R;

public class MyWebView extends WebView {

    private OnEndReachedListener mOnEndReachedListener;

    private WebViewListener mWebViewListener;

    /**
     * Set by pause and goBack; cleared only once the resume script has been loaded.
     */
    private boolean mDidResumeRequired;

    /**
     * At most one dialog is kept. It is dismissed before a new one is shown and when the view
     * detaches.
     */
    private AlertDialog mAlertDialog;

    private boolean mActive;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        String prop = System.getProperty("http.agent");
        String packageName = getContext().getPackageName();
        String userAgent = prop + " MangaBox (android, " + packageName + ")";
        getSettings().setUserAgentString(userAgent);

        getSettings().setJavaScriptEnabled(true);

        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookie acceptance is set per WebView instance, so each view enables it for
        // itself.
        cookieManager.setAcceptThirdPartyCookies(this, true);

        mDidResumeRequired = false;
        mActive = true;
    }

    private void resetAlertDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    @Override
    public void destroy() {
        // Listeners are cleared first so no callbacks reach them after destruction.
        mOnEndReachedListener = null;
        mWebViewListener = null;
        super.destroy();
    }

    public void evaluateDidResume() {
        // Both conditions are needed: after pause nothing runs until resume sets mActive again.
        // With no page loaded the flag stays set for a later call.
        if (mDidResumeRequired && mActive) {
            if (getUrl() != null) {
                loadUrl(getResources().getString(R.string.js_app_did_resume));
                mDidResumeRequired = false;
            }
        }
    }

    @Override
    public void goBack() {
        mDidResumeRequired = true;
        super.goBack();
    }

    @Override
    public final void onDetachedFromWindow() {
        resetAlertDialog();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldL, int oldT) {
        try {
            super.onScrollChanged(l, t, oldL, oldT);
        } catch (Exception ignore) {
        }

        // The t != oldT check means purely horizontal scrolls never toggle the controls.
        if (mWebViewListener != null && t != oldT) {
            // Scrolling down the page moves the controls out, scrolling up brings them back.
            if (t > oldT) {
                mWebViewListener.onAnimateOut();
            } else {
                mWebViewListener.onAnimateIn();
            }
        }

        if (mOnEndReachedListener != null) {
            int y = getScrollY();
            // Top is reported only when the callback positions and the current scroll are all
            // zero.
            if (l == 0 && t == 0 && y == 0) {
                mOnEndReachedListener.onTopReached();

            } else {
                // Content height in CSS pixels times the scale gives view pixels. For example,
                // content 2000 at scale 1.5 gives 3000; a view 800 high scrolled to 2200 reaches
                // 3000 and fires. It fires again on every scroll event at the bottom.
                float height = getContentHeight();
                float scale = getScale();
                int h = (int) Math.floor(height * scale);
                if ((getMeasuredHeight() + y) >= h) {
                    mOnEndReachedListener.onBottomReached();
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        try {
            super.onSizeChanged(w, h, ow, oh);
        } catch (Throwable ignore) {
        }
    }

    public void pause() {
        mDidResumeRequired = true;
        mActive = false;
        // Flushing writes in-memory cookies to persistent storage.
        CookieManager.getInstance().flush();
    }

    @Override
    public void reload() {
        try {
            super.reload();
        } catch (NullPointerException ignore) {
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        try {
            return super.requestFocus(direction, previouslyFocusedRect);
        } catch (Throwable e) {
            return false;
        }
    }

    public void resume() {
        mActive = true;
    }

    public void setWebViewListener(WebViewListener listener) {
        mWebViewListener = listener;
    }

    /** A page finished loading: the listener learns whether the view shows. */
    public void onLoadFinished() {
        if (mWebViewListener != null) {
            mWebViewListener.onVisibilityChanged(getVisibility() == VISIBLE);
        }
    }

    public void setOnEndReachedListener(OnEndReachedListener listener) {
        mOnEndReachedListener = listener;
    }

    /**
     * Prepare an AlertDialog from the specified URL scheme.
     * Format: mangabox://mangabox/show_alert_dialog?title=<url-encoded-title>&text=<url-encoded-text>&ok=<text-of-ok>&success=<success-callback>&cancel=<text-of-cancel>&failure=<failure-callback>
     */
    public void showAlertDialog(String url) {
        // URLs without this marker are ignored. Any earlier dialog is dismissed before the new one
        // is built.
        if (url.contains("mangabox/show_alert_dialog")) {
            resetAlertDialog();

            Uri uri = Uri.parse(url);

            String title = uri.getQueryParameter("title");
            String text = uri.getQueryParameter("text");
            String ok = uri.getQueryParameter("ok");
            String cancel = uri.getQueryParameter("cancel");

            // Being non-cancelable, the dialog closes only through a button or through
            // resetAlertDialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setCancelable(false);

            if (title != null) {
                builder.setTitle(title);
            }

            if (text != null) {
                builder.setMessage(text);
            }

            if (ok != null) {
                builder.setPositiveButton(ok, (dialog, which) -> {
                    // The callback is read when the button is tapped and run in the page as a
                    // javascript: URL.
                    String success = uri.getQueryParameter("success");
                    if (success != null) {
                        loadUrl("javascript:" + success);
                    }
                });
            }

            if (cancel != null) {
                builder.setNegativeButton(cancel, (dialog, which) -> {
                    String failure = uri.getQueryParameter("failure");
                    if (failure != null) {
                        loadUrl("javascript:" + failure);
                    }
                });
            }

            mAlertDialog = builder.create();
            mAlertDialog.show();
        }
    }

    /**
     * The interface that get notified when this web view's top/bottom is reached.
     */
    public interface OnEndReachedListener {

        void onBottomReached();

        void onTopReached();
    }
}
