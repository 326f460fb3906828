/*
 * Wraps the fragment_updated layout, whose root is a FrameLayout. Under it sit nine bound views:
 * an error image button with its text, an error image and text, a loading frame, a network error
 * container, a TabLayout, a LinearLayout and a ViewPager2. Both inflate overloads hand the
 * inflated root to bind. bind looks the nine views up one at a time in a fixed order and stops at
 * the first one absent. Only when all nine are found does bind cast the root and call the private
 * constructor. A failed lookup ends in a NullPointerException carrying the missing view's resource
 * name.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obtarel.mj.R;

/**
 * Holds the views of the fragment_updated layout, all resolved once in bind so callers never have
 * to null-check them.
 */
public final class FragmentUpdatedBinding implements ViewBinding {
  /**
   * The root as passed to bind. The cast to FrameLayout happens only after all nine lookups
   * succeed, so a root of another class gives ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton errorButton;

  @NonNull
  public final TextView errorButtonText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout networkErrorView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout updatedTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentUpdatedBinding(@NonNull FrameLayout rootView, @NonNull ImageButton errorButton, @NonNull TextView errorButtonText, @NonNull ImageView errorImage, @NonNull TextView errorText, @NonNull FrameLayout loadingLayout, @NonNull ConstraintLayout networkErrorView, @NonNull TabLayout tabLayout, @NonNull LinearLayout updatedTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorButtonText = errorButtonText;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.loadingLayout = loadingLayout;
    this.networkErrorView = networkErrorView;
    this.tabLayout = tabLayout;
    this.updatedTabLayout = updatedTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. Attaching is
    // done separately below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id on the first view not found. For
    // example, with error_image absent, error_button and error_button_text are found, the third
    // lookup breaks, and the message names error_image even if later views are also missing.
    missingId: {
      id = R.id.error_button;
      ImageButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_button_text;
      TextView errorButtonText = ViewBindings.findChildViewById(rootView, id);
      if (errorButtonText == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      ConstraintLayout networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.updated_tab_layout;
      LinearLayout updatedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatedTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor runs only here, after every lookup returned a view, so none of the public
      // fields can hold null.
      return new FragmentUpdatedBinding((FrameLayout) rootView, errorButton, errorButtonText, errorImage, errorText, loadingLayout, networkErrorView, tabLayout, updatedTabLayout, viewPager);
    }
    // getResourceName gives the id's name in package:type/entry form, which is clearer in the
    // message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
