/*
 * Binds the fragment_comics_viewer layout to typed fields: inflate builds the view tree from that
 * layout and passes its root to bind, which looks up eight child views by id and stores them with
 * the root in an immutable instance. Callers may also call bind directly on a tree inflated
 * elsewhere. In both paths every id must be found or bind throws, so a returned binding never
 * carries a null field. getRoot hands back the RelativeLayout the fragment shows.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyProgressBar;
import com.obtarel.mj.widget.MyViewPager;

public final class FragmentComicsViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView ltrIndicator;

  /**
   * Holds the ViewStub itself; once the stub is inflated it removes itself from its parent, so
   * this reference then points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyViewPager viewPager;

  @NonNull
  public final TextView volume;

  private FragmentComicsViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull TextView author,
      @NonNull ImageView ltrIndicator, @NonNull ViewStub stub, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull MyViewPager viewPager, @NonNull TextView volume) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.author = author;
    this.ltrIndicator = ltrIndicator;
    this.stub = stub;
    this.thumbnail = thumbnail;
    this.title = title;
    this.viewPager = viewPager;
    this.volume = volume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params built for it.
   * attachToRoot stays false so the inflater returns the layout's own root, and the view is added
   * by hand only when attachToParent is set.
   */
  @NonNull
  public static FragmentComicsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comics_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicsViewerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups run in the fields' alphabetical order and stop at the first null, so if both author
    // and title are absent the message names author.
    missingId: {
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.ltr_indicator;
      ImageView ltrIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ltrIndicator == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException, after all eight lookups have succeeded.
      return new FragmentComicsViewerBinding((RelativeLayout) rootView, activityCircle, author,
          ltrIndicator, stub, thumbnail, title, viewPager, volume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
