package com.obtarel.mj.fragments;

import com.obtarel.mj.model.Magazine;

/** The host of {@link MainFragment}, told which magazine the pager shows. */
public interface MagazineListener {
    void onMagazineSelected(Magazine magazine);
}
