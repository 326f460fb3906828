/*
 * Wraps a list layout that pairs a page-turn-aware recycler view with a network error panel and
 * two text views, one for failure and one for refresh. inflate builds the tree and passes it to
 * bind. bind fetches the four children in a fixed order: error panel, recycler view, failure text,
 * refresh text. It throws on the first one missing, and the root must be a FrameLayout.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj2.util.PageTurnAwareRecyclerView;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout networkErrorView;

  @NonNull
  public final PageTurnAwareRecyclerView recyclerView;

  @NonNull
  public final TextView textFailure;

  @NonNull
  public final TextView textRefresh;

  private RecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout networkErrorView, @NonNull PageTurnAwareRecyclerView recyclerView,
      @NonNull TextView textFailure, @NonNull TextView textRefresh) {
    this.rootView = rootView;
    this.networkErrorView = networkErrorView;
    this.recyclerView = recyclerView;
    this.textFailure = textFailure;
    this.textRefresh = textRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params but returns
    // this layout's root, which bind needs. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and a null breaks out at once. If network_error_view is present but
    // recycler_view is not, id equals R.id.recycler_view when the throw is reached, and the later
    // ids are never checked.
    missingId: {
      id = R.id.network_error_view;
      ConstraintLayout networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PageTurnAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_failure;
      TextView textFailure = ViewBindings.findChildViewById(rootView, id);
      if (textFailure == null) {
        break missingId;
      }

      id = R.id.text_refresh;
      TextView textRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textRefresh == null) {
        break missingId;
      }

      return new RecyclerViewBinding((FrameLayout) rootView, networkErrorView, recyclerView,
          textFailure, textRefresh);
    }
    // The message reports the full resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
