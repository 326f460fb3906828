/*
 * Both kinds can be looked up through the one getId method.
 */
package com.obtarel.mj.model;

/**
 * An item that the navigation drawer lists and finds by its server id: a magazine or a content.
 */
public interface Identifiable {
    long getId();
}
