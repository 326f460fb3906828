// Stand-in for the Five in-feed video ad SDK (obfuscated names kept; no package serves it, and no
// ads are served here): an in-feed ad for one slot of a list. a() loads it and tells the listener
// that it loaded (or failed, before the device was reported through a_2); as the list scrolls
// the ad would play while visible, which this stand-in only follows; detaching ends it.
package com.c.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scroll.observer.ScrollListener;

public final class b_2 implements ScrollListener {

    /** Told how loading the ad of a slot ended. */
    public interface Listener {
        void onAdLoaded(String slotId);

        void onAdLoadFailed(String slotId, String message);
    }

    private final String slotId;
    private Listener listener;
    private RecyclerView list;
    private int offsetY;

    public b_2(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    public void a(Listener listener) {
        this.listener = listener;
    }

    public void a(RecyclerView list) {
        this.list = list;
    }

    public void a() {
        final boolean ready = a_2.a().hasDevice() && list != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(slotId);
            } else {
                listener.onAdLoadFailed(slotId, list == null ? "no list to show the ad in" : "device not reported");
            }
        });
    }

    @Override
    public void onScrolled(int offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void onDetached() {
        list = null;
        listener = null;
    }
}
