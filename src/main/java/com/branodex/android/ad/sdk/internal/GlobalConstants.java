package com.branodex.android.ad.sdk.internal;

/**
 * Constants which are used globally throughout the package.<br>
 * This interface is not meant to be used by client code directly.
 * Do not use this interface.<br>
 */
public interface GlobalConstants
{
    /** The version of the application */
    String APP_VERSION           = "1.0.5";
}
