/*
 * Binds the activity_web_store layout: a LinearLayout root containing a progress bar, a swipe
 * refresh layout, a toolbar, a background view and a web view, with the root also exposed as
 * container. Both inflate overloads finish in bind, which looks up five child ids in order. It
 * throws a NullPointerException naming the first absent one, so a returned instance has all six
 * public fields set.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MainGridSwipeRefreshLayout;
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyWebView;

public final class ActivityWebStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  /**
   * The root itself under a second name; container and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MainGridSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MarqueeToolbar toolbar;

  @NonNull
  public final View topBackground;

  @NonNull
  public final MyWebView webView;

  private ActivityWebStoreBinding(@NonNull LinearLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull LinearLayout container,
      @NonNull MainGridSwipeRefreshLayout swipeRefreshLayout, @NonNull MarqueeToolbar toolbar,
      @NonNull View topBackground, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topBackground = topBackground;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_store, parent, false);
    // When attaching, the view is added with the layout parameters produced by inflating against
    // parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      // Cast without a lookup: the root is taken as the container. A root that is not a
      // LinearLayout fails here with ClassCastException, before any later id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      MainGridSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after the activity_circle, swipeRefreshLayout, toolbar, top_background and
      // webView lookups all succeeded.
      return new ActivityWebStoreBinding((LinearLayout) rootView, activityCircle, container,
          swipeRefreshLayout, toolbar, topBackground, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
