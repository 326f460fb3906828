// Stand-in for the Repro SDK's HTTP response (io.repro:repro-android-sdk is not served here): the
// status code and body of a request.
package io.repro.android.http.response;

public final class Response {
    public final int code;
    public final byte[] body;

    public Response(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
