package com.google.android.gms.oss.licenses;

/**
 * The licences screen's resources, held in the app's resource table (its back button shares the
 * app's back description).
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int back_button_content_description = com.obtarel.mj.R.string.common_back_button_description;
        public static final int no_licenses_available = com.obtarel.mj.R.string.no_licenses_available;

        private string() {
        }
    }
}
