// Stand-in for the AMoAd ad SDK (obfuscated names kept; not served): tells how a native preroll
// ad request ended.
package com.amoad;

public interface bj {
    void a(String adTag, s event);
}
