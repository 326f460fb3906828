// Stand-in for the sign-in services (Twitter, Facebook, Google, LINE; none can be reached here).
// The account signed in with a provider is the one a run sets in the system properties
// signin.<provider>.user and signin.<provider>.token, as the sign-in SDK stand-ins in stubs/java
// hand it out; the app's server (Web) checks a token against it. Twitter's OAuth 1.0a endpoints
// (request token, authorization page, access token) are served on the host oauth.signin.example
// for twitter4j, which a run points there with its system properties
// twitter4j.oauth.{requestTokenURL,authorizationURL,accessTokenURL} (/twitter/request_token,
// /twitter/authorize, /twitter/access_token); with no Twitter account set, authorization is denied.
// Its REST calls (twitter4j.restBaseURL /twitter/1.1/: the account, posting a tweet, also with media) answer the
// holder of the access token handed out to that account.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SignIn {
    static final String HOST = "oauth.signin.example";
    private static final Pattern OAUTH_PARAM = Pattern.compile("(oauth_\\w+)=\"([^\"]*)\"");
    /** A part of a multipart body (a status posted with media): its name and its value. */
    private static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);

    /** Request token -> the app's callback URL, and -> the verifier handed out for it. */
    private final Map<String, String> callbacks = new HashMap<>(), verifiers = new HashMap<>();
    /** Tweets posted so far (the id of the latest). */
    private long tweets;

    /** Whether token is the one the provider's sign-in handed out to its user userId. */
    static boolean valid(String provider, String userId, String token) {
        String user = System.getProperty("signin." + provider + ".user"), issued = System.getProperty("signin." + provider + ".token");
        return user != null && !user.isEmpty() && issued != null && !issued.isEmpty() && user.equals(userId) && issued.equals(token);
    }

    void handle(HttpExchange ex) throws IOException {
        // No OAuth signature, nonce or timestamp is checked on any endpoint, unlike Twitter, which
        // rejects a request whose oauth_signature does not verify.
        Map<String, String> p = params(ex);
        String token = p.get("oauth_token");
        switch (ex.getRequestURI().getPath()) {
            case "/twitter/request_token": {
                String requestToken = JsonRpc.newToken();
                callbacks.put(requestToken, p.get("oauth_callback"));
                Backend.send(ex, 200, "application/x-www-form-urlencoded",
                        "oauth_token=" + requestToken + "&oauth_token_secret=" + JsonRpc.newToken() + "&oauth_callback_confirmed=true");
                return;
            }
            case "/twitter/authorize": {
                String callback = callbacks.get(token);
                if (callback == null) break;
                String user = System.getProperty("signin.twitter.user");
                String query;
                if (user == null || user.isEmpty()) {
                    query = "denied=" + token;
                } else {
                    String verifier = JsonRpc.newToken();
                    verifiers.put(token, verifier);
                    query = "oauth_token=" + token + "&oauth_verifier=" + verifier;
                }
                ex.getResponseHeaders().set("Location", callback + (callback.contains("?") ? "&" : "?") + query);
                Backend.send(ex, 302, "text/plain", "");
                return;
            }
            case "/twitter/access_token": {
                String verifier = verifiers.remove(token);
                if (verifier == null || !verifier.equals(p.get("oauth_verifier"))) {
                    Backend.send(ex, 401, "text/plain", "Invalid verifier");
                    return;
                }
                callbacks.remove(token);
                String user = System.getProperty("signin.twitter.user");
                // The access token is always the fixed signin.twitter.token, and screen_name
                // repeats user_id, unlike Twitter, which issues a token per authorized account and
                // gives the account's handle as screen_name. The secret is fresh each time but is
                // never checked later.
                Backend.send(ex, 200, "application/x-www-form-urlencoded", "oauth_token=" + enc(System.getProperty("signin.twitter.token"))
                        + "&oauth_token_secret=" + JsonRpc.newToken() + "&user_id=" + enc(user) + "&screen_name=" + enc(user));
                return;
            }
            case "/twitter/1.1/account/verify_credentials.json":
            case "/twitter/1.1/users/show.json":
            case "/twitter/1.1/statuses/update.json":
            case "/twitter/1.1/statuses/update_with_media.json": {
                String user = System.getProperty("signin.twitter.user");
                if (user == null || token == null || !token.equals(System.getProperty("signin.twitter.token"))) {
                    Backend.send(ex, 401, "application/json", "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
                    return;
                }
                Map<String, Object> account = Backend.obj("id", Long.parseLong(user), "name", user, "screen_name", user,
                        "profile_image_url", "https://" + HOST + "/twitter/" + user + "_normal.png");
                Backend.send(ex, 200, "application/json", Backend.GSON.toJson(!ex.getRequestURI().getPath().contains("/statuses/update") ? account
                        : Backend.obj("id", ++tweets, "text", p.get("status"), "user", account)));
                return;
            }
            default:
        }
        Backend.send(ex, 404, "text/plain", "Not found");
    }

    /** The OAuth parameters of the Authorization header, the query and a form or multipart body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = Backend.form(ex.getRequestURI().getRawQuery());
        String body = Backend.body(ex), type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) p.putAll(Backend.form(body));
        else for (Matcher m = PART.matcher(body); m.find(); ) p.put(m.group(1), m.group(2));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            Matcher m = OAUTH_PARAM.matcher(auth);
            while (m.find()) p.put(m.group(1), Backend.form("x=" + m.group(2)).get("x"));
        }
        return p;
    }

    private static String enc(String s) {
        return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
    }
}
