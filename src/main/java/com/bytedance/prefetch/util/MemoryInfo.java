/*
 * Turns the JVM heap's free share into a scaling factor: below 30% free it gives 0.1 for images
 * and 2.0 otherwise, below 60% free 0.5 and 1.5, and 1.0 otherwise.
 */
package com.bytedance.prefetch.util;

public class MemoryInfo {

    public static float getMemoryFactor(boolean isImage) {
        int memoryUsagePercent = getMemoryUsagePercent();
        // A result of -1 means maxMemory was zero, so the factor stays at 1.0.
        if (memoryUsagePercent < 0) {
            return 1.0f;
        }
        if (memoryUsagePercent < 30) {
            return  isImage ? 0.1f : 2.0f;
        } else if (memoryUsagePercent < 60) {
            return  isImage ? 0.5f : 1.5f;
        }
        return 1.0f;
    }

    /**
     * 返回内存空闲占比
     * @return 空闲内存百分比，maxMemory 为 0 时返回 -1
     */
    public static int getMemoryUsagePercent() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long memory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        if (maxMemory == 0) {
            return -1;
        } else {
            // Example: max 256 MB with 192 MB used gives 100 - 75 = 25; the int cast truncates.
            return 100 - (int) (memory * 100.0f / maxMemory);
        }
    }
}
