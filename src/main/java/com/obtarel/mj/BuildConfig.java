/**
 * Build configuration of the app, written once in the form the Android build generates it.
 */
package com.obtarel.mj;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obtarel.mj";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 227;
  public static final String VERSION_NAME = "2.18.1";
  // Basic-auth credentials for the development and personal hosts; none are configured here.
  public static final kotlin.Pair<String, String> DEV_BASIC_AUTH = new kotlin.Pair<>("", "");
  public static final kotlin.Pair<String, String> DEV_BASIC_AUTH_PERSONAL = new kotlin.Pair<>("", "");
}
