/*
 * Binds the fragment_home layout to typed fields for an app bar, a banner image, a floating action
 * button, a ViewPager2, a radio group with two radio buttons, and a toolbar. inflate builds the
 * tree and delegates to bind, which resolves each view by id beneath the given root and constructs
 * the binding only once all eight are found. Otherwise it throws, naming the first absent id. The
 * instance is immutable, and getRoot exposes the CoordinatorLayout at the top.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obtarel.mj.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ViewPager2 homeViewPager;

  /**
   * segmentGroup, segmentLeft and segmentRight are each resolved from the root rather than through
   * one another, so bind checks every one of them independently.
   */
  @NonNull
  public final RadioGroup segmentGroup;

  @NonNull
  public final RadioButton segmentLeft;

  @NonNull
  public final RadioButton segmentRight;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView banner, @NonNull FloatingActionButton fab,
      @NonNull ViewPager2 homeViewPager, @NonNull RadioGroup segmentGroup,
      @NonNull RadioButton segmentLeft, @NonNull RadioButton segmentRight,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.fab = fab;
    this.homeViewPager = homeViewPager;
    this.segmentGroup = segmentGroup;
    this.segmentLeft = segmentLeft;
    this.segmentRight = segmentRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it, so the returned view is the CoordinatorLayout itself; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Field names are camelCase while some ids are not, for example segmentLeft comes from
    // segment_left and homeViewPager from homeViewPager, so renaming an id in the layout means
    // changing its constant here.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.segmentGroup;
      RadioGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      id = R.id.segment_left;
      RadioButton segmentLeft = ViewBindings.findChildViewById(rootView, id);
      if (segmentLeft == null) {
        break missingId;
      }

      id = R.id.segment_right;
      RadioButton segmentRight = ViewBindings.findChildViewById(rootView, id);
      if (segmentRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast needs fragment_home's top
      // element to be a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBar, banner, fab,
          homeViewPager, segmentGroup, segmentLeft, segmentRight, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // reads like id/fab rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
