// Stand-in for puree's core (cookpad puree-android, renamed to com.torvera.puree in this project;
// not served here): serialises each log once and hands it to every output registered for its
// class, on one background thread. Buffered outputs keep logs in SQLite until they flush them.
package com.torvera.puree;

import android.util.Log;

import com.torvera.puree.outputs.PureeBufferedOutput;
import com.torvera.puree.outputs.PureeOutput;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public final class Puree {

    private static PureeConfiguration configuration;

    private Puree() {
    }

    public static synchronized void initialize(PureeConfiguration conf) {
        if (configuration != null) {
            Log.w("Puree", "Puree is already initialised; the new configuration is ignored");
            return;
        }
        configuration = conf;
        ScheduledExecutorService executor = conf.getExecutor();
        for (Map.Entry<Class<?>, List<PureeOutput>> entry : conf.getOutputs().entrySet()) {
            for (PureeOutput output : entry.getValue()) {
                output.initialize(conf.getStorage(), executor);
            }
        }
    }

    /** Logs sent before initialize are dropped. */
    public static void send(final Object log) {
        final PureeConfiguration conf;
        synchronized (Puree.class) {
            conf = configuration;
        }
        if (conf == null) {
            Log.w("Puree", "Puree is not initialised; a log was dropped");
            return;
        }
        conf.getExecutor().execute(() -> {
            String json = conf.getSerializer().serialize(log);
            for (Map.Entry<Class<?>, List<PureeOutput>> entry : conf.getOutputs().entrySet()) {
                if (entry.getKey().isInstance(log)) {
                    for (PureeOutput output : entry.getValue()) {
                        output.emit(json);
                    }
                }
            }
        });
    }

    /** Flushes every buffered output now instead of at its next interval. */
    public static void flush() {
        final PureeConfiguration conf;
        synchronized (Puree.class) {
            conf = configuration;
        }
        if (conf == null) {
            return;
        }
        conf.getExecutor().execute(() -> {
            for (List<PureeOutput> outputs : conf.getOutputs().values()) {
                for (PureeOutput output : outputs) {
                    if (output instanceof PureeBufferedOutput) {
                        ((PureeBufferedOutput) output).flush();
                    }
                }
            }
        });
    }
}
