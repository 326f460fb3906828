/*
 * Binds the read-ahead bottom sheet, a FrameLayout root holding a progress indicator and a web
 * view, both required. inflate builds the tree from the layout and passes the root to bind. bind
 * looks up the two children in turn, stops at the first one absent and reports its resource name
 * in a NullPointerException.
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

public final class BottomSheetReadAheadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final MyWebView webView;

  private BottomSheetReadAheadBinding(@NonNull FrameLayout rootView,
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
  public static BottomSheetReadAheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReadAheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is done explicitly, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_read_ahead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReadAheadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camel-case, unlike the underscored ones bound for the web view dialog, so a
      // layout using the other naming fails here.
      id = R.id.activityCircle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.webView;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast, so a root that is not a
      // FrameLayout throws ClassCastException.
      return new BottomSheetReadAheadBinding((FrameLayout) rootView, activityCircle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
