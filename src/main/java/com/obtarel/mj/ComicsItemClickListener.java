/*
 * On a grid tap, starts ComicsDetailsActivity for the tapped volume's id with the series
 * description from activity.manga, which must already be set.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtarel.mj.model.Comics;

// Opens a volume's details; buying it there comes back as result 57006
final class ComicsItemClickListener implements AdapterView.OnItemClickListener {
    final StoreComicsActivity activity;
    ComicsItemClickListener(StoreComicsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Comics comics = (Comics) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, ComicsDetailsActivity.class);
        intent.putExtra("comics_id", comics.getId());
        intent.putExtra("description", activity.manga.getDescription());
        // 57006 is the request code; StoreComicsActivity's onActivityResult receives it with
        // whatever result the details screen sets.
        activity.startActivityForResult(intent, 57006);
    }
}
