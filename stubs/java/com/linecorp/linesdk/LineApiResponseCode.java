// Stand-in for the LINE SDK (not served here): how a login or API call ended.
package com.linecorp.linesdk;

/**
 * Three codes only.
 */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
