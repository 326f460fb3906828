/*
 * Wraps the vh_featured_section_item layout, whose root is a LinearLayout. Its bound children are
 * an author TextView, a preview ImageView, a title TextView and an unread indicator ImageView.
 * Both inflate overloads end in bind. bind looks the four views up in that order and stops at the
 * first missing one, throwing NullPointerException with its name. When all four are found, bind
 * casts the root to LinearLayout and builds the instance.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

/**
 * Holds the views of the vh_featured_section_item layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class VhFeaturedSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unreadIndicator;

  private VhFeaturedSectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView author, @NonNull ImageView preview, @NonNull TextView title, @NonNull ImageView unreadIndicator) {
    this.rootView = rootView;
    this.author = author;
    this.preview = preview;
    this.title = title;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeaturedSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeaturedSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller can choose to attach. An adapter building a row
    // would normally leave attachToParent false.
    View root = inflater.inflate(R.layout.vh_featured_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFeaturedSectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it on the first absent view. With
    // author and preview present but title missing, the message names title.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      ImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. A root of another class fails this cast
      // with ClassCastException.
      return new VhFeaturedSectionItemBinding((LinearLayout) rootView, author, preview, title, unreadIndicator);
    }
    // The name is read from the root's resources so the message shows the id's entry name, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
