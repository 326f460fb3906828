/*
 * Binds the web view dialog, a FrameLayout root with a progress indicator and a web view. inflate
 * builds the tree from the layout and hands the root to bind. bind checks the two children in
 * order, so when both are missing the error names the progress indicator's ID.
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

public final class DialogWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final MyWebView webView;

  private DialogWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. With attachToParent true, it
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Underscored IDs are searched, unlike the read-ahead sheet's camel-case ones, so each
      // layout must use the naming its binding expects.
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      // Checked only after the progress indicator was found, so id names this view only when it
      // alone is missing.
      id = R.id.web_view;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children were found. The root cast fails with ClassCastException if the root is not a
      // FrameLayout.
      return new DialogWebViewBinding((FrameLayout) rootView, activityCircle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
