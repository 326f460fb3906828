/*
 * Binds the activity_settings layout, whose LinearLayout root contains a content frame, a
 * background view and an included toolbar view wrapped in its own ToolbarDefaultBinding. Both
 * inflate overloads end in bind, which checks the children in order and fails with a
 * NullPointerException naming the first missing id.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootView: bind casts the passed root once more and stores it here, so getRoot()
   * and root refer to one view.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding over the included toolbar view, not the view itself; its widgets are reached
   * through this object.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  @NonNull
  public final View topBackground;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout root,
      @NonNull ToolbarDefaultBinding toolbarActionbar, @NonNull View topBackground) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.root = root;
    this.toolbarActionbar = toolbarActionbar;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      View toolbarActionbar;
      id = R.id.toolbar_actionbar;
      toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The toolbar view is found and null-checked first, so a missing include is reported by its
      // id before ToolbarDefaultBinding.bind is ever called on it.
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, contentFrame, root,
          binding_toolbarActionbar, topBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
