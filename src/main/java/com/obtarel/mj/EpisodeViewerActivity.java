/*
 * Adds the portrait episode viewer fragment once and hands it the intent's extras unchanged.
 */
package com.obtarel.mj;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarel.mj.fragments.PortraitEpisodeViewerFragment;

/**
 * Hosts the older episode viewer (PortraitEpisodeViewerFragment) for the magazine screen, which
 * starts it with the episode ("episode"), the magazine's episodes ("episode_list") and
 * "page_start_type", and reopens the episode when the viewer answers "reopen_activity".
 */
public class EpisodeViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode_viewer);
        // This runs only on a first create: after recreation the fragment manager restores the
        // fragment under its TAG, and replacing it again would start a new fragment and drop the
        // restored one's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PortraitEpisodeViewerFragment.newInstance(getIntent().getExtras()),
                            PortraitEpisodeViewerFragment.TAG)
                    .commit();
        }
    }
}
