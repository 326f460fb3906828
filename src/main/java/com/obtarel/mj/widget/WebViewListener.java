/*
 * Three callbacks; only onVisibilityChanged carries data, a flag for the new visibility.
 */
package com.obtarel.mj.widget;

/** Told by a {@link MyWebView} when its page scrolls the controls in or out, and when it shows or hides. */
public interface WebViewListener {
    void onAnimateIn();

    void onAnimateOut();

    void onVisibilityChanged(boolean visible);
}
