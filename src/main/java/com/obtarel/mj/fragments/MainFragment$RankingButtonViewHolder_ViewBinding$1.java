/*
 * Click listener that the binding attaches to the all button; each click that passes the debounce
 * of DebouncingOnClickListener calls onAllButtonClicked on the holder.
 */
package com.obtarel.mj.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MainFragment$RankingButtonViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final MainFragment$RankingButtonViewHolder_ViewBinding binding;
  final MainFragment$RankingButtonViewHolder holder;

  MainFragment$RankingButtonViewHolder_ViewBinding$1(MainFragment$RankingButtonViewHolder_ViewBinding binding, MainFragment$RankingButtonViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view) {
    this.holder.onAllButtonClicked();
  }
}
