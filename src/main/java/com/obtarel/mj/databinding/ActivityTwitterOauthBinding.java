/*
 * Binds the activity_twitter_oauth layout: a FrameLayout root holding a progress bar and a web
 * view. inflate creates the tree and hands its root to bind, which checks both children and builds
 * the instance only if both exist.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyWebView;

public final class ActivityTwitterOauthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  /**
   * The root FrameLayout again under a public name; it is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MyWebView webView;

  private ActivityTwitterOauthBinding(@NonNull FrameLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull FrameLayout root,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwitterOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwitterOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_twitter_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwitterOauthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      // No lookup is needed because root is the passed view itself. id is therefore not updated,
      // and this step cannot cause the missing-id error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.web_view;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityTwitterOauthBinding((FrameLayout) rootView, activityCircle, root, webView);
    }
    // Reached only by a break. id then holds activity_circle or web_view, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
