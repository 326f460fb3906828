/*
 * Dialog button handler that opens the play_store_url string, formatted with the package name,
 * through an ACTION_VIEW intent. If no activity handles the intent, openUrl gets the
 * play_store_url_fallback URL instead. Any other exception resets last_rate_mb_time to -1 and
 * rate_mb_dont_ask to false. Whatever happens, RateMbEvent(true) is posted and rate_mb_ok is set
 * to 0.
 */
package com.obtarel.mj.fragments;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obtarel.mj.R;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.types.RateMbEvent;

final class PortraitEpisodeViewerFragment$28 implements DialogInterface.OnClickListener {
    final PortraitEpisodeViewerFragment fragment;

    PortraitEpisodeViewerFragment$28(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment) {
        this.fragment = portraitEpisodeViewerFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.getString(R.string.play_store_url, this.fragment.getContext().getPackageName()))));
        } catch (ActivityNotFoundException e) {
            this.fragment.openUrl(this.fragment.getString(R.string.play_store_url_fallback, this.fragment.getContext().getPackageName()));
        } catch (Exception e) {
            this.fragment.prefs.edit().putLong("last_rate_mb_time", -1).apply();
            this.fragment.prefs.edit().putBoolean("rate_mb_dont_ask", false).apply();
        }
        EventBus.SELF.post(new RateMbEvent(true));
        this.fragment.prefs.edit().putInt("rate_mb_ok", 0).apply();
    }
}
