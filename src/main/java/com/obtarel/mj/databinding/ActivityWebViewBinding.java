/*
 * Binds the web-view screen layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by ID and wraps all of
 * them in one holder whose fields never change. The root LinearLayout fills both the private
 * rootView and the public root field. The toolbar child is wrapped in its own
 * ToolbarDefaultBinding. If any child is absent, bind stops with an exception naming that
 * resource.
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
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  @NonNull
  public final View topBackground;

  @NonNull
  public final MyWebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull LinearLayout root,
      @NonNull ToolbarDefaultBinding toolbarActionbar, @NonNull View topBackground,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.root = root;
    this.toolbarActionbar = toolbarActionbar;
    this.topBackground = topBackground;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToParent is false. Attaching is
    // done by hand below, so the returned root is the inflated view and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first ID not found, and the lines after the block turn it
    // into the error message.
    missingId: {
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      // The root LinearLayout doubles as the root field. It is cast, not searched, so it cannot be
      // reported missing, but a root of another type throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar's own children are bound through its binding, which can throw for its own
      // missing IDs.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.web_view;
      MyWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, activityCircle, root,
          binding_toolbarActionbar, topBackground, webView);
    }
    // Reached only through a break. The failing ID is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
