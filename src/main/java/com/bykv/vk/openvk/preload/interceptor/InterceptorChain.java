/*
 * Implementations may throw any Throwable from proceed; InterceptorChainImpl reports such a
 * failure wrapped in a ChainException.
 */
package com.bykv.vk.openvk.preload.interceptor;

/**
 * The rest of a pipeline as seen by one interceptor: proceed hands this interceptor's output to
 * the next one and returns the pipeline's result.
 */
public interface InterceptorChain<T> {
    Object proceed(T t) throws Throwable;
}
