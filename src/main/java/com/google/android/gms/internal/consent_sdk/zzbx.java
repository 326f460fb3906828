/*
 * A WebView that keeps a one-way flag and exposes its listener through static accessors. Touch
 * events are reported to a touch-detection utility before normal dispatch. zzc and zzd queue work
 * on the handler instead of running it immediately: zzc queues the listener's zzd callback, and
 * zzd queues evaluation of a script it builds.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

@UiThread
public final class zzbx extends WebView {
   private final Handler zza;
   private final zzcd zzb;
   /**
    * Starts false; only zzb sets it, and nothing shown clears it.
    */
   private boolean zzc;

   public zzbx(zzbz context, Handler handler, zzcd listener) {
      super(context);
      this.zzc = false;
      this.zza = handler;
      this.zzb = listener;
   }

   public static zzcd zza(zzbx webView) {
      return webView.zzb;
   }

   public static void zzb(zzbx webView) {
      webView.zzc = true;
   }

   public static boolean zze(zzbx webView) {
      return webView.zzc;
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // The utility sees each event first; the result comes only from the superclass dispatch.
      DetectTouchUtils.viewOnTouch("com.google.ads", this, event);
      return super.dispatchTouchEvent(event);
   }

   @Override
   protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if(true) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
         this.setMeasuredDimension(0, 0);
      }
   }

   public final void zzc() {
      // The listener is captured now, but zzd runs only when the handler processes the message.
      this.zza.post(this.zzb::zzd);
   }

   // Builds a "function(argument);" call and evaluates it on the handler's thread.
   public final void zzd(String function, String argument) {
      // For example, function "f" and argument "x" give "f(x);".
      String script = function + "(" + argument + ");";
      this.zza.post(() -> zzda.zza(this, script));
   }
}
