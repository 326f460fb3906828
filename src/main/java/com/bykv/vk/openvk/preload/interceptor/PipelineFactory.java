/*
 * Builds an InterceptorChainImpl over a snapshot of the given configs, starting at index 0.
 */
package com.bykv.vk.openvk.preload.interceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Single$$ExternalSyntheticBUOutline0;

/** @noinspection unused*/
public final class PipelineFactory {

    public static <IN> InterceptorChain<IN> create(List<InterceptorConfig> list, InstanceFactory instanceFactory) {
        return create(list, instanceFactory, null);
    }

    /**
     * The list is copied and wrapped as unmodifiable, so later edits by the caller do not reach
     * the chain. A null factory falls back to the reflective DefaultInstanceFactory. The optional
     * parent ties a nested pipeline to the step that created it.
     */
    public static <IN> InterceptorChain<IN> create(List<InterceptorConfig> list, InstanceFactory instanceFactory, Interceptor interceptor) {
        if (list != null) {
            if (instanceFactory == null) {
                instanceFactory = new InstanceFactory.DefaultInstanceFactory();
            }
            return new InterceptorChainImpl(Collections.unmodifiableList(new ArrayList(list)), 0, instanceFactory, interceptor);
        }
        // A null config list is reported through the helper and yields null instead of a chain.
        rx.Single$$ExternalSyntheticBUOutline0.m$8("interceptors == null !");
        return null;
    }
}
