/*
 * Wires MainFragment$RankingButtonViewHolder to its layout. Each of the three buttons is looked
 * up, cast to Button, stored on the holder and given a listener that calls the matching click
 * method. unbind reverses this by clearing the holder's fields and removing the three listeners.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarel.mj.R;

public class MainFragment$RankingButtonViewHolder_ViewBinding<T extends MainFragment$RankingButtonViewHolder> implements Unbinder {
  protected T target;

  /**
   * The views are kept here as well, so that unbind can remove their listeners after the holder's
   * fields are cleared.
   */
  private View allButtonView, maleButtonView, femaleButtonView;

  public MainFragment$RankingButtonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ranking_all_btn, "field 'allButton' and method 'onAllButtonClicked'");
    target.allButton = Utils.castView(view, R.id.ranking_all_btn, "field 'allButton'", Button.class);
    allButtonView = view;
    view.setOnClickListener(new MainFragment$RankingButtonViewHolder_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.ranking_male_btn, "field 'maleButton' and method 'onMaleButtonClicked'");
    target.maleButton = Utils.castView(view, R.id.ranking_male_btn, "field 'maleButton'", Button.class);
    maleButtonView = view;
    view.setOnClickListener(new MainFragment$RankingButtonViewHolder_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.ranking_female_btn, "field 'femaleButton' and method 'onFemaleButtonClicked'");
    target.femaleButton = Utils.castView(view, R.id.ranking_female_btn, "field 'femaleButton'", Button.class);
    femaleButtonView = view;
    view.setOnClickListener(new MainFragment$RankingButtonViewHolder_ViewBinding$3(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allButton = null;
    target.maleButton = null;
    target.femaleButton = null;

    // Removing the listeners drops their references to the holder.
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    maleButtonView.setOnClickListener(null);
    maleButtonView = null;
    femaleButtonView.setOnClickListener(null);
    femaleButtonView = null;

    this.target = null;
  }
}
