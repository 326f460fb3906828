// Stand-in for puree's core (renamed cookpad puree-android; not served here): the serializer, the
// outputs per log class, the storage of buffered logs and the thread they all run on.
package com.torvera.puree;

import android.content.Context;

import com.torvera.puree.outputs.PureeOutput;
import com.torvera.puree.storage.EnhancedPureeStorage;
import com.torvera.puree.storage.PureeSQLiteStorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class PureeConfiguration {

    private final PureeSerializer serializer;
    private final Map<Class<?>, List<PureeOutput>> outputs;
    private final EnhancedPureeStorage storage;
    private final ScheduledExecutorService executor;

    private PureeConfiguration(PureeSerializer serializer, Map<Class<?>, List<PureeOutput>> outputs,
                               EnhancedPureeStorage storage) {
        this.serializer = serializer;
        this.outputs = outputs;
        this.storage = storage;
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "puree");
            thread.setDaemon(true);
            return thread;
        });
    }

    PureeSerializer getSerializer() {
        return serializer;
    }

    Map<Class<?>, List<PureeOutput>> getOutputs() {
        return outputs;
    }

    EnhancedPureeStorage getStorage() {
        return storage;
    }

    ScheduledExecutorService getExecutor() {
        return executor;
    }

    public static final class Builder {
        private final Context context;
        private PureeSerializer serializer;
        private final Map<Class<?>, List<PureeOutput>> outputs = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder pureeSerializer(PureeSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        public Builder register(Class<?> logClass, PureeOutput output) {
            List<PureeOutput> list = outputs.get(logClass);
            if (list == null) {
                list = new ArrayList<>();
                outputs.put(logClass, list);
            }
            list.add(output);
            return this;
        }

        public PureeConfiguration build() {
            if (serializer == null) {
                throw new IllegalStateException("A PureeSerializer is required");
            }
            return new PureeConfiguration(serializer, outputs, new PureeSQLiteStorage(context));
        }
    }
}
