/*
 * One pipeline step as data: the interceptor class to instantiate, the arguments later given to
 * its checkArgs, and an optional listener. It is only built through InterceptorConfigBuilder. The
 * builder's static getters let the private constructor copy the builder fields, and the config
 * itself offers no setters.
 */
package com.bykv.vk.openvk.preload.interceptor;

import com.bykv.vk.openvk.preload.interceptor.listener.InterceptorListener;

import rx.Single$$ExternalSyntheticBUOutline0;

/** @noinspection unused*/
public final class InterceptorConfig {
    /**
     * Package-private so BranchInterceptor.startsWithTerminal can compare it directly.
     */
    Class<? extends Interceptor> interceptorClass;
    /**
     * Holds the builder's array reference, so the same array is shared with the builder.
     */
    private Object[] args;
    private InterceptorListener listener;

    private InterceptorConfig(InterceptorConfigBuilder interceptorConfigBuilder) {
        this.interceptorClass = InterceptorConfigBuilder.getInterceptorClass(interceptorConfigBuilder);
        this.listener = InterceptorConfigBuilder.getListener(interceptorConfigBuilder);
        this.args = InterceptorConfigBuilder.getArgs(interceptorConfigBuilder);
        // A config without a class never finishes construction, so every built config names an
        // interceptor class.
        if (this.interceptorClass == null) {
            rx.Single$$ExternalSyntheticBUOutline0.m$8("Interceptor class == null");
            throw null;
        }
    }

    public final InterceptorListener getListener() {
        return this.listener;
    }

    public final Object[] getArgs() {
        return this.args;
    }

    /**
     * The byte parameter only tells this public entry apart from the private constructor; build
     * passes 0.
     */
    public InterceptorConfig(InterceptorConfigBuilder interceptorConfigBuilder, byte b) {
        this(interceptorConfigBuilder);
    }

    public static final class InterceptorConfigBuilder {
        private Class<? extends Interceptor> interceptorClass;
        private InterceptorListener listener;
        private Object[] args;

        public static InterceptorConfigBuilder newBuilder() {
            return new InterceptorConfigBuilder();
        }

        public static Class getInterceptorClass(InterceptorConfigBuilder interceptorConfigBuilder) {
            return interceptorConfigBuilder.interceptorClass;
        }

        public final InterceptorConfigBuilder setListener(InterceptorListener interceptorListener) {
            this.listener = interceptorListener;
            return this;
        }

        /**
         * Varargs: a single Map passed here is stored as a one-element array, which is the shape
         * BranchInterceptor.checkArgs expects.
         */
        public final InterceptorConfigBuilder setArgs(Object... objArr) {
            this.args = objArr;
            return this;
        }

        private InterceptorConfigBuilder() {
        }

        public static Object[] getArgs(InterceptorConfigBuilder interceptorConfigBuilder) {
            return interceptorConfigBuilder.args;
        }

        /**
         * A null class leaves the builder unchanged and returns null rather than this, so a
         * further chained call would act on null.
         */
        public final InterceptorConfigBuilder setInterceptorClass(Class<? extends Interceptor> cls) {
            if (cls != null) {
                this.interceptorClass = cls;
                return this;
            }
            rx.Single$$ExternalSyntheticBUOutline0.m$8("interceptor class == null");
            return null;
        }

        public static InterceptorListener getListener(InterceptorConfigBuilder interceptorConfigBuilder) {
            return interceptorConfigBuilder.listener;
        }

        public final InterceptorConfig build() {
            return new InterceptorConfig(this, (byte) 0);
        }
    }
}
