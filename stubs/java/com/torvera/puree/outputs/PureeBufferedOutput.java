// Stand-in for puree's core (renamed cookpad puree-android; not served here): an output that
// stores each log and, every flush interval, hands the stored ones over in batches. A batch is
// deleted once it was delivered and is tried again at the next flush when it failed.
package com.torvera.puree.outputs;

import com.torvera.puree.async.AsyncResult;
import com.torvera.puree.storage.EnhancedPureeStorage;
import com.torvera.puree.storage.PureeStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PureeBufferedOutput extends PureeOutput {

    /**
     * Fixed at 100 here. In puree, the batch size comes from OutputConfiguration's logsPerRequest.
     */
    private static final int LOGS_PER_BATCH = 100;

    private EnhancedPureeStorage storage;
    private ScheduledExecutorService executor;
    private final AtomicBoolean flushing = new AtomicBoolean();

    @Override
    public void initialize(EnhancedPureeStorage storage, ScheduledExecutorService executor) {
        super.initialize(storage, executor);
        this.storage = storage;
        this.executor = executor;
        long interval = conf.getFlushIntervalMillis();
        executor.scheduleWithFixedDelay(this::flush, interval, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void emit(String jsonLog) {
        storage.insert(type(), jsonLog);
    }

    public abstract void emit(List<String> jsonLogs, AsyncResult result);

    /** Hands the stored logs over now; does nothing while a flush is still waiting for its answer. */
    public void flush() {
        if (!flushing.compareAndSet(false, true)) {
            return;
        }
        final List<PureeStorage.Record> records = storage.select(type(), LOGS_PER_BATCH);
        if (records.isEmpty()) {
            flushing.set(false);
            return;
        }
        List<String> logs = new ArrayList<>(records.size());
        for (PureeStorage.Record record : records) {
            logs.add(record.log);
        }
        final long lastId = records.get(records.size() - 1).id;
        final AtomicBoolean answered = new AtomicBoolean();
        emit(logs, new AsyncResult() {
            @Override
            public void success() {
                if (answered.compareAndSet(false, true)) {
                    executor.execute(() -> {
                        storage.delete(type(), lastId);
                        flushing.set(false);
                    });
                }
            }

            @Override
            public void fail() {
                if (answered.compareAndSet(false, true)) {
                    flushing.set(false);
                }
            }
        });
    }
}
