/*
 * Wraps the list_item_updated_ad_max layout: a FrameLayout root holding one more FrameLayout,
 * adFrame. Both inflate overloads end in bind. bind looks adFrame up under the root and throws
 * NullPointerException naming ad_frame when it is absent. Otherwise bind casts the root to
 * FrameLayout and keeps both views.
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

/**
 * Holds the views of the list_item_updated_ad_max layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class ListItemUpdatedAdMaxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  private ListItemUpdatedAdMaxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame) {
    this.rootView = rootView;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdatedAdMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdatedAdMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params only. The attach step below adds
    // the view and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_updated_ad_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdatedAdMaxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      return new ListItemUpdatedAdMaxBinding((FrameLayout) rootView, adFrame);
    }
    // With a single lookup, reaching this line always means ad_frame was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
