/*
 * Typed by the PrefetchItem class it loads; getKey gives the key it is registered under.
 */
package com.bytedance.prefetch;

/**
 * Loads items of one PrefetchItem class; its key identifies it in a ConfigBuilder.
 */
public interface Loader2<T extends PrefetchItem> {
    String getKey();
}
