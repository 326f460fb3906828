package io.repro.android.http.request;

import com.applovin.impl.c$$ExternalSyntheticOutline0;

import io.repro.android.Log;
import io.repro.android.http.response.Response;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Path$$ExternalSyntheticBUOutline0;

/**
 * ResponsiveURLRequest can perform a request instantly even if the
 * connection is blocked. It communicate with the given URLRequest in
 * another thread and wait for the result. If the main thread waiting
 * for the result has interrupted, however, it immediately returns a
 * TimeoutException as it had been timed out.
 */
public class ResponsiveURLRequest {
    private final Object lock = new Object();
    private Thread mRequestThread;
    private Thread mConnectionThread;
    private boolean isCancelled = false;
    private boolean isWaiting = false;

    // results
    private IOException mIOException = null;
    private IllegalStateException mIllegalStateException = null;
    private Throwable mThrowable = null;
    private Response mResponse = null;

    // Cancel the latest request.
    private void stop() {
        synchronized (lock) {
            if (isWaiting) {
                try {
                    if (mRequestThread != null) {
                        mRequestThread.interrupt();
                    }
                    if (mConnectionThread != null) {
                        mConnectionThread.interrupt();
                    }
                } catch (SecurityException e) {
                    Log.v("security exception caught during interrupt", e);
                }
            }
        }
    }

    // Prevent future requests from happening
    public void cancel() {
        synchronized (lock) {
            isCancelled = true;
            stop();
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return isCancelled;
        }
    }

    /**
     * performs the request with timeout. It blocks the caller thread and
     * wait for the connection in other thread until it has completed.
     *
     * @param request
     *            the request object to be performed.
     * @param timeout
     *            the timeout millis to be waited.
     * @param useCompression
     *            a boolean to specify whether the request is executed for
     *            binary or not
     * @return the response if succeeded
     * @throws IOException
     *             if an IOException has thrown from the request
     * @throws IllegalStateException
     *             if an IllegalStateException has thrown from the request
     * @throws TimeoutException
     *             if the request has timed out.
     */
    public Response performRequestWithTimeout(final Request request, long timeout, final boolean useCompression) throws IOException, IllegalStateException {
        // The connection thread counts this latch down exactly once, in its finally block, so
        // await returns true only when the request finished, failed or threw.
        final CountDownLatch latch = new CountDownLatch(1);
        boolean isCompleted = false;

        synchronized (lock) {
            // A request started after cancel() returns null at once and starts no connection
            // thread.
            if (isCancelled()) {
                return null;
            }

            // Thread to perform the HTTP request. It is interrupted if the caller has timed out.
            mConnectionThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (useCompression) {
                            mResponse = request.executeForBinary();
                        } else {
                            mResponse = request.execute();
                        }
                    } catch (IOException e) {
                        mIOException = e;
                    } catch (IllegalStateException e) {
                        mIllegalStateException = e;
                    } catch (Throwable e) {
                        mThrowable = e;
                    } finally {
                        latch.countDown();
                    }
                }
            }, "io.repro.android.message.data.ResponsiveURLRequest");
            mConnectionThread.start();

            // The caller thread is recorded so that cancel() can interrupt it while it is parked
            // in await.
            mRequestThread = Thread.currentThread();
            isWaiting = true;
        }

        try {
            // A zero or negative timeout makes await return at once, so the call times out unless
            // the request has already finished.
            isCompleted = latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.v("Latch waiting for performRequestSynced has been interrupted", e);
        } finally {
            synchronized (lock) {
                // This clears any interrupt set by stop(), so the caller thread does not carry a
                // stale interrupted flag after returning.
                Thread.interrupted();
                isWaiting = false;
                mRequestThread = null;

                // Only a plain timeout interrupts the connection here; after cancel(), stop() has
                // already interrupted both threads.
                if (!isCancelled() && !isCompleted) {
                    try {
                        mConnectionThread.interrupt();
                    } catch (SecurityException e) {
                        Log.v("security exception caught during interrupt", e);
                    }
                }
                mConnectionThread = null;
            }
        }

        // Cancellation is checked before timeout, so a cancelled call returns null rather than
        // throwing TimeoutException.
        if (isCancelled()) {
            return null; // cancelled as a user intention
        }

        // Reading the result fields is only meaningful once the latch reached zero; countDown
        // happens after the thread's last write, so these values are visible here.
        if (!isCompleted) {
            throw new TimeoutException("performRequestSynced has exceeded the timeout");
        }

        if (mIOException != null) {
            throw mIOException;
        }
        if (mIllegalStateException != null) {
            throw mIllegalStateException;
        }
        // Any other throwable from the request ends in a null return instead of an exception.
        if (mThrowable != null) {
            StringBuilder builder = new StringBuilder("converted unexpected exception to IOException: ");
            Path$$ExternalSyntheticBUOutline0.m$3(c$$ExternalSyntheticOutline0.m(mThrowable, builder));
            return null;
        }

        return mResponse;
    }

    /**
     * A subclass of IOException, so callers catching IOException also catch timeouts.
     */
    public static class TimeoutException extends IOException {
        public TimeoutException(String detailMessage) {
            super(detailMessage);
        }
    }
}
