/*
 * Delegates proceed to the wrapped chain, passing the input on and returning its result or
 * exception unchanged.
 */
package com.bykv.vk.openvk.preload.interceptor;

/**
 * The chain an interceptor reports to its listener; it proceeds through the wrapped chain.
 */
public final class ChainHolder<T> implements InterceptorChain<T> {
    private final InterceptorChain<T> chain;

    public ChainHolder(InterceptorChain<T> chain) {
        this.chain = chain;
    }

    @Override
    public Object proceed(T t) throws Throwable {
        return chain.proceed(t);
    }
}
