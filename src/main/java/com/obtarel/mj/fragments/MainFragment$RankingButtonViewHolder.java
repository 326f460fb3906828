/*
 * A cell with three ranking filter buttons (all, male, female) that share the fragment's
 * rankingFilter field. A click updates the activated state, stores the new filter, re-sorts the
 * current adapter through applyRankingFilter and posts a RankingFilterEvent. A click on the filter
 * already in effect does nothing.
 */
package com.obtarel.mj.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtarel.mj.R;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.RankingFilterEvent;

class MainFragment$RankingButtonViewHolder extends RecyclerView.ViewHolder {

    final MainFragment fragment;

    @BindView(R.id.ranking_all_btn)
    Button allButton;

    @BindView(R.id.ranking_male_btn)
    Button maleButton;

    @BindView(R.id.ranking_female_btn)
    Button femaleButton;

    public MainFragment$RankingButtonViewHolder(MainFragment mainFragment, View view) {
        super(view);
        this.fragment = mainFragment;
        // Binding comes first because it installs the click listeners that the performClick calls
        // below rely on.
        ButterKnife.bind(this, view);

        // Maintain ranking button selection

        switch (fragment.rankingFilter) {
            // At -1 no filter has been chosen yet, so the click below reaches onAllButtonClicked,
            // which runs in full and sets the filter to 0. At 0, 1 or 2 the matching handler
            // returns at once, and only the activated state is restored.
            case -1:
            case 0:
                allButton.setActivated(true);
                allButton.performClick();
                break;

            case 1:
                maleButton.setActivated(true);
                maleButton.performClick();
                break;

            case 2:
                femaleButton.setActivated(true);
                femaleButton.performClick();
                break;
        }
    }

    @OnClick(R.id.ranking_all_btn)
    void onAllButtonClicked() {
        // Guard against applying the same filter again: a second tap on all neither re-sorts nor
        // posts another event.
        if (fragment.rankingFilter == 0) return;

        allButton.setActivated(true);
        allButton.setSelected(true);

        maleButton.setActivated(false);
        maleButton.setSelected(false);

        femaleButton.setActivated(false);
        femaleButton.setSelected(false);

        fragment.rankingFilter = 0;
        // The sort is applied to the adapter of the page currently shown.
        fragment.applyRankingFilter(fragment.getCurrentAdapter());

        // Send analytics event

        EventBus.SELF.post(new RankingFilterEvent(0));
    }

    @OnClick(R.id.ranking_male_btn)
    void onMaleButtonClicked() {
        if (fragment.rankingFilter == 1) return;

        allButton.setActivated(false);
        maleButton.setActivated(true);
        femaleButton.setActivated(false);
        fragment.rankingFilter = 1;

        fragment.applyRankingFilter(fragment.getCurrentAdapter());

        // Send analytics event

        EventBus.SELF.post(new RankingFilterEvent(1));
    }

    @OnClick(R.id.ranking_female_btn)
    void onFemaleButtonClicked() {
        if (fragment.rankingFilter == 2) return;

        allButton.setActivated(false);
        maleButton.setActivated(false);
        femaleButton.setActivated(true);
        fragment.rankingFilter = 2;

        fragment.applyRankingFilter(fragment.getCurrentAdapter());

        // Send analytics event

        EventBus.SELF.post(new RankingFilterEvent(2));
    }
}
