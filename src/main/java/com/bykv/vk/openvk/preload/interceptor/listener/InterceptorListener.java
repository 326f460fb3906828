/*
 * Each callback gets the chain and the interceptor it concerns, and the three failure callbacks
 * also get the Throwable. An interceptor hands on its output inside its own intercept, so its end
 * comes before its completion, and one that never proceeds never ends.
 */
package com.bykv.vk.openvk.preload.interceptor.listener;

import com.bykv.vk.openvk.preload.interceptor.Interceptor;
import com.bykv.vk.openvk.preload.interceptor.InterceptorChain;

/**
 * Lifecycle of one interceptor in a pipeline: started, handed on its output (end), returned
 * (complete), failed, or an error or cancel that it reports itself.
 */
public interface InterceptorListener {
    void onStart(InterceptorChain chain, Interceptor interceptor);

    void onEnd(InterceptorChain chain, Interceptor interceptor);

    void onComplete(InterceptorChain chain, Interceptor interceptor);

    void onFailure(InterceptorChain chain, Interceptor interceptor, Throwable th);

    void onCancel(InterceptorChain chain, Interceptor interceptor, Throwable th);

    void onError(InterceptorChain chain, Interceptor interceptor, Throwable th);
}
