/*
 * Static checks the layouts branch on: tablet or phone from the current configuration, tint
 * support from the API level, and a fixed card style.
 */
package com.obtarel.mj.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.obtarel.mj.App;

/** What kind of device the older screens lay out for. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A screen of 600dp and more on its short side. */
    public static boolean isTablet() {
        return getScreenType(App.getAppContext()) == 1;
    }

    /** Views can be tinted through their own attributes (Lollipop and later). */
    public static boolean supportsTint() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The drawer's digest is a card. */
    public static boolean useCardStyle() {
        return true;
    }

    /** 1 on a tablet, 0 on a phone. */
    public static int getScreenType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The smallest width does not change with rotation, so a 411dp phone gives 0 in either
        // orientation and a 600dp tablet gives 1.
        return configuration.smallestScreenWidthDp >= 600 ? 1 : 0;
    }
}
