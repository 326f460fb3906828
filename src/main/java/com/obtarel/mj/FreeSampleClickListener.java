/*
 * Click handler bound to a detail screen and a Comics. On a click it starts ComicsViewerActivity
 * from that screen, passing only the comics id in the "comics_id" extra.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.view.View;

import com.obtarel.mj.model.Comics;

// Opens the volume's free sample in the comics viewer
final class FreeSampleClickListener implements View.OnClickListener {
    final ComicsDetailsActivity activity;
    final Comics comics;
    FreeSampleClickListener(ComicsDetailsActivity activity, Comics comics) {
        this.activity = activity;
        this.comics = comics;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ComicsViewerActivity.class);
        intent.putExtra("comics_id", comics.getId());
        activity.startActivity(intent);
    }
}
