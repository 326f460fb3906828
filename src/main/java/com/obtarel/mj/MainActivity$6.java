/*
 * Selects files that have not been modified for more than a week.
 */
package com.obtarel.mj;

import java.io.File;
import java.io.FileFilter;

final class MainActivity$6 implements FileFilter {

    final MainActivity activity;

    MainActivity$6(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public final boolean accept(File file) {
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, which is seven days.
        return file.lastModified() < System.currentTimeMillis() - 604800000L;
    }
}
