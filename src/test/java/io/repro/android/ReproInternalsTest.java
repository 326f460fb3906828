/*
 * Exercises two SDK internals under Robolectric with the app's own Application: Compressor.deflate
 * writing a string to a file as zlib data, and LegacyFileSorter moving old session clips into
 * pending_upload. Each test builds its input on disk and checks the result there.
 */
package io.repro.android;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Backend;

// The real App hands itself to Repro.setup, which is where Utils finds the SDK's files directory.
@RunWith(RobolectricTestRunner.class)
public class ReproInternalsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // start() returns the server that is already running when another test class started it,
        // so calling it once per class costs little.
        Backend.start();
    }

    private static void write(File file, String text) throws IOException {
        // Nested paths such as s1/movieEvents do not exist yet, and Files.write throws rather than
        // creating them.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(UTF_8));
    }

    @Test
    public void deflatesIntoAFile() throws Exception {
        File file = new File(ApplicationProvider.<Context>getApplicationContext().getCacheDir(), "events.deflate");
        assertTrue(Compressor.deflate("événements", file));
        // InflaterInputStream with its default Inflater expects a zlib header, so this read passes
        // only if deflate wrote zlib-wrapped data; the accented text checks the UTF-8 round trip.
        assertEquals("événements", new String(new InflaterInputStream(new FileInputStream(file)).readAllBytes(), UTF_8));
    }

    @Test
    public void legacyClipsOfTheLastFiveSessionsMoveToPendingUploads() throws Exception {
        File sdk = new File(ApplicationProvider.<Context>getApplicationContext().getFilesDir(), "io.repro.android");
        File sessions = new File(sdk, "sessions"), crashes = new File(sdk, "crash_reports");
        for (int i = 1; i <= 7; i++) {
            // Session 6 gets a clip that is not valid JSON.
            write(new File(sessions, "s" + i + "/clip" + i + ".json"), i == 6 ? "{broken" : "{\"n\":" + i + "}");
            write(new File(sessions, "s" + i + "/movieEvents/e.json"), "{}");
            write(new File(sessions, "s" + i + "/log.txt"), "log");
        }
        write(new File(crashes, "r.txt"), "crash");
        LegacyFileSorter.sortLegacyFiles();
        // Waits up to 500 × 10 ms = 5 s for crash_reports to disappear, rather than taking the
        // call's return as the end of the sorting.
        for (int i = 0; i < 500 && crashes.exists(); i++) Thread.sleep(10);
        assertFalse(sessions.exists() || crashes.exists());
        String[] moved = new File(sdk, "pending_upload").list();
        Arrays.sort(moved);
        // Of sessions 1 to 7 the last five are 3 to 7, and session 6's broken clip is left out,
        // giving 3, 4, 5 and 7; the movieEvents and log files are not moved.
        assertArrayEquals(new String[] {"legacy_clip_clip3.json", "legacy_clip_clip4.json", "legacy_clip_clip5.json",
                "legacy_clip_clip7.json"}, moved);
    }
}
