// Stand-in for the app's servers (not the real service): a small HTTPS server on 127.0.0.1:443
// that answers the app's JSON-RPC, GraphQL, client-log, web-page and file requests from the data
// in stubs/backend/data.json, and the sign-in services' OAuth endpoints (SignIn). The app's host
// names reach it through the JVM hosts file
// stubs/backend/hosts (-Djdk.net.hosts.file); its certificate authority is written to a trust
// store under target/ that start() makes the JVM default.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.tls.HeldCertificate;

public final class Backend {
    public static final String DOMAIN = "comicreader.example";
    public static final String WWW = "www." + DOMAIN, JSONRPC = "jsonrpc." + DOMAIN,
            GRAPHQL = "graphql." + DOMAIN, CLOG = "clog." + DOMAIN, INDIES = "indies." + DOMAIN,
            STORAGE = "storage." + DOMAIN, SPONSOR = "api.sponsor.example";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final char[] PASSWORD = "changeit".toCharArray();
    // Robolectric loads this class again in each sandbox. A later copy stops the server an earlier
    // copy started (through a platform MBean, visible to all of them) and reuses its key store file.
    private static final String SERVER_MBEAN = "stubs.backend:type=Server", KEYSTORE_KEY = "stubs.backend.keystore";
    private static volatile Backend instance;

    private final HttpsServer server;
    private Data data;
    final JsonRpc jsonRpc = new JsonRpc(this);
    final GraphQl graphQl = new GraphQl(this);
    final Storage storage = new Storage(this);
    final Web web = new Web(this);
    final SignIn signIn = new SignIn();

    private Backend(HttpsServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server with the data of stubs/backend/data.json, or returns the running one. */
    public static synchronized Backend start() {
        if (instance != null) return instance;
        try {
            KeyStore keyStore = keyStore();
            MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = new ObjectName(SERVER_MBEAN);
            if (mbeans.isRegistered(name)) mbeans.invoke(name, "run", new Object[0], new String[0]);
            // the loopback address that the run's hosts file gives the app's hosts (one per checkout)
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("www." + DOMAIN), 443), 0);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Robolectric puts Conscrypt first among the security providers when a test starts. The
            // JDK's TLS classes set up their named groups once, through the first provider, and
            // Conscrypt fails that; an engine made now sets them up while the JDK's own come first.
            ssl.createSSLEngine();
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            Backend backend = new Backend(server, readData(null));
            server.createContext("/", backend::handle);
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
            // does not keep the JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            Runnable stopper = () -> {
                server.stop(0);
                if (instance != null && instance.server == server) instance = null;
                try {
                    mbeans.unregisterMBean(name);
                } catch (JMException ignored) {
                    // already gone
                }
            };
            mbeans.registerMBean(new StandardMBean(stopper, Runnable.class), name);
            instance = backend;
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (instance == null) return;
        try {
            ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(SERVER_MBEAN), "run", new Object[0], new String[0]);
        } catch (JMException e) {
            instance.server.stop(0);
            instance = null;
        }
    }

    /** The live data: a test may change it; the next request answers from the change. */
    public static synchronized Data data() { return start().data; }

    /** Replaces the data with the given JSON (data.json's shape), or with data.json when null. */
    public static synchronized Data load(String json) {
        Backend b = start();
        synchronized (b) { b.data = readData(json); }
        return b.data;
    }

    synchronized Data current() { return data; }

    private static Data readData(String json) {
        try {
            if (json == null) json = Files.readString(Path.of(System.getProperty("stubs.backend.data", "stubs/backend/data.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return GSON.fromJson(json, Data.class).init();
    }

    /**
     * A certificate authority and a server certificate for every host, made once per JVM. The CA
     * goes to target/backend-ca.p12, which becomes the JVM's default trust store.
     */
    private static KeyStore keyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        String held = System.getProperty(KEYSTORE_KEY);
        if (held != null) {
            try (InputStream in = new FileInputStream(held)) { keyStore.load(in, PASSWORD); }
            return keyStore;
        }
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                .commonName("backend stand-in CA").build();
        HeldCertificate.Builder sb = new HeldCertificate.Builder().commonName(WWW).signedBy(ca);
        for (String h : new String[] {WWW, JSONRPC, GRAPHQL, CLOG, INDIES, STORAGE, SPONSOR, SignIn.HOST}) sb.addSubjectAlternativeName(h);
        HeldCertificate serverCert = sb.build();
        keyStore.load(null, null);
        keyStore.setKeyEntry("server", serverCert.keyPair().getPrivate(), PASSWORD,
                new Certificate[] {serverCert.certificate(), ca.certificate()});
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca.certificate());
        File dir = new File("target").getAbsoluteFile();
        dir.mkdirs();
        File trustFile = new File(dir, "backend-ca.p12"), keyFile = new File(dir, "backend-server.p12");
        try (OutputStream out = new FileOutputStream(trustFile)) { trust.store(out, PASSWORD); }
        try (OutputStream out = new FileOutputStream(keyFile)) { keyStore.store(out, PASSWORD); }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty(KEYSTORE_KEY, keyFile.getPath());
        return keyStore;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            synchronized (this) {
                switch (host) {
                    case JSONRPC: case CLOG: jsonRpc.handle(ex, host); break;
                    case GRAPHQL: graphQl.handle(ex); break;
                    case STORAGE: storage.handle(ex); break;
                    case WWW: case INDIES: case SPONSOR: web.handle(ex, host); break;
                    case SignIn.HOST: signIn.handle(ex); break;
                    default: send(ex, 404, "text/plain", "unknown host " + host);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- helpers shared by the parts ----

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // the JDK's server writes no length for a HEAD answer: a keep-alive client would wait for its end
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    /**
     * Dates the answer by the stand-in's clock (epoch seconds; Data.clock(), which a test may set)
     * instead of the machine's: the JDK's server sets Date itself through the exchange's response
     * headers when it sends them, so the exchange gets headers that keep this one (the test JVM opens
     * jdk.httpserver's sun.net.httpserver for it).
     */
    static void date(HttpExchange ex, long epochSecond) {
        String date = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                .format(Instant.ofEpochSecond(epochSecond).atOffset(ZoneOffset.UTC));
        Headers headers = new Headers() {
            @Override
            public void set(String key, String value) {
                super.set(key, "Date".equals(key) ? date : value);
            }
        };
        headers.putAll(ex.getResponseHeaders());
        try {
            Field inner = ex.getClass().getDeclaredField("impl"); // the HTTPS exchange wraps the server's own
            inner.setAccessible(true);
            Object impl = inner.get(ex);
            Field own = impl.getClass().getDeclaredField("rspHdrs");
            own.setAccessible(true);
            own.set(impl, headers);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot date the answer", e);
        }
    }

    /** Parses "a=1&b=2" (URL-encoded) into a map; a piece without "=" maps to "". */
    static Map<String, String> form(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null) return map;
        for (String p : s.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            map.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The value of one cookie of the request, or null. */
    static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    /** {key, value, key, value, ...} as an ordered map for JSON output. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
