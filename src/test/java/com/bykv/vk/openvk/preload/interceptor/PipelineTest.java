/*
 * Builds small interceptor pipelines from configs and checks two behaviours. First, a retrying
 * branch interceptor falls back from a failing branch to another and passes that branch's result
 * down the outer chain. Second, a parallel interceptor runs the rest of the chain for each list
 * item and gathers the failures. A shared listener records failure events, so the test can see
 * which interceptor failed.
 */
package com.bykv.vk.openvk.preload.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bykv.vk.openvk.preload.interceptor.exception.CompositeException;
import com.bykv.vk.openvk.preload.interceptor.listener.InterceptorListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class PipelineTest {
    /**
     * Always throws IllegalStateException, the one exception Retry treats as a reason to switch
     * branches.
     */
    public static class Fail extends Interceptor<String, String> {
        @Override
        public Object intercept(InterceptorChain<String> chain, String in) {
            throw new IllegalStateException("fast path down");
        }
    }

    public static class Suffix extends Interceptor<String, String> {
        @Override
        public Object intercept(InterceptorChain<String> chain, String in) throws Throwable {
            // Appends "-slow" before passing on, which marks that the slow branch ran.
            return chain.proceed(in + "-slow");
        }
    }

    public static class Exclaim extends Interceptor<Object, String> {
        @Override
        public Object intercept(InterceptorChain<String> chain, Object in) throws Throwable {
            // Throws only for "bad", which gives the parallel test exactly one failing item.
            if ("bad".equals(in)) {
                throw new IllegalArgumentException("bad item");
            }
            return chain.proceed(in + "!");
        }
    }

    public static class Retry extends RetryInterceptor<String, String> {
        @Override
        public String getBranchName(String in) {
            // Every input starts on the fast branch.
            return "fast";
        }

        @Override
        public String getFallbackBranch(String in, Throwable th, String failed) {
            // Falls back to slow only when fast failed with IllegalStateException; any other case
            // returns null, which offers no further branch.
            return "fast".equals(failed) && th instanceof IllegalStateException ? "slow" : null;
        }
    }

    /**
     * Static and shared by every config's listener, so each test clears it before asserting on it.
     */
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private static final InterceptorListener listener = new InterceptorListener() {
        public void onStart(InterceptorChain chain, Interceptor interceptor) {}
        public void onEnd(InterceptorChain chain, Interceptor interceptor) {}
        public void onComplete(InterceptorChain chain, Interceptor interceptor) {}
        public void onFailure(InterceptorChain chain, Interceptor interceptor, Throwable th) {
            events.add("failure " + interceptor.getClass().getSimpleName() + ": " + th.getMessage());
        }
        public void onCancel(InterceptorChain chain, Interceptor interceptor, Throwable th) {}
        public void onError(InterceptorChain chain, Interceptor interceptor, Throwable th) {}
    };

    /**
     * Every interceptor gets the same recording listener; args are passed to the interceptor as
     * given.
     */
    private static InterceptorConfig config(Class<? extends Interceptor> cls, Object... args) {
        return InterceptorConfig.InterceptorConfigBuilder.newBuilder().setInterceptorClass(cls).setArgs(args)
                .setListener(listener).build();
    }

    @Test
    public void retryFallsBackToAnotherBranchAndHandsItsResultOn() throws Throwable {
        BranchInterceptor.BranchBuilder branches = new BranchInterceptor.BranchBuilder();
        branches.addBranch("fast").addInterceptor(config(Fail.class));
        // The slow branch ends in its own TerminalInterceptor, and its output becomes the retry
        // interceptor's result, which is then handed to Exclaim.
        branches.addBranch("slow").addInterceptor(config(Suffix.class)).addInterceptor(config(TerminalInterceptor.class));
        List<InterceptorConfig> pipeline = Arrays.asList(branches.build(Retry.class), config(Exclaim.class),
                config(TerminalInterceptor.class));

        events.clear();
        // Trace: Fail throws IllegalStateException, Retry picks slow, Suffix turns "a" into
        // "a-slow", and Exclaim appends "!".
        assertEquals("a-slow!", PipelineFactory.create(pipeline, null).proceed("a"));
        // Only the failing interceptor is reported, and the successful fallback adds no failure
        // event.
        assertEquals(Collections.singletonList("failure Fail: fast path down"), events);
    }

    @Test
    public void parallelRunsEachItemAndRaisesTheFailuresTogether() throws Throwable {
        // Runnable::run executes every item on the calling thread, so the run is deterministic.
        List<InterceptorConfig> pipeline = Arrays.asList(config(ParallelInterceptor.class, (Executor) Runnable::run), config(Exclaim.class),
                config(TerminalInterceptor.class));
        List<?> results = (List<?>) PipelineFactory.create(pipeline, null).proceed(Arrays.asList("x", "y"));
        // containsAll together with the size check accepts the two results in either order.
        assertTrue(results.containsAll(Arrays.asList("x!", "y!")) && results.size() == 2);
        try {
            PipelineFactory.create(pipeline, null).proceed(Arrays.asList("x", "bad"));
            fail();
        } catch (InterceptorChainImpl.ChainException e) {
            assertTrue(e.getCause() instanceof CompositeException);
        }
    }
}
