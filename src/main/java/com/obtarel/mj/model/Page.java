/*
 * Immutable wrapper around one int, stored as given with no range check.
 */
package com.obtarel.mj.model;

/**
 * A page of an episode in the older viewer, known by its number.
 */
public class Page {
    private final int number;

    public Page(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
