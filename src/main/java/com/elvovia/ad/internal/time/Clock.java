package com.elvovia.ad.internal.time;

/**
 * The clock a timer belongs to.
 */
public interface Clock {
}
