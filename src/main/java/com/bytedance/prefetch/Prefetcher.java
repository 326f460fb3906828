/*
 * Sets up prefetching from a Context and a caller-built ConfigBuilder: create stores the
 * application context first, then builds a PrefetchLoader from both. The ConfigBuilder subclass
 * holds loaders keyed by item class, executors, codec, timeout, retry count and flags, and its
 * subclass decides shouldRun. The builder stays mutable until setFrozen(true); after that the
 * setters and registerLoader return without changing anything, so all configuration must happen
 * before freezing. setDebugMode is a static switch on LogController, separate from the builder's
 * own debug field.
 */
package com.bytedance.prefetch;

import android.content.Context;

import com.bytedance.prefetch.util.AppContext;
import com.bytedance.prefetch.util.LogController;
import com.bytedance.prefetch.util.PrefetchLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;

public class Prefetcher {

    public static void setDebugMode(boolean debug) {
        LogController.setDebugMode(debug);
    }

    /**
     * AppContext.init runs before the loader is built, so the stored context is ready by then; a
     * null context leaves the stored one as it was but is still passed to the loader.
     */
    public static ExecutorFactory create(Context context, ConfigBuilder configBuilder) {
        // 初始化上下文
        AppContext.init(context);
        return new PrefetchLoader(context, configBuilder);
    }

    public interface ExecutorProvider {
        ExecutorService getIoExecutor();
        ExecutorService getComputeExecutor();
    }

    public interface Codec {
        byte[] encode(byte[] decoded);
        byte[] decode(byte[] encoded);
    }

    public interface Task2 {
        long getDelayMs();
        void onResult(String val);
    }

    // 结果回调
    public interface ResultCallback<T extends PrefetchItem> {
        void onLoaded(ArrayList<T> tasks, boolean fromCache);
    }

    // 配置
    public abstract static class ConfigBuilder {
        private final String name;
        private boolean autoStart;
        private boolean background;
        private boolean persistent;
        /**
         * While true, each setter and registerLoader returns without effect; nothing but setFrozen
         * changes it.
         */
        private boolean frozen;
        private ExecutorProvider executorProvider;
        private Codec codec;

        // 类型化注册表
        private final HashMap<Class<? extends PrefetchItem>, Loader2<? extends PrefetchItem>> loaders = new HashMap<>();

        // 已注册的 key
        private final HashSet<String> seenKeys = new HashSet<>();

        // 默认超时 3s， 重试次数 2 次
        private long timeoutMs = 3000;
        /**
         * Defaults are 3000 ms timeout and 2 retries, kept when the setters are never called.
         */
        private int retryCount = 2;

        private boolean debug = false;

        /**
         * Returns the map itself, not a copy, so changes made through it skip both the frozen
         * check and the key dedup.
         */
        public final HashMap<Class<? extends PrefetchItem>, Loader2<? extends PrefetchItem>> getCodecLoaders() {
            return loaders;
        }

        public final Codec getCodec() {
            return codec;
        }

        public final String getName() {
            return name;
        }

        public final ConfigBuilder setExecutorProvider(ExecutorProvider executorProvider) {
            // A frozen call still returns this, so chained calls keep going, but the caller gets
            // no sign that the value was dropped.
            if (frozen) {
                return this;
            }
            this.executorProvider = executorProvider;
            return this;
        }

        public final ConfigBuilder setCodec(Codec codec) {
            if (frozen) {
                return this;
            }
            this.codec = codec;
            return this;
        }

        public final ConfigBuilder setPersistent(boolean persistent) {
            if (frozen) {
                return this;
            }
            this.persistent = persistent;
            return this;
        }

        public ConfigBuilder setBackground(boolean background) {
            if (frozen) {
                return this;
            }
            this.background = background;
            return this;
        }

        /**
         * No range check here; zero or negative values are stored as given.
         */
        public ConfigBuilder setTimeoutMs(long timeoutMs) {
            if (frozen) {
                return this;
            }
            this.timeoutMs = timeoutMs;
            return this;
        }

        public ConfigBuilder setRetryCount(int retryCount) {
            if (frozen) {
                return this;
            }
            this.retryCount = retryCount;
            return this;
        }

        public ConfigBuilder(String name) {
            this.name = name;
        }

        public boolean isDebug() {
            return debug;
        }

        /**
         * Unlike the other setters this returns void, so it cannot be chained.
         */
        public void setDebug(boolean debug) {
            if (frozen) {
                return;
            }
            this.debug = debug;
        }

        public abstract boolean shouldRun();

        /**
         * Not itself guarded by the frozen flag, so passing false reopens the builder.
         */
        public final void setFrozen(boolean frozen) {
            this.frozen = frozen;
        }

        public ExecutorProvider getExecutorProvider() {
            return executorProvider;
        }

        public final boolean isPersistent() {
            return persistent;
        }

        public boolean isBackground() {
            return background;
        }

        public long getTimeoutMs() {
            return timeoutMs;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public final ConfigBuilder setAutoStart(boolean autoStart) {
            if (frozen) {
                return this;
            }
            this.autoStart = autoStart;
            return this;
        }

        // clazz 对应的 PrefetchItem 实现类
        public final ConfigBuilder registerLoader(Class<? extends PrefetchItem> clazz, Loader2<? extends PrefetchItem> loader) {
            if (frozen) {
                return this;
            }

            // A null class or null loader is dropped without any error.
            if (clazz == null || loader == null) {
                return this;
            }

            // 防止同一 key 多次注册
            String key = loader.getKey();
            // Dedup goes by loader key, not by class: a reused key is ignored even for a new
            // class, while a new key for an already-registered class replaces that class's loader
            // and both keys stay in seenKeys.
            if (seenKeys.contains(key)) {
                return this;
            }

            seenKeys.add(key);
            loaders.put(clazz, loader);
            return this;
        }
    }
}
