/*
 * Base for interceptors that choose among named sub-pipelines. BranchBuilder collects named Branch
 * lists of interceptor configs and packs the whole map as the single argument of an
 * InterceptorConfig. When the interceptor is started, checkArgs reads that map back into branches,
 * which subclasses look up through getBranches.
 */
package com.bykv.vk.openvk.preload.interceptor;

import androidx.core.os.ParcelCompat$$ExternalSyntheticOutline0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Path$$ExternalSyntheticBUOutline0;

import rx.Single$$ExternalSyntheticBUOutline0;

import com.bykv.vk.openvk.preload.interceptor.listener.InterceptorListener;

/** @noinspection unused*/
public abstract class BranchInterceptor<IN, OUT> extends Interceptor<IN, OUT> {

    private Map<String, Branch> branches;

    /**
     * An empty list returns false without calling the helper. Otherwise the config it picks must
     * name exactly TerminalInterceptor, because the test is ==, so a subclass does not count.
     */
    public static boolean startsWithTerminal(List<InterceptorConfig> list) {
        if (list.isEmpty()) {
            return false;
        }
        return ((InterceptorConfig) androidx.core.os.ParcelCompat$$ExternalSyntheticOutline0.m(1, list)).interceptorClass == TerminalInterceptor.class;
    }

    public final Map<String, Branch> getBranches() {
        return this.branches;
    }

    @Override
    public final void checkArgs(Object... objArr) {
        super.checkArgs(objArr);
        // Exactly one non-null argument is accepted. The Map cast throws only when the argument is
        // not a Map at all; key and value types are not checked at runtime.
        if (objArr != null && objArr.length == 1 && objArr[0] != null) {
            try {
                this.branches = (Map) objArr[0];
                return;
            } catch (ClassCastException e) {
                okio.Path$$ExternalSyntheticBUOutline0.m(e);
                return;
            }
        }
        okio.Path$$ExternalSyntheticBUOutline0.m$4("args error");
    }

    /**
     * Used before the pipeline runs. Branches sit in a HashMap, so the order in which they were
     * added is not kept.
     */
    public static final class BranchBuilder {
        private InterceptorListener listener;
        private Map<String, Branch> branches = new HashMap();

        public final InterceptorConfig build(Class<? extends BranchInterceptor> cls) {
            // The branch map is passed as one vararg element, which matches the single-argument
            // check in checkArgs. The same map object is passed, not a copy.
            return InterceptorConfig.InterceptorConfigBuilder.newBuilder().setInterceptorClass(cls).setArgs(this.branches).setListener(this.listener).build();
        }

        public final Branch addBranch(String str) {
            // Branch names must be unique. The returned Branch is the object held in the map, so
            // interceptors added to it later still reach the built config.
            if (!this.branches.containsKey(str)) {
                Branch branch = new Branch();
                this.branches.put(str, branch);
                return branch;
            }
            rx.Single$$ExternalSyntheticBUOutline0.m$8("duplicated branch name");
            return null;
        }
    }

    public static final class Branch {
        /**
         * Package-private so RetryInterceptor and SwitchInterceptor read the list directly.
         * Insertion order is the order handed to PipelineFactory for the sub-pipeline.
         */
        List<InterceptorConfig> interceptors = new ArrayList();

        public final Branch addInterceptors(List<InterceptorConfig> list) {
            this.interceptors.addAll(list);
            return this;
        }

        public final Branch addInterceptor(InterceptorConfig interceptorConfig) {
            this.interceptors.add(interceptorConfig);
            return this;
        }
    }
}
