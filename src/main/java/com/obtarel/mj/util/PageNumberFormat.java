/*
 * Formats integers with the default locale's grouping, e.g. 1234 as "1,234" in English.
 */
package com.obtarel.mj.util;

import java.text.NumberFormat;

/** Page numbers as the viewer shows them. */
public final class PageNumberFormat {

    private PageNumberFormat() {
    }

    public static String format(int page) {
        return NumberFormat.getIntegerInstance().format(page);
    }
}
