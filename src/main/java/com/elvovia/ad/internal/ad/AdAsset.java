/*
 * Carries one public mutable flag, false by default, marking the asset as required.
 */
package com.elvovia.ad.internal.ad;

/**
 * One asset of an ad; a required asset must be cached before the ad is shown.
 */
public final class AdAsset {
    public boolean required;
}
