/*
 * Runs a named branch as a sub-pipeline. When the branch throws, it asks the subclass for a
 * fallback branch and tries again, until a branch succeeds or no branch with the returned name
 * exists.
 */
package com.bykv.vk.openvk.preload.interceptor;

import java.util.List;

import okio.Path$$ExternalSyntheticBUOutline0;

/** @noinspection unused*/
public abstract class RetryInterceptor<IN, OUT> extends BranchInterceptor<IN, OUT> {

    private String currentBranch;

    public abstract String getBranchName(IN in);

    public abstract String getFallbackBranch(IN in, Throwable th, String str);

    @Override
    public final Object intercept(InterceptorChain<OUT> interceptorChain, IN in) throws Throwable {
        new ChainHolder(interceptorChain);
        this.currentBranch = getBranchName(in);
        BranchInterceptor.Branch branch = getBranches().get(this.currentBranch);
        while (branch != null) {
            List<InterceptorConfig> list = branch.interceptors;
            try {
                // The sub-pipeline gets this as parent, so it shares this pipeline id, and it
                // reuses the instance factory of the outer chain.
                Object proceed = PipelineFactory.create(list, ((InterceptorChainImpl) interceptorChain).factory, this).proceed(in);
                boolean startsWithTerminal = BranchInterceptor.startsWithTerminal(list);
                // When the branch list passes startsWithTerminal, its result is passed on to the
                // outer chain; otherwise the branch result is returned as it is.
                return startsWithTerminal ? interceptorChain.proceed((OUT) proceed) : proceed;
            } catch (InterceptorChainImpl.ChainException e) {
                Throwable cause = e.getCause();
                new ChainHolder(interceptorChain);
                this.currentBranch = getFallbackBranch(in, cause, this.currentBranch);
                branch = getBranches().get(this.currentBranch);
            } catch (Throwable th) {
                new ChainHolder(interceptorChain);
                this.currentBranch = getFallbackBranch(in, th, this.currentBranch);
                branch = getBranches().get(this.currentBranch);
            }
        }
        // Reached when the first name or any fallback name is missing from the branch map.
        okio.Path$$ExternalSyntheticBUOutline0.m$2(this.currentBranch, "can not found branch，branch name is：");
        return null;
    }
}
