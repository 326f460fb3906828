/*
 * Declares the data-binding holder for the comic info bottom sheet: five TextViews plus a Comics
 * variable that subclasses push into the views through setComic. Every inflate and bind factory
 * routes to ViewDataBinding's inflateInternal or bind with this layout resource, so the
 * data-binding library supplies the concrete instance. Variants taking no component fall back to
 * DataBindingUtil's default component.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.model.Comics;

public abstract class BottomSheetComicsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView authors;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView title;

  /**
   * Holds the last comic handed to setComic and is returned by getComic; it is null until one is
   * set.
   */
  public Comics mComic;

  public BottomSheetComicsInfoBinding(DataBindingComponent _bindingComponent, View _root,
      TextView authors, TextView desc, TextView publisher, TextView purchaseDate, TextView title) {
    // Zero is the count of observable local fields this binding watches.
    super(_bindingComponent, _root, 0);
    this.authors = authors;
    this.desc = desc;
    this.publisher = publisher;
    this.purchaseDate = purchaseDate;
    this.title = title;
  }

  /**
   * Implementations must store the comic and schedule a rebind so the text views refresh.
   */
  public abstract void setComic(@Nullable Comics comic);

  @Nullable
  public Comics getComic() {
    return mComic;
  }

  @NonNull
  public static BottomSheetComicsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetComicsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetComicsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view bindings in this package, attaching to the parent is left to
    // inflateInternal.
    return ViewDataBinding.<BottomSheetComicsInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_comics_info, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetComicsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetComicsInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_comics_info, null, false, component);
  }

  public static BottomSheetComicsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetComicsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the comic info layout, since bind returns
    // whatever binding the library maps to that layout ID.
    return (BottomSheetComicsInfoBinding)bind(component, view, R.layout.bottom_sheet_comics_info);
  }
}
