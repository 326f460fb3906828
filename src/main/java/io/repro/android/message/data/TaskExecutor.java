/*
 * Runs tasks one at a time on a background thread, keeping a deque ordered by priority and merging
 * equal tasks so that one execution answers every caller. enqueueTask returns a TaskResult future
 * and wraps the task with its priority. It then merges the wrapper into an equal running or queued
 * task, or inserts it: HIGHEST at the head, pre-empting the running task, and LOWEST at the tail.
 * A DequeueLoop thread is started on demand; it polls the head, runs the task outside the lock and
 * hands the result to all merged futures unless the task was cancelled. The monitor of mTaskDeque
 * guards the deque, mThread and mRunningTask, while the pause flag uses the executor's own
 * monitor.
 */
package io.repro.android.message.data;

import androidx.annotation.NonNull;

import io.repro.android.Assert;
import io.repro.android.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class has a deque for storing tasks and a thread to process tasks in the deque one by one.
 * It automatically merges redundant tasks.
 */
class TaskExecutor<V> {
  /**
   * The head runs next; enqueueTask merges rather than adding a wrapper equal to one already
   * queued.
   */
  protected final LinkedList<TaskWrapper<V>> mTaskDeque = new LinkedList<>();
  /**
   * Non-null while a loop thread is alive; the loop clears it under the deque lock when it finds
   * the deque empty.
   */
  protected Thread mThread;
  /**
   * Wrapper being executed, or null; cancelPrecachingTasks may null it mid-run, which makes the
   * loop discard that result.
   */
  protected TaskWrapper<V> mRunningTask;
  private boolean mIsPaused = false;

  public TaskExecutor() {
  }

  /**
   * Cancels and drops every LOWEST wrapper, running or queued, while HIGHEST ones are untouched;
   * the loop never completes the dropped futures, so a timed get on them ends in TimeoutException.
   */
  public void cancelPrecachingTasks() {
    synchronized (mTaskDeque) {
      if (mRunningTask != null && mRunningTask.mPriority == Priority.LOWEST) {
        Log.d("TaskExecutor#cancelPrecachingTasks: Cancelled a running precaching-task. " + mRunningTask);
        mRunningTask.cancel();
        mRunningTask = null;
      }

      Iterator<TaskWrapper<V>> itr = mTaskDeque.iterator();
      while (itr.hasNext()) {
        TaskWrapper task = itr.next();
        if (task.mPriority == Priority.LOWEST) {
          Log.d("TaskExecutor#cancelPrecachingTasks: Cancelled a precaching-task. " + mRunningTask);
          task.cancel();
          itr.remove();
        }
      }
    }

  }

  public Future<V> enqueueTask(Task<V> task, Priority priority) {
    TaskResult<V> taskResult = new TaskResult<>();
    TaskWrapper<V> newTask = new TaskWrapper<>(task, priority, taskResult);
    synchronized (mTaskDeque) {
      Log.v("enqueueTask: task = " + newTask);

      // The new future joins the running wrapper's list, so the current execution answers it
      // whatever the new priority.
      if (mRunningTask != null && mRunningTask.equals(newTask)) {
        // There is an equivalent task and it is running.
        mRunningTask.merge(newTask);
        Log.v("enqueueTask: merged to running task = " + mRunningTask);
      } else if (newTask.mPriority == Priority.HIGHEST) {
        // Example: with C running and the deque [A, B], a HIGHEST D cancels C and requeues it as
        // [C, A, B], then goes first as [D, C, A, B]; if D equals B, B is first removed and
        // merged, giving [D, C, A].
        if (mRunningTask != null && mRunningTask.cancel()) {
          // Cancel the running task and put it back at the head of the deque.
          mTaskDeque.offerFirst(mRunningTask);
          Log.v("enqueueTask: cancelled running task = " + mRunningTask);
        }
        if (mTaskDeque.contains(newTask)) {
          // Remove another equivalent task and merge into the top priority task.
          TaskWrapper<V> otherTask = mTaskDeque.remove(mTaskDeque.indexOf(newTask));
          newTask.merge(otherTask);
          Log.v("enqueueTask: merged another task = " + newTask);
        }
        mTaskDeque.offerFirst(newTask);
        Log.v("enqueueTask: added to head");
      } else if (newTask.mPriority == Priority.LOWEST) {
        if (mTaskDeque.contains(newTask)) {
          // Merge into an existing task.
          TaskWrapper<V> oldTask = mTaskDeque.get(mTaskDeque.indexOf(newTask));
          oldTask.merge(newTask);
          Log.v("enqueueTask: merged by another task = " + oldTask);
        } else {
          // Put to the tail.
          mTaskDeque.offerLast(newTask);
          Log.v("enqueueTask: added to tail");
        }
      }
      // A paused executor starts no thread, but a loop already running keeps draining the deque,
      // since pausing does not stop it.
      if (mThread == null && !getIsPaused()) {
        mThread = new Thread(new DequeueLoop(), "io.repro.android.message.data.TaskExecutor#enqueueTask");
        mThread.start();
      }

    }
    return taskResult;
  }

  public synchronized boolean getIsPaused() {
    return mIsPaused;
  }

  /**
   * Unpausing starts a loop only if work is waiting and no thread exists; the flag is read again
   * inside the deque lock in case it changed meanwhile.
   */
  public void setIsPaused(boolean isPaused) {
    synchronized (this) {
      mIsPaused = isPaused;
    }
    if (!isPaused) {
      synchronized (mTaskDeque) {
        if (mThread == null && !mTaskDeque.isEmpty() && !getIsPaused()) {
          mThread = new Thread(new DequeueLoop(), "io.repro.android.message.data.TaskExecutor#enqueueTask");
          mThread.start();
        }
      }
    }
  }

