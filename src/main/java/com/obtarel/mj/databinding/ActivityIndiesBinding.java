/*
 * Holds direct references to the views of the activity_indies layout: a LinearLayout root with a
 * progress bar, a TabLayout, a toolbar, a background view and a ViewPager. Callers either inflate
 * the layout through an inflate overload or pass an already inflated root to bind, and both paths
 * end in bind. bind looks up every child id in a fixed order and builds the object only if all of
 * them are present.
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
import androidx.viewpager.widget.ViewPager;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MarqueeToolbar;
import com.obtarel.mj.widget.MyProgressBar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIndiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MarqueeToolbar toolbar;

  @NonNull
  public final View topBackground;

  @NonNull
  public final ViewPager viewPager;

  private ActivityIndiesBinding(@NonNull LinearLayout rootView,
      @NonNull MyProgressBar activityCircle, @NonNull TabLayout tabLayout,
      @NonNull MarqueeToolbar toolbar, @NonNull View topBackground,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityCircle = activityCircle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topBackground = topBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent only supplying layout parameters.
    // Attaching is done by hand below, so passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_indies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndiesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a failed lookup that breaks out of this block leaves
    // it holding the missing id. For example, a layout without tabLayout leaves id =
    // R.id.tabLayout, and the message names that entry.
    missingId: {
      id = R.id.activity_circle;
      MyProgressBar activityCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityCircle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MarqueeToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityIndiesBinding((LinearLayout) rootView, activityCircle, tabLayout, toolbar,
          topBackground, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
