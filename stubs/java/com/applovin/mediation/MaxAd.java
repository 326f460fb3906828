// Stand-in for the AppLovin MAX SDK (not served here): an ad that was loaded for an ad unit.
package com.applovin.mediation;

/**
 * No methods are declared here, unlike the real MaxAd, which has getters such as getAdUnitId.
 */
public interface MaxAd {
}
