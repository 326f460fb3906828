/*
 * Reads the volume list straight from the StoreComicsActivity it holds, so changes to comicsList
 * show once the grid is redrawn, and a null list counts as empty. Each cell is a vertical
 * LinearLayout built in code, with the cover ImageView at child 0 and the volume TextView at child
 * 1; recycled cells are refilled rather than rebuilt.
 */
package com.obtarel.mj;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtarel.mj.model.Comics;
import com.obtarel.mj.util.AppUtils;
import com.squareup.picasso.Picasso;

// The volumes of the store screen's series: a cover and the volume number each
final class ComicsGridAdapter extends BaseAdapter {
    final StoreComicsActivity activity;
    ComicsGridAdapter(StoreComicsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final int getCount() {
        return activity.comicsList == null ? 0 : activity.comicsList.size();
    }
    @Override
    public final Object getItem(int position) {
        // There is no null or range check here, so callers must stay below getCount.
        return activity.comicsList.get(position);
    }
    @Override
    public final long getItemId(int position) {
        return ((Comics) getItem(position)).getId();
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout item = (LinearLayout) convertView;
        if (item == null) {
            item = new LinearLayout(activity);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover height is 160 dp in pixels: at density 2.0 that is 320 px, while the width
            // fills the cell.
            item.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (160 * activity.getResources().getDisplayMetrics().density)));
            item.addView(new TextView(activity));
        }
        Comics comics = (Comics) getItem(position);
        // Picasso drops an earlier request on the same ImageView, so a recycled cell does not end
        // up showing the previous volume's cover.
        Picasso.get().load(comics.getThumbnailUrl()).config(AppUtils.getImageOption())
                .placeholder(R.drawable.grid_placeholder_2).into((ImageView) item.getChildAt(0));
        ((TextView) item.getChildAt(1)).setText(activity.getString(R.string.episode_list_row_comics_volume, comics.getVolume()));
        return item;
    }
}
