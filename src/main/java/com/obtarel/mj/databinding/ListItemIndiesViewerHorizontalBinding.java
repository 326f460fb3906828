/*
 * Wraps the horizontal viewer page item, a frame holding one scaled image view named page. inflate
 * builds the tree and passes it to bind. bind requires the page child and throws with its resource
 * name when that child is absent. The root must be a FrameLayout, or the cast in bind fails with a
 * ClassCastException.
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
import com.obtarel.mj.widget.AutoScaleImageView;

public final class ListItemIndiesViewerHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoScaleImageView page;

  private ListItemIndiesViewerHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScaleImageView page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndiesViewerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndiesViewerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_indies_viewer_horizontal, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the inflater call above never attaches anything itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndiesViewerHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the single shared throw while id still holds
    // the id that was not found.
    missingId: {
      id = R.id.page;
      AutoScaleImageView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      return new ListItemIndiesViewerHorizontalBinding((FrameLayout) rootView, page);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
