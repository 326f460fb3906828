/*
 * Interface fields are implicitly static final constants, both derived from Const.MJ_HOST.
 */
package com.obtarel.mj.util;

/** The hosts of the app's service that links and push messages may point at. */
public interface BundleHandler {
    String SERVICE_HOST = "www." + Const.MJ_HOST;
    String apiHost = "jsonrpc." + Const.MJ_HOST;
}
