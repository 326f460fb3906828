/*
 * A stateless singleton offering the author-name join for list rows and the bitmap config used
 * when decoding covers.
 */
package com.obtarel.mj.util;

import android.graphics.Bitmap;

import com.obtarel.mj.model.Author;
import com.obtarel.mj.model.Manga;

/**
 * Small helpers of the older store screens: a series' author names, and how cover images are
 * decoded.
 */
public final class AppUtils {

    private static final AppUtils SELF = new AppUtils();

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        return SELF;
    }

    /** The series' authors' names, separated by commas; empty without authors. */
    public String getAuthorNames(Manga manga) {
        StringBuilder names = new StringBuilder();
        if (manga != null && manga.getAuthors() != null) {
            for (Author author : manga.getAuthors()) {
                // The separator goes before every name but the first, so authors A and B give "A,
                // B"; a null name appends the text "null".
                names.append(names.length() == 0 ? "" : ", ").append(author.getName());
            }
        }
        return names.toString();
    }

    /** Cover images are decoded without alpha, at half the memory of ARGB_8888. */
    public static Bitmap.Config getImageOption() {
        // Transparent areas of a cover are lost, since this config has no alpha channel.
        return Bitmap.Config.RGB_565;
    }
}
