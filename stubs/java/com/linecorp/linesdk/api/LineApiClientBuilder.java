// Stand-in for the LINE SDK (not served here): builds the API client for a channel.
package com.linecorp.linesdk.api;

import android.content.Context;

public final class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        // Ignores context and channel id.
        return new LineApiClient();
    }
}
