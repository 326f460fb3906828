// Stand-in for the AMoAd ad SDK (obfuscated names kept; not served): the result of an ad request,
// a, with a message, b.
package com.amoad;

public final class s {

    public enum Result { Success, Failure, Empty }

    public final Result a;
    public final String b;

    s(Result result, String message) {
        this.a = result;
        this.b = message;
    }
}
