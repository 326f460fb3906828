/*
 * Base step of a pipeline. start binds a step to its chain, parent, input and listener and assigns
 * a pipeline id; intercept then does the work; the notify methods report lifecycle events when a
 * listener is set. A step started with a parent inherits the parent's id, so nested pipelines
 * built by branch interceptors share their root's id. A root step draws a new id from a counter
 * shared by all instances. getResult returns output, which this class never assigns itself.
 */
package com.bykv.vk.openvk.preload.interceptor;

import com.applovin.impl.c3$$ExternalSyntheticLambda2;
import com.bykv.vk.openvk.preload.interceptor.listener.InterceptorListener;

import java.util.concurrent.atomic.AtomicLong;

/** @noinspection unused*/
public abstract class Interceptor<IN, OUT> {

    /**
     * Static, so ids are unique across every pipeline in the process until the long wraps
     * negative.
     */
    private static AtomicLong pipelineIdCounter = new AtomicLong();
    Interceptor parent;
    private long pipelineId;
    private InterceptorListener listener;
    private InterceptorChain chain;
    IN input;
    OUT output;

    public final long getPipelineId() {
        return this.pipelineId;
    }

    /**
     * Every notify method does nothing when start received no listener, and passes the wrapped
     * chain and this step otherwise.
     */
    public final void notifyFailure(Throwable th) {
        InterceptorListener interceptorListener = this.listener;
        if (interceptorListener == null) {
            return;
        }
        interceptorListener.onFailure(this.chain, this, th);
    }

    public final void notifyCancel(Throwable th) {
        InterceptorListener interceptorListener = this.listener;
        if (interceptorListener == null) {
            return;
        }
        interceptorListener.onCancel(this.chain, this, th);
    }

    public void checkArgs(Object... objArr) {
    }

    public abstract Object intercept(InterceptorChain<OUT> interceptorChain, IN in) throws Throwable;

    /**
     * Must run before intercept, because it sets the fields the notify methods hand to the
     * listener. The chain is stored wrapped in a ChainHolder rather than as given.
     */
    public final void start(InterceptorChain interceptorChain, Interceptor interceptor, IN in, InterceptorListener interceptorListener, Object[] objArr) {
        this.chain = new ChainHolder(interceptorChain);
        this.parent = interceptor;
        this.input = in;
        this.listener = interceptorListener;
        if (interceptor != null) {
            this.pipelineId = interceptor.pipelineId;
        } else {
            // getAndIncrement yields 0, 1, 2 and so on. After Long.MAX_VALUE it wraps to
            // Long.MIN_VALUE, so a negative id means the ids are used up, and checkArgs is then
            // skipped.
            long andIncrement = pipelineIdCounter.getAndIncrement();
            this.pipelineId = andIncrement;
            if (andIncrement < 0) {
                com.applovin.impl.c3$$ExternalSyntheticLambda2.m("Pipeline ID use up!");
                return;
            }
        }
        // Runs the subclass argument check last, after parent, input and listener are already set.
        checkArgs(objArr);
    }

    public final void notifyError(Throwable th) {
        InterceptorListener interceptorListener = this.listener;
        if (interceptorListener == null) {
            return;
        }
        interceptorListener.onError(this.chain, this, th);
    }

    public final void notifyStart() {
        InterceptorListener interceptorListener = this.listener;
        if (interceptorListener == null) {
            return;
        }
        interceptorListener.onStart(this.chain, this);
    }

    public final void notifyEnd() {
        InterceptorListener interceptorListener = this.listener;
        if (interceptorListener == null) {
            return;
        }
        interceptorListener.onEnd(this.chain, this);
    }

    public final void notifyComplete() {
        InterceptorListener interceptorListener = this.listener;
        if (interceptorListener == null) {
            return;
        }
        interceptorListener.onComplete(this.chain, this);
    }

    public final OUT getResult() {
        return this.output;
    }
}
