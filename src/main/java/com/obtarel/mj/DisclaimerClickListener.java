/*
 * Starts WebViewActivity with the help URL as "url" and the disclaimer text as "title", both read
 * from string resources; it is a plain start, so no result comes back to ComicsDetailsActivity.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.view.View;

// Shows what to know before buying, on the help pages
final class DisclaimerClickListener implements View.OnClickListener {
    final ComicsDetailsActivity activity;
    DisclaimerClickListener(ComicsDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", activity.getString(R.string.help_url));
        intent.putExtra("title", activity.getString(R.string.disclaimer));
        activity.startActivity(intent);
    }
}
