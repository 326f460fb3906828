/*
 * Abstract data-binding holder for the dialog_rental layout, with one final reference to each of
 * the 32 views that carry an id. The static inflate and bind overloads all end in the data-binding
 * library with R.layout.dialog_rental. The library then returns the concrete subclass, which
 * locates the views and passes them to the protected constructor. The overloads without a
 * component argument use DataBindingUtil's default component. The deprecated ones let a caller
 * pass its own component or null.
 */
package com.obtarel.mj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtarel.mj.R;
import com.obtarel.mj.widget.MyProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogRentalBinding extends ViewDataBinding {
  @NonNull
  public final MyProgressBar activityCircle;

  @NonNull
  public final TextView adVolumeWarn;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout cmButtonHolder;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView disabledCmLabelHolder;

  @NonNull
  public final CardView disabledFreeTodayLabelHolder;

  @NonNull
  public final MaterialButton freeTodayButton;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgCoinSmall;

  @NonNull
  public final ImageView imgCoinWhite;

  @NonNull
  public final ImageView imgCoinWhiteSmall;

  @NonNull
  public final TextView labelCoin2;

  @NonNull
  public final TextView labelCoin3;

  @NonNull
  public final TextView labelCoinCount;

  @NonNull
  public final TextView labelCoinTotal;

  @NonNull
  public final TextView labelCoinWhite1;

  @NonNull
  public final TextView labelCoinWhite2;

  @NonNull
  public final TextView labelCoinWhite3;

  @NonNull
  public final TextView labelCoinWhiteCount;

  @NonNull
  public final TextView labelCoinWhiteTotal;

  /**
   * Holds a RelativeLayout despite its name, so code that uses it must treat it as that type.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView pages;

  @NonNull
  public final MaterialButton readByCmButton;

  @NonNull
  public final MaterialButton readByCoinButton;

  @NonNull
  public final MaterialButton readByCoinButtonWhite;

  @NonNull
  public final TextView rentalPeriod;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView volume;

  /**
   * Subclasses must pass the views in exactly this parameter order. Many share a type, such as the
   * thirteen TextViews, so a swapped argument still compiles but wires the wrong view to a field.
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks.
   */
  protected DialogRentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyProgressBar activityCircle, TextView adVolumeWarn, MaterialButton cancelButton,
      ConstraintLayout cmButtonHolder, ConstraintLayout constraintLayout,
      CardView disabledCmLabelHolder, CardView disabledFreeTodayLabelHolder,
      MaterialButton freeTodayButton, ImageView imgCoin, ImageView imgCoinSmall,
      ImageView imgCoinWhite, ImageView imgCoinWhiteSmall, TextView labelCoin2, TextView labelCoin3,
      TextView labelCoinCount, TextView labelCoinTotal, TextView labelCoinWhite1,
      TextView labelCoinWhite2, TextView labelCoinWhite3, TextView labelCoinWhiteCount,
      TextView labelCoinWhiteTotal, RelativeLayout linearLayout, LinearLayout linearLayout2,
      MaterialCardView materialCardView, TextView pages, MaterialButton readByCmButton,
      MaterialButton readByCoinButton, MaterialButton readByCoinButtonWhite, TextView rentalPeriod,
      TextView textView2, ImageView thumbnail, TextView volume) {
    // The superclass must be set up first because it owns the root view, the component and the
    // rebind machinery the fields rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCircle = activityCircle;
    this.adVolumeWarn = adVolumeWarn;
    this.cancelButton = cancelButton;
    this.cmButtonHolder = cmButtonHolder;
    this.constraintLayout = constraintLayout;
    this.disabledCmLabelHolder = disabledCmLabelHolder;
    this.disabledFreeTodayLabelHolder = disabledFreeTodayLabelHolder;
    this.freeTodayButton = freeTodayButton;
    this.imgCoin = imgCoin;
    this.imgCoinSmall = imgCoinSmall;
    this.imgCoinWhite = imgCoinWhite;
    this.imgCoinWhiteSmall = imgCoinWhiteSmall;
    this.labelCoin2 = labelCoin2;
    this.labelCoin3 = labelCoin3;
    this.labelCoinCount = labelCoinCount;
    this.labelCoinTotal = labelCoinTotal;
    this.labelCoinWhite1 = labelCoinWhite1;
    this.labelCoinWhite2 = labelCoinWhite2;
    this.labelCoinWhite3 = labelCoinWhite3;
    this.labelCoinWhiteCount = labelCoinWhiteCount;
    this.labelCoinWhiteTotal = labelCoinWhiteTotal;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.materialCardView = materialCardView;
    this.pages = pages;
    this.readByCmButton = readByCmButton;
    this.readByCoinButton = readByCoinButton;
    this.readByCoinButtonWhite = readByCoinButtonWhite;
    this.rentalPeriod = rentalPeriod;
    this.textView2 = textView2;
    this.thumbnail = thumbnail;
    this.volume = volume;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters, and the binding is returned either way.
   */
  @NonNull
  public static DialogRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_rental and returns the binding the library created for that
    // layout, typed as this class.
    return ViewDataBinding.<DialogRentalBinding>inflateInternal(inflater, R.layout.dialog_rental, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated without a parent's layout parameters and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are what make this overload produce a detached view
    // tree.
    return ViewDataBinding.<DialogRentalBinding>inflateInternal(inflater, R.layout.dialog_rental, null, false, component);
  }

  /**
   * Binds an already-inflated view instead of inflating. The view should be the root of a
   * dialog_rental inflation, because the layout id passed below tells the library which binding to
   * create.
   */
  public static DialogRentalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRentalBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (DialogRentalBinding)bind(component, view, R.layout.dialog_rental);
  }
}
