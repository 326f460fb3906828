/*
 * FileFilter that accepts a file when it was last modified more than maxAge milliseconds before
 * the current time.
 */
package com.obtarel.mj;

import java.io.File;
import java.io.FileFilter;

final class MainActivity$53 implements FileFilter {
    final MainActivity activity;
    final long maxAge;

    MainActivity$53(MainActivity activity, long maxAge) {
        this.activity = activity;
        this.maxAge = maxAge;
    }

    @Override
    public final boolean accept(File file) {
        // Example: with maxAge 86400000, files not modified in the last day pass. lastModified is
        // 0 for a missing file, so such a file passes too.
        return file.lastModified() < System.currentTimeMillis() - this.maxAge;
    }
}
