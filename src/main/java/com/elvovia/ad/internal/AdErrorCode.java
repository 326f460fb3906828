/*
 * Only one code is defined, the resource-load timeout.
 */
package com.elvovia.ad.internal;

/**
 * Codes of ad errors.
 */
public enum AdErrorCode {
    LOAD_AD_ERROR_RESOURCE_LOAD_TIMEOUT_ERROR
}
