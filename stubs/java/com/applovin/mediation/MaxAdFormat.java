// Stand-in for the AppLovin MAX SDK (not served here): the ad formats the app uses.
package com.applovin.mediation;

public final class MaxAdFormat {

    /**
     * Only two formats are defined here, while the real class also has BANNER and INTERSTITIAL.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");

    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
