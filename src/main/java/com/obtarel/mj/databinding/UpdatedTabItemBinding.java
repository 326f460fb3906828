/*
 * Binds the three named children of the updated_tab_item layout, an ImageView, a Space and a
 * TextView, to final fields under a ConstraintLayout root. inflate creates the tree and delegates
 * to bind. bind returns a binding only when all three ids resolve; otherwise it throws, naming the
 * first absent id.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class UpdatedTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView todayIndicator;

  /**
   * A Space draws nothing, but bind still requires it and throws if top_end_corner is absent.
   */
  @NonNull
  public final Space topEndCorner;

  @NonNull
  public final TextView weekdayText;

  private UpdatedTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView todayIndicator, @NonNull Space topEndCorner,
      @NonNull TextView weekdayText) {
    this.rootView = rootView;
    this.todayIndicator = todayIndicator;
    this.topEndCorner = topEndCorner;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With attachToParent true, parent must be non-null for addView,
    // and the root stays added even if bind then throws.
    View root = inflater.inflate(R.layout.updated_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedTabItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order today_indicator, top_end_corner, weekday_text. If the first and
      // last are both absent, today_indicator is reported.
      id = R.id.today_indicator;
      ImageView todayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (todayIndicator == null) {
        break missingId;
      }

      id = R.id.top_end_corner;
      Space topEndCorner = ViewBindings.findChildViewById(rootView, id);
      if (topEndCorner == null) {
        break missingId;
      }

      id = R.id.weekday_text;
      TextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UpdatedTabItemBinding((ConstraintLayout) rootView, todayIndicator, topEndCorner,
          weekdayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
