/*
 * Sends requests through ResponsiveURLRequest to a local JDK HttpServer after marking the emulated
 * network online. The handler echoes the method, the X-Token header and the inflated body for
 * /events, answers 404 "missing" elsewhere and stalls /slow for a second, so one test covers a
 * deflated POST, an error answer and a timeout.
 */
package io.repro.android.http.request;

import static android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET;
import static android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import io.repro.android.Compressor;
import io.repro.android.http.response.Response;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.zip.InflaterInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.backend.Backend;

// The real App hands itself to Repro.setup, which is where Request looks for the network state.
@RunWith(RobolectricTestRunner.class)
public class ResponsiveURLRequestTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Joins the status and the UTF-8 body so that one assertEquals checks both.
     */
    private static String text(Response response) {
        return response.code + " " + new String(response.body, UTF_8);
    }

    @Test
    public void sendsDeflatedBodiesReadsErrorsAndTimesOut() throws Exception {
        // Gives the active network the internet and validated capabilities, so the network state
        // that the request reads counts as connected.
        ConnectivityManager cm = ApplicationProvider.<Context>getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        // Port 0 lets the system pick a free port, which is read back when base is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) try { Thread.sleep(1000); } catch (InterruptedException ignored) { }
            // The body is read through InflaterInputStream, so a request to /events must carry
            // zlib data; other paths never read the body.
            byte[] out = (path.equals("/events") ? exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Token")
                    + " " + new String(new InflaterInputStream(exchange.getRequestBody()).readAllBytes(), UTF_8) : "missing").getBytes(UTF_8);
            exchange.sendResponseHeaders(path.equals("/events") ? 200 : 404, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Request post = new Request.Builder(Request.HttpMethod.POST, base + "/events")
                    .setHeaders(Collections.singletonMap("X-Token", "t1")).setBinaryRequestBody(Compressor.deflate("[{\"e\":1}]")).build();
            // The expected text traces the echo: the method POST, the header t1, then the deflated
            // JSON inflated back.
            assertEquals("200 POST t1 [{\"e\":1}]", text(new ResponsiveURLRequest().performRequestWithTimeout(post, 5000, true)));
            Request missing = new Request.Builder(Request.HttpMethod.GET, base + "/none").build();
            // A 404 comes back as a Response with its body read, not as an exception.
            assertEquals("404 missing", text(new ResponsiveURLRequest().performRequestWithTimeout(missing, 5000, false)));
            Request slow = new Request.Builder(Request.HttpMethod.GET, base + "/slow").build();
            // The 100 ms timeout is ten times shorter than the handler's 1000 ms sleep.
            assertThrows(ResponsiveURLRequest.TimeoutException.class, () -> new ResponsiveURLRequest().performRequestWithTimeout(slow, 100, false));
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }
}
