// Stand-in for the AMoAd ad SDK (obfuscated names kept; not served): the error listener, told the
// ad placement id and the error message.
package com.amoad;

public interface h {
    void a(String sid, String message);
}
