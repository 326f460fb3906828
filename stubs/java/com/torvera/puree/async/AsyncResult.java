// Stand-in for puree's core (renamed cookpad puree-android; not served here): how a buffered
// output tells puree whether a batch of logs was delivered.
package com.torvera.puree.async;

public interface AsyncResult {
    void success();

    void fail();
}
