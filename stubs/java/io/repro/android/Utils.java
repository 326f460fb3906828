// Stand-in for the Repro SDK's utilities (io.repro:repro-android-sdk is not served here): the app
// that Repro.setup received, its manifest meta-data, the SDK's files under the app's files
// directory, JSON and number helpers.
package io.repro.android;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utils {
    private Utils() {
    }

    public static Application getApplication() {
        return Repro.application;
    }

    public static BaseBundle getMetaData() {
        Application app = getApplication();
        if (app == null) {
            return null;
        }
        try {
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(r -> new Thread(r, name));
    }

    /** Reads and closes the stream. */
    public static JSONObject loadJSON(InputStream in) throws IOException, JSONException {
        try (InputStream stream = in) {
            return new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public static List<File> listFileRecursively(File dir) {
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(listFileRecursively(child));
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The sessions folder of older SDK versions, or null when there is none. */
    public static File getLegacySessionTopDir() {
        return existing("sessions");
    }

    /** The crash reports folder of older SDK versions, or null when there is none. */
    public static File getLegacyCrashReportTopDir() {
        return existing("crash_reports");
    }

    public static File getPendingUploadDir() {
        File dir = new File(sdkDir(), "pending_upload");
        dir.mkdirs();
        return dir;
    }

    private static File sdkDir() {
        return new File(getApplication().getFilesDir(), "io.repro.android");
    }

    private static File existing(String name) {
        if (getApplication() == null) {
            return null;
        }
        File dir = new File(sdkDir(), name);
        return dir.isDirectory() ? dir : null;
    }

    /** A number, or a numeric string, as a Double; null for anything else. */
    public static Double convertToDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean isValidDoubleValue(Double value) {
        return value != null && !value.isNaN() && !value.isInfinite();
    }

    public static String formatDateInISO8601(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
