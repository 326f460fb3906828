/*
 * Reads an opt-in flag from the app's manifest metadata and looks up the Google advertising ID
 * without blocking the caller. loadAaidCollectionFlagFromManifest stores the flag in a static
 * field that getAaidCollectionFlag returns, but retrieveAAID does not check that flag itself.
 * retrieveAAID queues the blocking lookup on a single-thread executor and passes the ID to the
 * callback, or an empty string when ad tracking is limited or a caught failure occurs.
 */
package io.repro.android;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Util class to get Google Advertising Identifier
 */
final class AAIDUtil {

    private static final String METADATA_KEY_AAID_COLLECTION_FLAG =
            "io.repro.android.AAIDCollectionEnabled";

    /**
     * One shared worker thread runs the lookups one at a time, in the order they are submitted.
     */
    private static ExecutorService executor = Utils
            .newSingleThreadExecutor("io.repro.android.AAIDUtil");

    /**
     * Stays false until the manifest supplies a Boolean true.
     */
    private static boolean aaidCollectionFlag = false;

    public interface Callback {
        void onRetrieveAAID(String aaid);
    }

    public AAIDUtil() {
    }

    public static boolean getAaidCollectionFlag(){
        return aaidCollectionFlag;
    }

    private static boolean isPlayServicesAvailable() {
        return true;
    }

    public static void loadAaidCollectionFlagFromManifest() {
        BaseBundle b = Utils.getMetaData();

        // If the metadata or the key is missing, the current flag value is kept.
        if (b == null || !b.containsKey(METADATA_KEY_AAID_COLLECTION_FLAG)) return;

        Object v = b.get(METADATA_KEY_AAID_COLLECTION_FLAG);

        // Any value that is not a Boolean is logged as an error and leaves the flag unchanged.
        if (!(v instanceof Boolean)) {
            Log.e(String.format("Invalid value set for %s: '%s'", METADATA_KEY_AAID_COLLECTION_FLAG, v));
            return;
        }

        aaidCollectionFlag = (boolean)v;
        Log.d("Loaded " + METADATA_KEY_AAID_COLLECTION_FLAG + ": '" + aaidCollectionFlag + "' from AndroidManifest");
    }

    public static void retrieveAAID(final Context context, final Callback callback) {
        if (context == null || callback == null) {
            // Soft assertion: it may throw AssertionError if the config says to crash; otherwise
            // the method returns without calling the callback.
            Assert.assertFailed("context and callback should not be null");
            return;
        }

        if (!isPlayServicesAvailable()) {
            Log.v("AdvertisingIdClient not found");
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The empty string is what the callback receives when no ID is obtained.
                String aaid = "";
                try {
                    // the underlying method will block the thread.
                    // so execute it on an executors thread.
                        AdvertisingIdClient.Info info = AdvertisingIdClient
                                .getAdvertisingIdInfo(context);
                    if (!info.isLimitAdTrackingEnabled()) {
                        aaid = info.getId();
                    } else {
                        Log.v("AAID is disabled");
                    }
                }
                catch (IOException e) {
                   Log.v(e.getLocalizedMessage());
                }
                catch (IllegalStateException e) {
                    Log.v(e.getLocalizedMessage());
                }
                catch (GooglePlayServicesNotAvailableException e) {
                    Log.v(e.getLocalizedMessage());
                }
                catch (GooglePlayServicesRepairableException e) {
                   Log.v(e.getLocalizedMessage());
                }
                catch (Exception e) {
                    Log.e(e.getLocalizedMessage());
                } catch (NoClassDefFoundError e) {
                    Log.w("The lib 'play-services-ads' seems to not be linked in." +
                            " AAID not available. Orig err msg: " + e.getLocalizedMessage());
                }

                // The callback runs on the executor thread, not on the caller's thread.
                callback.onRetrieveAAID(aaid);
            }
        });
    }
}
