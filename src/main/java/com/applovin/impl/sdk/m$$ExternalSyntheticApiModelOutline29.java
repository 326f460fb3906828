/*
 * Stateless static wrappers around newer Android platform calls: creating a resources loader,
 * building a resources provider from a descriptor's resource table, building route discovery
 * preferences, reading an SDK extension version, querying process exit history, setting system bar
 * behavior and creating an anonymous memory file. Callers pass in every object that is acted on.
 */
package com.applovin.impl.sdk;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.RouteDiscoveryPreference;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.zzgxm;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class m$$ExternalSyntheticApiModelOutline29 {
    public static void m$2() {
    }

    public static void m$1() {
    }

    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider m(ParcelFileDescriptor descriptor) throws IOException {
        // Passing null means no assets provider, so only the resource table comes from the
        // descriptor.
        return ResourcesProvider.loadFromTable(descriptor, null);
    }

    public static RouteDiscoveryPreference.Builder m(zzgxm zzgxmVar) {
        // The false argument turns active scanning off for these discovery preferences.
        return new RouteDiscoveryPreference.Builder(zzgxmVar, false);
    }

    public static int m_3() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static List m(ActivityManager manager, String packageName) {
        // A process id of 0 matches every process, and at most one exit record is returned.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    /**
     * The returned size is discarded.
     */
    public static void m_4() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static void m(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static void m(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(2);
    }

    public static FileDescriptor m_5() throws ErrnoException {
        // Flags of 0 request no extra options, and the name only labels the memory file.
        return Os.memfd_create("temp.arsc", 0);
    }
}
