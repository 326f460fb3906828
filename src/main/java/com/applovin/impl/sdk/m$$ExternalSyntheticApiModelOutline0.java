/*
 * Static helpers that turn a URI into an Android ad-services request builder, one for fetching and
 * joining a custom audience and one for updating signals; three further methods do nothing.
 */
package com.applovin.impl.sdk;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public abstract class m$$ExternalSyntheticApiModelOutline0 {
    public static FetchAndJoinCustomAudienceRequest.Builder m_3(Uri uri) {
        return new FetchAndJoinCustomAudienceRequest.Builder(uri);
    }

    public static UpdateSignalsRequest.Builder m(Uri uri) {
        return new UpdateSignalsRequest.Builder(uri);
    }

    /**
     * The body is empty, so calling this or the two methods below has no effect.
     */
    public static void m() {
    }

    public static void m$1() {
    }

    public static void m$2() {
    }
}
