/*
 * Wraps the view_indies_panel layout, whose root is a single MyWebView. bind null-checks the root
 * and casts it, and the same instance is both getRoot and webView, so no child lookup can fail.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyWebView;

public final class ViewIndiesPanelBinding implements ViewBinding {
  @NonNull
  private final MyWebView rootView;

  @NonNull
  public final MyWebView webView;

  /**
   * bind passes the same MyWebView as both arguments.
   */
  private ViewIndiesPanelBinding(@NonNull MyWebView rootView, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MyWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndiesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndiesPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching LayoutParams; attaching is done separately so bind still
    // receives the MyWebView itself.
    View root = inflater.inflate(R.layout.view_indies_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndiesPanelBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException labelled rootView before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    MyWebView webView = (MyWebView) rootView;

    return new ViewIndiesPanelBinding((MyWebView) rootView, webView);
  }
}
