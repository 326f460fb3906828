/*
 * Packs a case number and two untyped arguments into one Runnable. When run, it casts the
 * arguments to the types that case expects and passes them to a single static helper. Cases 0, 17,
 * 18 and 19 reach the app's own MjDb, ImageUtil and WebStoreActivity, and the rest reach helpers
 * on Android, media, window, ad and Facebook library types. Nothing is checked when an instance is
 * built, so a case number paired with arguments of the wrong types only fails inside run, with
 * ClassCastException.
 */
package com.obtarel.mj.db;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.r2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.b;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.obtarel.mj.util.ImageUtil;
import com.obtarel.mj2.store.WebStoreActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.util.ArrayList;

// Shared Runnable whose classId selects which deferred call runs with the two captured arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run. The values 0 to 28 have their own cases, and every other value,
     * negative ones included, takes the default ViewIndexer branch.
     */
    public final int classId;
    /**
     * Receiver or first argument for the chosen helper. Its runtime type must match the cast in
     * that case; null passes any cast and reaches the helper as null.
     */
    public final Object first;
    /**
     * Second argument, except in case 28, where this Bundle is the one passed first.
     */
    public final Object second;

    /**
     * Stores the three values as given, with no check that classId fits the argument types.
     * Because all three fields are final, a thread that receives the finished object still sees
     * the values written here.
     */
    public DispatchRunnable(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    /**
     * Each case returns right after its call, so one run invokes exactly one helper and nothing
     * falls through. For example, new DispatchRunnable(0, db, file).run() calls
     * MjDb.handleFile(db, file), while the same arguments under id 17 fail the ArrayList cast.
     */
    @Override
    public final void run() {
        int id = this.classId;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                MjDb.handleFile((MjDb) first, (File) second);
                return;
            case 1:
                TrustedWebActivityServiceConnectionPool.$r8$lambda$lENMwasKV82VdLRxM3EzUKwualo((TrustedWebActivityServiceConnectionPool) first, (Uri) second);
                return;
            case 2:
                ViewTransition.$r8$lambda$a_XGomewiX7JIjj_DElChS7vUic((ViewTransition) first, (View[]) second);
                return;
            case 3:
                ResourcesCompat.FontCallback.$r8$lambda$RNHJCidnOgHeog0l_qKz9BOOvF4((ResourcesCompat.FontCallback) first, (Typeface) second);
                return;
            case 4:
                // Cases 4 and 5 both go to FragmentStrictMode helpers and differ in the first
                // argument: a Policy in 4, a String in 5.
                FragmentStrictMode.$r8$lambda$euel0xqBXq2AV6jcWsq0SrkGBrs((FragmentStrictMode.Policy) first, (Violation) second);
                return;
            case 5:
                FragmentStrictMode.$r8$lambda$PDCNFUghAteLvNvpDrl3sNFUfNE((String) first, (Violation) second);
                return;
            case 6:
                SimpleBasePlayer.$r8$lambda$HqE8U1mizpYmbh7H9rcQJnFJKFQ((SimpleBasePlayer) first, (ListenableFuture) second);
                return;
            case 7:
                NetworkTypeObserver.$r8$lambda$op5b6rwTRtpp14FG2_2m__BFiFs((NetworkTypeObserver) first, (NetworkTypeObserver.Listener) second);
                return;
            case 8:
                Util.$r8$lambda$KzvOxWgSiy5ysENJ2aWOycyi_3s((SettableFuture) first, (ListenableFuture) second);
                return;
            case 9:
                AudioRendererEventListener.EventDispatcher.$r8$lambda$xEOGYixhjKwpE_zNETDBA3ZKZvY((AudioRendererEventListener.EventDispatcher) first, (String) second);
                return;
            case 10:
                DefaultAudioSink.$r8$lambda$HSqvmOmbsjCp8OxUgX7XYweSoS0((AudioSink.Listener) first, (AudioSink.AudioTrackConfig) second);
                return;
            case 11:
                SphericalGLSurfaceView.$r8$lambda$mGlwrqEoWGz2nUYvIKhMzpgxISY((SphericalGLSurfaceView) first, (SurfaceTexture) second);
                return;
            case 12:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.$r8$lambda$JVJ_vpeki8W3uOzO7ZO97wt70OQ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) first, (WindowLayoutInfo) second);
                return;
            case 13:
                // Cases 13 and 14 both target AppLovinFullscreenActivity. Case 13 needs a boxed
                // Long, so passing 5L to the constructor autoboxes and passes this cast, but
                // passing 5 becomes an Integer and throws ClassCastException.
                AppLovinFullscreenActivity.$r8$lambda$SrjHCeyh8mHLL1LnZCtbLCiQ0Hc((AppLovinFullscreenActivity) first, (Long) second);
                return;
            case 14:
                AppLovinFullscreenActivity.$r8$lambda$qkORy4QEzD5SEb4LtHIWqneWssE((AppLovinFullscreenActivity) first, (r2) second);
                return;
            case 15:
                b.$r8$lambda$SKTp07BDug1d_t6rTGFYR7p2Uyw((b) first, (AppLovinNativeAdImpl) second);
                return;
            case 16:
                AppLovinAdapterAdViewListener.$r8$lambda$enNiVj_U71zQwXvsgPnZGPZbwQ8((AppLovinAdapterAdViewListener) first, (AppLovinAd) second);
                return;
            case 17:
                // Takes the same MjDb receiver as case 0 but an ArrayList instead of a File. The
                // list is a raw type, so its element types are not checked here.
                MjDb.handleList((MjDb) first, (ArrayList) second);
                return;
            case 18:
                ImageUtil.combineBitmaps((Bitmap) first, (Bitmap) second);
                return;
            case 19:
                WebStoreActivity.handleUrl((WebStoreActivity) first, (String) second);
                return;
            case 20:
                AccessTokenManager.$r8$lambda$RPPZmCbY1Cm_6DUu08WhllDnuto((AccessTokenManager) first, (AccessToken.AccessTokenRefreshCallback) second);
                return;
            case 21:
                FacebookSdk.$r8$lambda$yY9RGsZq4aHMPADee0Bf8_WvXJc((Context) first, (String) second);
                return;
            case 22:
                GraphRequest.Companion.$r8$lambda$M4GxL0kya_o7_As6UFufUL6rdxc((ArrayList) first, (GraphRequestBatch) second);
                return;
            case 23:
                ProgressOutputStream.$r8$lambda$P_B8F3zleRIQwPnxdPbl4Cj3jIM((GraphRequestBatch.OnProgressCallback) first, (ProgressOutputStream) second);
                return;
            case 24:
                // Cases 24 and 25 share the AccessTokenAppIdPair first argument and are told apart
                // only by the id, with an AppEvent or a SessionEventsState second.
                AppEventQueue.$r8$lambda$5FY3BAITggX2se8SIxXs0NNkf3c((AccessTokenAppIdPair) first, (AppEvent) second);
                return;
            case 25:
                AppEventQueue.$r8$lambda$q81_3Vg_jL1LfvP2Fi4ujKERdWg((AccessTokenAppIdPair) first, (SessionEventsState) second);
                return;
            case 26:
                AppEventsLoggerImpl.Companion.$r8$lambda$PpzgPevNU4NncecB70GDB6uwrys((Context) first, (AppEventsLoggerImpl) second);
                return;
            case 27:
                MetadataViewObserver.$r8$lambda$wSc_3II7jZ_ZgPiSqAMXwVOuAZM((View) first, (MetadataViewObserver) second);
                return;
            case 28:
                // The argument order is swapped here: first holds the String and second the
                // Bundle, and the helper takes the Bundle first.
                String text = (String) first;
                CodelessLoggingEventListener.$r8$lambda$o_WBmsm40uWBc__4NwtedmE9HgA((Bundle) second, text);
                return;
            // Catches 29 and every other unlisted id, so an out-of-range id does not fail fast. It
            // tries the ViewIndexer casts and throws ClassCastException when the arguments are of
            // other types.
            default:
                ViewIndexer.$r8$lambda$SOFFPqUnnPh90_a4flP00WFkVHU((ViewIndexer) first, (ViewIndexer$schedule$indexingTask$1) second);
                return;
        }
    }
}
