/*
 * Fans a list input out to parallel tasks and waits for all of them. Each element becomes a
 * ParallelTask run on the executor from ExecutorProvider. Results and errors are gathered in
 * thread-safe lists, and the call either returns the results or throws all errors together.
 */
package com.bykv.vk.openvk.preload.interceptor;

import com.bykv.vk.openvk.preload.geckox.ExecutorProvider;
import com.bykv.vk.openvk.preload.interceptor.exception.CompositeException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import rx.Single$$ExternalSyntheticBUOutline0;

public class ParallelInterceptor<T> extends Interceptor {

    @Override
    public final void checkArgs(Object... objArr) {
        super.checkArgs(objArr);
        // Null args pass. Otherwise exactly one argument is allowed, and it must be an Executor.
        if (objArr != null) {
            if (objArr.length != 1) {
                rx.Single$$ExternalSyntheticBUOutline0.m$8("ParallelInterceptor only need one param");
            } else if (!(objArr[0] instanceof Executor)) {
                rx.Single$$ExternalSyntheticBUOutline0.m$8("ParallelInterceptor args must be instance of Executor");
            }
        }
    }

    @Override
    public final Object intercept(InterceptorChain interceptorChain, Object obj) throws Throwable {
        List<T> list = (List) obj;
        // The latch is sized to the list, so every task has to count down once or await never
        // returns. For example, an empty list gives a zero count, and an empty result comes back
        // at once.
        CountDownLatch countDownLatch = new CountDownLatch(list.size());
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        CopyOnWriteArrayList<Throwable> copyOnWriteArrayList2 = new CopyOnWriteArrayList<>();
        for (Object runnable : list) {
            ExecutorProvider.getExecutor().execute(new ParallelTask(this, interceptorChain, runnable, copyOnWriteArrayList, copyOnWriteArrayList2, countDownLatch));
        }
        countDownLatch.await();
        // A single failure makes the whole call throw a CompositeException, and the results
        // gathered by the other tasks are not returned.
        if (copyOnWriteArrayList2.isEmpty()) {
            return copyOnWriteArrayList;
        }
        throw new CompositeException(copyOnWriteArrayList2);
    }
}
