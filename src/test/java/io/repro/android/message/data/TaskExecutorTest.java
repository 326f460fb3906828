/*
 * Checks TaskExecutor's queue while it is paused: two equal tasks share one run, a HIGHEST task
 * runs before a LOWEST one, and cancelPrecachingTasks drops queued LOWEST work. Tasks are equal by
 * name, and each one records its execution in runs.
 */
package io.repro.android.message.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import io.repro.android.message.data.TaskExecutor.Priority;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The executor needs no application; a plain one keeps the run light.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskExecutorTest {
    /**
     * Written by the threads that run the tasks and read by the test thread.
     */
    private final List<String> runs = new CopyOnWriteArrayList<>();

    private TaskExecutor.Task<String> task(String name) {
        return new TaskExecutor.Task<String>() {
            public void cancel() {}
            public boolean equals(TaskExecutor.Task other) { return other.toString().equals(name); }
            public String execute() { runs.add(name); return name; }
            public int hashCode() { return name.hashCode(); }
            public String toString() { return name; }
        };
    }

    @Test
    public void mergesEqualTasksRunsUrgentOnesFirstAndDropsPrecaching() throws Exception {
        TaskExecutor<String> executor = new TaskExecutor<>();
        // While paused nothing runs, so the merging and the cancelling act on a full queue.
        executor.setIsPaused(true);
        Future<String> precache = executor.enqueueTask(task("a"), Priority.LOWEST);
        Future<String> later = executor.enqueueTask(task("b"), Priority.LOWEST);
        Future<String> shown = executor.enqueueTask(task("b"), Priority.HIGHEST);
        // This drops "a". The LOWEST "b" survives, because the test expects it to share the run of
        // the HIGHEST "b".
        executor.cancelPrecachingTasks();
        executor.setIsPaused(false);
        assertEquals("c", executor.enqueueTask(task("c"), Priority.LOWEST).get(5, TimeUnit.SECONDS));
        assertEquals("b", shown.get(1, TimeUnit.SECONDS));
        assertEquals("b", later.get(1, TimeUnit.SECONDS));
        // The dropped task's future is left incomplete rather than cancelled.
        assertFalse(precache.isDone());
        // "b" ran once though it was enqueued twice, and it ran before "c".
        assertEquals(Arrays.asList("b", "c"), runs);
    }
}
