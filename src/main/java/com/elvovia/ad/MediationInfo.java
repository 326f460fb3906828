package com.elvovia.ad;

/**
 * Details of the mediation network that requested an ad, when one did.
 */
public final class MediationInfo {
}
