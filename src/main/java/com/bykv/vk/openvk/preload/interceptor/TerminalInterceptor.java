/*
 * Returns without calling proceed, so no later config runs and the value it receives comes back
 * through the chain as the result.
 */
package com.bykv.vk.openvk.preload.interceptor;

/**
 * Ends a branch: its input is the branch's result, which a switch or retry hands back to the
 * outer chain.
 */
public final class TerminalInterceptor extends Interceptor<Object, Object> {
    @Override
    public Object intercept(InterceptorChain<Object> interceptorChain, Object in) {
        return in;
    }
}