  public class DequeueLoop implements Runnable {
    @Override
    public void run() {
      while (true) {
        Task<V> nextTask;
        synchronized (mTaskDeque) {
          // Polling and setting mRunningTask under one lock keeps enqueueTask from seeing a task
          // that is neither queued nor running.
          TaskWrapper<V> nextTaskWrapper = mTaskDeque.pollFirst();
          if (nextTaskWrapper == null) {
            mThread = null;
            break;
          } else {
            mRunningTask = nextTaskWrapper;
            Log.v("execution start: " + mRunningTask);
            // Clears the mark left when this wrapper was pre-empted and requeued, so this run's
            // result is delivered.
            nextTaskWrapper.setIsCancelled(false);
          }
          nextTask = nextTaskWrapper.mTask;
        }
        // Runs outside the lock so that enqueueTask and cancellations are not blocked by a long
        // task.
        V result = nextTask.execute();

        synchronized (mTaskDeque) {
          // cancelPrecachingTasks cleared it during execution; the result is dropped.
          if (mRunningTask == null) {
            Log.v("execution end: the running task is null");
            continue;
          }
          Log.v("execution end: " + mRunningTask);
          if (!mRunningTask.isCancelled()) {
            // Every merged caller gets the same result object, which is null when the task failed.
            for (TaskResult<V> ref : mRunningTask.mRefList) {
              ref.setResult(result);
            }
          } else {
            Log.v("execution was cancelled: " + mRunningTask);
          }
          mRunningTask = null;
        }
      }
    }
  }

  public enum Priority {
    // HIGHEST is used by messages currently shown.
    HIGHEST,
    // LOWEST is used for pre-caching tasks before showing messages.
    LOWEST,
  }

  public interface Task<V> {
    void cancel();

    /**
     * Decides merging; TaskWrapper.equals and hashCode delegate to this method and to hashCode.
     */
    boolean equals(Task task);

    V execute();

    @Override
    int hashCode();
  }

  public static class TaskWrapper<V> {
    protected Task<V> mTask;
    Priority mPriority;
    /**
     * Futures of every caller merged into this wrapper, starting with the creator's own.
     */
    private LinkedList<TaskResult<V>> mRefList;
    private boolean mIsCancelled;

    public TaskWrapper(Task<V> task, Priority priority, TaskResult<V> result) {
      mRefList = new LinkedList<>();
      mIsCancelled = false;
      mTask = task;
      mPriority = priority;
      mRefList.add(result);
    }

    /**
     * Always reports success, so a HIGHEST arrival pre-empts any running task, even another
     * HIGHEST one.
     */
    public boolean cancel() {
      mTask.cancel();
      mIsCancelled = true;
      return true;
    }

    @Override
    public boolean equals(Object other) {
      // Compares the wrapped tasks through Task.equals(Task), so deque contains and indexOf find
      // equal tasks regardless of priority.
      if (this.getClass().equals(other.getClass())) {
        return mTask.equals(((TaskWrapper)other).mTask);
      } else {
        return this == other;
      }
    }

    @Override
    public int hashCode() {
      return mTask.hashCode();
    }

    public boolean isCancelled() {
      return mIsCancelled;
    }

    /**
     * Raises this wrapper to HIGHEST if the other was, and takes over its futures; the other
     * wrapper is left without a list.
     */
    public void merge(TaskWrapper<V> otherTask) {
      if (otherTask.mPriority == Priority.HIGHEST) {
        mPriority = Priority.HIGHEST;
      }
      mRefList.addAll(otherTask.mRefList);
      otherTask.mRefList = null;
    }

    public void setIsCancelled(boolean isCancelled) {
      mIsCancelled = isCancelled;
    }

    @Override
    public String toString() {
      return mPriority + "#" + mTask + "#" + mRefList;
    }
  }

  public static class TaskResult<V> implements Future<V> {
    /**
     * A count of one lets setResult release every waiting get at once; later get calls return
     * immediately.
     */
    private final CountDownLatch mLatch = new CountDownLatch(1);
    private V mResult;
    private final Object mLock = new Object();

    @Override
    public V get() throws InterruptedException {
      Log.v("await before " + this);
      mLatch.await();
      Log.v("await after " + this);
      synchronized (mLock) {
        return mResult;
      }
    }

    @Override
    public boolean cancel(boolean b) {
      // Cancelling through the future is not supported and fails an assertion.
      Assert.assertFailed("not supported");
      return false;
    }

    @Override
    public V get(long l, @NonNull TimeUnit timeUnit) throws InterruptedException, TimeoutException {
      Log.v("await before " + this);
      boolean result = mLatch.await(l, timeUnit);
      Log.v("await after " + this);
      synchronized (mLock) {
        if (result) {
          return mResult;
        } else {
          throw new TimeoutException();
        }
      }
    }

    @Override
    public boolean isCancelled() {
      Assert.assertFailed("not supported");
      return false;
    }

    @Override
    public boolean isDone() {
      return mLatch.getCount() <= 0;
    }

    /**
     * Stores the value before counting down, so a woken get always sees it.
     */
    public void setResult(V result) {
      Log.v("setResult " + this);
      synchronized (mLock) {
        mResult = result;
      }
      mLatch.countDown();
    }
  }
}
