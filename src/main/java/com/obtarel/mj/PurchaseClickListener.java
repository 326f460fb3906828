/*
 * Returns RESULT_OK with the volume's id under "comics_id" and closes the details screen, so the
 * activity that started it for a result receives the id.
 */
package com.obtarel.mj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obtarel.mj.model.Comics;

// Hands the volume to buy back to the store screen, which runs the purchase
final class PurchaseClickListener implements View.OnClickListener {
    final ComicsDetailsActivity activity;
    final Comics comics;
    PurchaseClickListener(ComicsDetailsActivity activity, Comics comics) {
        this.activity = activity;
        this.comics = comics;
    }
    @Override
    public final void onClick(View view) {
        // The result has to be set before finish(); a result set after finishing is not delivered.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("comics_id", comics.getId()));
        activity.finish();
    }
}
