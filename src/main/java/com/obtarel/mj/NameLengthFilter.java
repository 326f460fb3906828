package com.obtarel.mj;

import java.io.File;
import java.io.FileFilter;

// Accepts files whose name is longer than 10 characters
final class NameLengthFilter implements FileFilter {
    final MainActivity activity;
    NameLengthFilter(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean accept(File pathName) {
        // Strictly longer than 10: a name of exactly 10 characters is rejected.
        return pathName.getName().length() > 10;
    }
}
