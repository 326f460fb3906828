/*
 * Binds the activity_twitter layout: a FrameLayout root holding three TextViews, an EditText, a
 * profile image, a thumbnail with its border frame and a MaterialButton. Callers get an instance
 * from an inflate overload or from bind on an existing root. bind resolves all eight child ids in
 * a fixed order and creates the instance only after every lookup succeeds. The fields are final
 * and non-null once built, so callers can use them without checks.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityTwitterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView charCountLeft;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final TextView screenName;

  /**
   * An EditText, unlike the TextView fields, so its text can be changed by the user.
   */
  @NonNull
  public final EditText status;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailBorder;

  @NonNull
  public final MaterialButton tweetBtn;

  private ActivityTwitterBinding(@NonNull FrameLayout rootView, @NonNull TextView accountName,
      @NonNull TextView charCountLeft, @NonNull ImageView profilePic,
      @NonNull TextView screenName, @NonNull EditText status, @NonNull ImageView thumbnail,
      @NonNull FrameLayout thumbnailBorder, @NonNull MaterialButton tweetBtn) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.charCountLeft = charCountLeft;
    this.profilePic = profilePic;
    this.screenName = screenName;
    this.status = status;
    this.thumbnail = thumbnail;
    this.thumbnailBorder = thumbnailBorder;
    this.tweetBtn = tweetBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is only used for layout parameters, and the
    // view is added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwitterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching. On a null result, the break skips the
    // constructor, and the code below turns that id into its resource name. For example, a missing
    // thumbnail_border gives a message ending in id/thumbnail_border.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.char_count_left;
      TextView charCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (charCountLeft == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.screen_name;
      TextView screenName = ViewBindings.findChildViewById(rootView, id);
      if (screenName == null) {
        break missingId;
      }

      id = R.id.status;
      EditText status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_border;
      FrameLayout thumbnailBorder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBorder == null) {
        break missingId;
      }

      id = R.id.tweetBtn;
      MaterialButton tweetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tweetBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast fails with ClassCastException
      // if the layout root is not a FrameLayout.
      return new ActivityTwitterBinding((FrameLayout) rootView, accountName, charCountLeft,
          profilePic, screenName, status, thumbnail, thumbnailBorder, tweetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
