/*
 * Binds the four views of the activity_account layout. inflate builds the layout and hands its
 * root to bind, which looks up each required view by ID. bind either returns the filled binding or
 * throws, naming the first ID it could not find; getRoot returns the LinearLayout root.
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
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyWebView;

/**
 * Holds the views of the activity_account layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topBackground;

  @NonNull
  public final MarqueeToolbar toolbar;

  @NonNull
  public final MyWebView webView;

  @NonNull
  public final MyProgressBar activityCircle;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull View topBackground, @NonNull MarqueeToolbar toolbar, @NonNull MyWebView webView, @NonNull MyProgressBar activityCircle) {
    this.rootView = rootView;
    this.topBackground = topBackground;
    this.toolbar = toolbar;
    this.webView = webView;
    this.activityCircle = activityCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root,
    // which bind needs; inflating with attach true would return the parent instead. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when the block is left early, id still names the
    // missing view. Lookups run in the order shown, and only the first missing view is reported.
    missingId: {
      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new ActivityAccountBinding((LinearLayout) rootView, topBackground, toolbar, webView, activityCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, for example one ending in id/webView, and the
    // NullPointerException message carries it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
