package io.repro.android;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Separates legacy clip files from log, crash reports.
 */
class LegacyFileSorter {

    /**
     * A single thread keeps sorting runs serialized, so two calls to sortLegacyFiles never touch
     * the legacy directories at once.
     */
    private static final ExecutorService sExecutor = Utils.newSingleThreadExecutor("io.repro.android.LegacyFileSorter");

    private LegacyFileSorter() {
        // intentionally blank
    }

    // The maximum number of sessions to move
    private static final int MAX_SESSIONS = 5;

    /**
     * Opens and parses the file only to check it is valid JSON. Any exception is reported and
     * counted as unparsable.
     */
    private static boolean canParseJSON(File clipFile) {
        JSONObject jsonObject;
        try {
            jsonObject = Utils.loadJSON(new FileInputStream(clipFile));
        } catch (Exception e) {
            Assert.assertFailed("LegacyFileSorter: failed to load json: " + clipFile.getName());
            return false;
        }
        return jsonObject != null;
    }

    /**
     * Returns the whole name when there is no dot. A file named "json" therefore counts as having
     * the json extension.
     */
    private static String getExtension(File f) {
        String fileName = f.getName();
        int i = fileName.lastIndexOf(".");
        if (i == -1) {
            return fileName;
        }
        return fileName.substring(i + 1, fileName.length());
    }

    /**
     * This walk deletes every non-JSON file and every movieEvents JSON file. If several clip files
     * remain, the last one listed wins, and the others are neither deleted nor returned. Returns
     * null when no parsable clip is left.
     */
    private static File getLegacyClipInSessionDir(File sessionDir) {
        final List<File> sessionFiles = Utils.listFileRecursively(sessionDir);

        if (sessionFiles.size() == 0) {
            // if there are no files, delete the sessionDir
            Utils.deleteFile(sessionDir);
            return null;
        }

        File clipFile = null;
        for (File f : sessionFiles) {
            if (!getExtension(f).equals("json")) {
                Utils.deleteFile(f);
                continue;
            }
            if (isClipJSON(f)) {
                clipFile = f;
            } else {
                Utils.deleteFile(f);
            }
        }

        if (clipFile != null) {
            if (canParseJSON(clipFile)) {
                return clipFile;
            }
            Utils.deleteFile(clipFile);
        }
        return null;
    }

    private static boolean isClipJSON(File clipFile) {
        // A file is a clip unless its path sits directly under a movieEvents directory, e.g.
        // ".../movieEvents/a.json".
        return !clipFile.getAbsolutePath().matches(".*/movieEvents/([^/]+?)\\.json$");
    }

    private static boolean isCrashReportExists() {
        return Utils.getLegacyCrashReportTopDir() != null;
    }

    private static boolean isSessionFileExists() {
        return Utils.getLegacySessionTopDir() != null;
    }

    /**
     * Goes through legacy session directory. For each session directory,
     * if it has a legacy clip file, move it to pending upload dir but skips
     * if the file is not parsable for any reason.
     * For other session dirs and files, it simply deletes them.
     */
    private static void moveLegacyClipsAndRemoveLogs() {

        if (!isSessionFileExists()) {
            Log.v("LegacyFileSorter: there are no legacy clips and log files.");
            return;
        }

        // Must run before searchSessions so that clips from deleted excess sessions are not moved.
        removeExcessiveSessions();

        // all what left is clip files in each session dir, move them over
        final List<File> clips = searchSessions();
        for (File clip: clips) {
            // Prefixing the name keeps legacy clips apart from other files in the pending upload
            // dir. A failed rename only logs, and the whole session tree is deleted afterwards, so
            // that clip is lost.
            if (clip.renameTo(new File(Utils.getPendingUploadDir(), "legacy_clip_" + clip.getName()))) {
                Log.v("LegacyFileSorter: Succeeded to rename legacy clip file to pending_upload dir: " + clip.getName());
            } else {
                Log.v("LegacyFileSorter: Failed to rename legacy clip file to pending_upload dir: " + clip.getName());
            }
        }

        // remove session parent dir recursively
        Log.v("LegacyFileSorter: will delete legacy session dirs and files.");
        Utils.deleteFile(Utils.getLegacySessionTopDir());
    }

    private static void removeExcessiveSessions() {
        final File sessionsDir = Utils.getLegacySessionTopDir();
        if (sessionsDir == null) {
            Log.v("LegacyFileSorter: session directory doesn't exist");
            return;
        }

        // remove outdated session directories
        final File[] sessionDirs = sessionsDir.listFiles();

        // check if there's too many dirs in session
        if (sessionDirs != null && sessionDirs.length > MAX_SESSIONS) {
            // Sorting by path puts the oldest names first, assuming names sort chronologically.
            // With 8 directories the first 3 are deleted and 5 are kept.
            Arrays.sort(sessionDirs);
            for (int deleteTargetIndex = 0; deleteTargetIndex < sessionDirs.length - MAX_SESSIONS; deleteTargetIndex++) {
                Log.v("LegacyFileSorter: delete excessive session: " + sessionDirs[deleteTargetIndex]);
                Utils.deleteFile(sessionDirs[deleteTargetIndex]);
            }
        }
    }

    private static void removeLegacyCrashReportsAndLogs() {
        if (!isCrashReportExists()) {
            Log.v("LegacyFileSorter: there are no legacy crash reports.");
            return;
        }
        Log.v("LegacyFileSorter: will delete crash reports.");
        Utils.deleteFile(Utils.getLegacyCrashReportTopDir());
    }

    /**
     * Goes through legacy session dir and collects the legacy clip JSON file
     * of each session directory.
     * @return the found clip files
     */
    private static List<File> searchSessions() {

        final ArrayList<File> result = new ArrayList<>();

        final File sessionsDir = Utils.getLegacySessionTopDir();
        if (sessionsDir == null) {
            Log.v("LegacyFileSorter: session directory doesn't exist");
            return result;
        }
        final File[] sessionDirs = sessionsDir.listFiles();

        if (sessionDirs == null || sessionDirs.length == 0) {
            return result;
        }

        // Sorting gives clips in directory name order, so they are moved oldest first.
        Arrays.sort(sessionDirs);
        for (File sessionDir: sessionDirs) {
            if (sessionDir.isFile()) {
                continue;
            }
            File targetClip = getLegacyClipInSessionDir(sessionDir);
            if (targetClip != null) {
                result.add(targetClip);
            }
        }

        return result;
    }

    /**
     * Separates legacy clip files from log files and crash reports.
     * Clip files will be moved over to pending_uploads directory.
     * Log files are removed.
     */
    public static void sortLegacyFiles() {
        // Runs off the calling thread. Clips are moved before the crash report directory is
        // removed.
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                moveLegacyClipsAndRemoveLogs();
                removeLegacyCrashReportsAndLogs();
            }
        });
    }
}
