package com.obtarel.mj.fragments;

import com.obtarel.mj.model.Episode;

import java.util.Comparator;

/**
 * Orders episodes by ascending male rank, and gives episodes without a ranking Integer.MAX_VALUE
 * so they sort last; ranks 3, none and 1 come out as 1, 3, none.
 */
final class MainFragment$10 implements Comparator<Episode> {
    final MainFragment fragment;

    MainFragment$10(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final int compare(Episode lhs, Episode rhs) {
        int ranking1 = lhs.getRanking() == null ? Integer.MAX_VALUE : lhs.getRanking().getMaleRank();
        int ranking2 = rhs.getRanking() == null ? Integer.MAX_VALUE : rhs.getRanking().getMaleRank();
        return Integer.valueOf(ranking1).compareTo(ranking2);
    }
}
