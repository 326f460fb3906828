// Stand-in for the AMoAd ad SDK (obfuscated names kept; no package serves it, and no ads are
// served here): native preroll ads. a(context, sid) prepares a placement; the six-argument a(...)
// loads an ad of a prepared placement into the holder - a plain placeholder - and reports Success,
// or Failure (also to the error listener of g) when the placement was not prepared or the SDK not
// started.
package com.amoad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class bd {

    private static final Set<String> prepared = new HashSet<>();

    private bd() {
    }

    public static void a(Context context, String sid) {
        synchronized (prepared) {
            prepared.add(sid);
        }
    }

    public static void a(Context context, String sid, String adTag, RelativeLayout holder, af params, bj listener) {
        final boolean ready;
        synchronized (prepared) {
            ready = prepared.contains(sid) && g.a().isStarted();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                String message = "placement " + sid + " is not prepared";
                g.a().reportError(sid, message);
                listener.a(adTag, new s(s.Result.Failure, message));
                return;
            }
            TextView placeholder = new TextView(holder.getContext());
            placeholder.setText("AD");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.GRAY);
            holder.removeAllViews();
            holder.addView(placeholder, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.a(adTag, new s(s.Result.Success, "zone " + params.zoneId + " " + params.values));
        });
    }
}
