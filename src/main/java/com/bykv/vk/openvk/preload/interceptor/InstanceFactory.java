/*
 * Creates interceptor instances from their classes. The default implementation calls the public
 * no-argument constructor by reflection.
 */
package com.bykv.vk.openvk.preload.interceptor;

import io.grpc.Status$$ExternalSyntheticBUOutline0;

public interface InstanceFactory {
    <T> T createInstance(Class<T> cls);

    final class DefaultInstanceFactory implements InstanceFactory {

        @Override
        public final <T> T createInstance(Class<T> cls) {
            try {
                // Any constructor or access failure is caught, and null is returned after the
                // helper call.
                return cls.newInstance();
            } catch (Exception e) {
                io.grpc.Status$$ExternalSyntheticBUOutline0.m$1(e);
                return null;
            }
        }
    }
}
