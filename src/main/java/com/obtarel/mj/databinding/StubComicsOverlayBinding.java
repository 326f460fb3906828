/*
 * Holds typed references to one inflated stub_comics_overlay tree: a ConstraintLayout root, two
 * ImageButtons, a TextView and a SeekBar. The inflate overloads build the tree and hand it to
 * bind. bind looks up four children by id and reuses the root itself as scrollView. The fields use
 * camel-case forms of the layout's underscore ids, such as comics_bookmark_btn becoming
 * comicsBookmarkBtn.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtarel.mj.R;

public final class StubComicsOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton comicsBookmarkBtn;

  @NonNull
  public final ImageButton comicsBookmarkListBtn;

  @NonNull
  public final TextView pageNumCurrent;

  /**
   * This is the root view itself, so it always refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final SeekBar seekBar;

  private StubComicsOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton comicsBookmarkBtn, @NonNull ImageButton comicsBookmarkListBtn,
      @NonNull TextView pageNumCurrent, @NonNull ConstraintLayout scrollView,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.comicsBookmarkBtn = comicsBookmarkBtn;
    this.comicsBookmarkListBtn = comicsBookmarkListBtn;
    this.pageNumCurrent = pageNumCurrent;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubComicsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no container layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubComicsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and addView does that when requested. attachToParent
    // set to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.stub_comics_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubComicsOverlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported after the break.
    int id;
    // The four id lookups run in order, and the first absent view ends the block. For example, if
    // page_num_current is missing, the error names it, and seek_bar is never searched.
    missingId: {
      id = R.id.comics_bookmark_btn;
      ImageButton comicsBookmarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (comicsBookmarkBtn == null) {
        break missingId;
      }

      id = R.id.comics_bookmark_list_btn;
      ImageButton comicsBookmarkListBtn = ViewBindings.findChildViewById(rootView, id);
      if (comicsBookmarkListBtn == null) {
        break missingId;
      }

      id = R.id.page_num_current;
      TextView pageNumCurrent = ViewBindings.findChildViewById(rootView, id);
      if (pageNumCurrent == null) {
        break missingId;
      }

      // scrollView is taken from the root rather than found by id, so id is left unchanged and
      // this step cannot take the missing-view path. A non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new StubComicsOverlayBinding((ConstraintLayout) rootView, comicsBookmarkBtn,
          comicsBookmarkListBtn, pageNumCurrent, scrollView, seekBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
