/*
 * Picks one named branch from the input and runs it once as a sub-pipeline, with no retry. Any
 * exception from the branch propagates to the caller.
 */
package com.bykv.vk.openvk.preload.interceptor;

import java.util.List;

import rx.Single$$ExternalSyntheticBUOutline0;

/** @noinspection unused*/
public abstract class SwitchInterceptor<IN, OUT> extends BranchInterceptor<IN, OUT> {

    public abstract String getBranchName(IN in);

    @Override
    public final Object intercept(InterceptorChain<OUT> interceptorChain, IN in) throws Throwable {
        new ChainHolder(interceptorChain);
        String branchName = getBranchName(in);
        BranchInterceptor.Branch branch = getBranches().get(branchName);
        if (branch != null) {
            List<InterceptorConfig> list = branch.interceptors;
            // As in RetryInterceptor, the sub-pipeline shares this step's pipeline id and instance
            // factory, and a startsWithTerminal branch hands its result on to the outer chain.
            Object proceed = PipelineFactory.create(list, ((InterceptorChainImpl) interceptorChain).factory, this).proceed(in);
            boolean startsWithTerminal = BranchInterceptor.startsWithTerminal(list);
            return startsWithTerminal ? interceptorChain.proceed((OUT) proceed) : proceed;
        }
        // An unknown branch name reaches this path and returns null.
        rx.Single$$ExternalSyntheticBUOutline0.m$8("can not found branch, branch name is：" + branchName);
        return null;
    }
}
