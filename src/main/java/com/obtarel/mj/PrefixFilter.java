package com.obtarel.mj;

import java.io.File;
import java.io.FileFilter;

// Accepts files whose name starts with the given prefix
final class PrefixFilter implements FileFilter {
    final MainActivity activity;
    final String prefix;
    PrefixFilter(MainActivity activity, String prefix) {
        this.activity = activity;
        this.prefix = prefix;
    }
    @Override
    public final boolean accept(File pathName) {
        // Case-sensitive match on the file name only, not on the path.
        return pathName.getName().startsWith(prefix);
    }
}
