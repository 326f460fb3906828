/*
 * Declares one method that turns any object into a String form.
 */
package com.torvera.puree;

public interface PureeSerializer {
    String serialize(Object o);
}
