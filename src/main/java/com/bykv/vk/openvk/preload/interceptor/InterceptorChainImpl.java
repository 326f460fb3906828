/*
 * Each link of the interceptor pipeline runs the config at its index and hands that interceptor a
 * new link for index + 1, so the pipeline unwinds as nested calls. For A then B: A starts, A's
 * intercept proceeds, A ends, B starts, B returns and completes, then A completes.
 */
package com.bykv.vk.openvk.preload.interceptor;

import java.util.List;

/**
 * Runs the interceptor at index with the chain of the following ones. A failure is reported to
 * the failing interceptor's listener and leaves the pipeline wrapped in a ChainException.
 */
final class InterceptorChainImpl<T> implements InterceptorChain<T> {
    private final List<InterceptorConfig> configs;
    private final int index;
    final InstanceFactory factory;
    private final Interceptor parent;
    /** The interceptor that owns this chain: proceeding ends its own work with this output. */
    private Interceptor previous;

    InterceptorChainImpl(List<InterceptorConfig> configs, int index, InstanceFactory factory, Interceptor parent) {
        this.configs = configs;
        this.index = index;
        this.factory = factory;
        this.parent = parent;
    }

    @Override
    public Object proceed(T in) throws Throwable {
        // Proceeding means the owning interceptor has finished its part, so its end fires before
        // the next interceptor starts.
        if (previous != null) {
            previous.output = in;
            previous.notifyEnd();
        }
        if (index >= configs.size()) {
            throw new ChainException(new IllegalStateException("out of interceptor chain, index: " + index));
        }
        InterceptorConfig config = configs.get(index);
        Interceptor interceptor = factory.createInstance(config.interceptorClass);
        InterceptorChainImpl<Object> next = new InterceptorChainImpl<>(configs, index + 1, factory, parent);
        next.previous = interceptor;
        try {
            interceptor.start(next, parent, in, config.getListener(), config.getArgs());
            interceptor.notifyStart();
            Object result = interceptor.intercept(next, in);
            interceptor.notifyComplete();
            return result;
        } catch (ChainException e) {
            throw e;
        } catch (Throwable th) {
            interceptor.notifyFailure(th);
            throw new ChainException(th);
        }
    }

    static final class ChainException extends Exception {
        ChainException(Throwable cause) {
            super(cause);
        }
    }
}
