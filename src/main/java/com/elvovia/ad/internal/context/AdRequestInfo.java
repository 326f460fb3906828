/*
 * Holds the token, slot ID and optional mediation info for one ad request; the two-argument
 * constructor sets the mediation info to null.
 */
package com.elvovia.ad.internal.context;

import com.elvovia.ad.MediationInfo;

public final class AdRequestInfo {

    public final String slotId;
    public final String token;
    public final MediationInfo mediationInfo;

    public AdRequestInfo(String token, String slotId, MediationInfo mediationInfo) {
        this.token = token;
        this.slotId = slotId;
        this.mediationInfo = mediationInfo;
    }

    public AdRequestInfo(String token, String slotId) {
        this.token = token;
        this.slotId = slotId;
        this.mediationInfo = null;
    }
}
