package com.obtarel.mj.fragments;

import com.obtarel.mj.model.Episode;

import java.util.Comparator;

/**
 * Orders episodes by ascending position, with age rating 4 behind all other ratings whatever its
 * position: positions 2 (rating 4), 5 and 1 sort as 1, 5, 2. sortEpisodes applies it to the
 * episodes that have a position.
 */
final class MainFragment$9 implements Comparator<Episode> {
    final MainFragment fragment;

    MainFragment$9(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final int compare(Episode lhs, Episode rhs) {
        // Age rating 4 always goes to the end
        return lhs.getAgeRating() == 4 && rhs.getAgeRating() != 4
                ? 1
                : rhs.getAgeRating() == 4 && lhs.getAgeRating() != 4
                ? -1
                : Integer.valueOf(lhs.getPosition()).compareTo(rhs.getPosition());
    }
}
