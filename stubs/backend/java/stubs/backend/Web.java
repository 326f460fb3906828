// Stand-in for the app's servers (not the real service): minimal HTML pages of the www. and
// indies. hosts for the URLs the app opens (sign-in, registration, account, coins, store,
// information, shares, a volume's end page, maintenance), and house ads of the series for the ad host.
package stubs.backend;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.Data.Episode;
import stubs.backend.Data.Manga;
import stubs.backend.Data.User;

final class Web {
    /** The account screen's internal scheme (the app's AccountWebViewClient). */
    private static final String APP_SCHEME = com.obtarel.mj2.indies.IndiesBaseActivity.SCHEME;
    /**
     * Sign-in with a provider: the links ask the app to sign in, and the app calls back
     * loginWith<Provider>Success(userId, token[, secret]) or loginWith<Provider>Error().
     */
    private static final String SOCIAL_LOGIN;

    static {
        StringBuilder sb = new StringBuilder("<p>");
        StringBuilder js = new StringBuilder("function socialLogin(t,u,k){var f=document.getElementById('social');"
                + "f.auth_type.value=t;f.user_id.value=u;f.token.value=k;f.submit();}");
        String[][] providers = {{"twitter", "Twitter"}, {"facebook", "Facebook"}, {"google", "Google"}, {"line", "Line"}};
        for (String[] p : providers) {
            sb.append("<a href=\"").append(APP_SCHEME).append("://auser/login_with_").append(p[0]).append("\">").append(p[1]).append("</a> ");
            js.append("function loginWith").append(p[1]).append("Success(u,k){socialLogin('").append(p[0]).append("',u,k);}")
                    .append("function loginWith").append(p[1]).append("Error(){document.getElementById('social_error').hidden=false;}");
        }
        SOCIAL_LOGIN = sb.append("</p><p id=\"social_error\" hidden>The sign-in did not finish.</p>")
                .append("<form id=\"social\" method=\"post\" action=\"/auser/social_login/\"><input type=\"hidden\" name=\"auth_type\">")
                .append("<input type=\"hidden\" name=\"user_id\"><input type=\"hidden\" name=\"token\"></form><script>")
                .append(js).append("</script>").toString();
    }

    private static final Pattern ID = Pattern.compile("/(?:information|unlock_content|unlock_content_coin|webview/store/comic|webview/view_comic|webview/view_sample_comic|manga)/(\\d+)/(?:episode/(\\d+)/)?");
    private final Backend backend;

    Web(Backend backend) { this.backend = backend; }

    static String url(String path) { return "https://" + Backend.WWW + path; }

    void handle(HttpExchange ex, String host) throws IOException {
        Data data = backend.current();
        if (host.equals(Backend.SPONSOR)) {
            sponsor(ex, data);
            return;
        }
        User u = account(data, ex);
        if (host.equals(Backend.INDIES)) {
            StringBuilder sb = new StringBuilder("<ul>");
            for (Data.Indies i : data.indies) {
                sb.append("<li>").append(esc(i.title)).append(u != null && u.indiesFavorites.contains(i.id) ? " (favourite)" : "").append("</li>");
            }
            page(ex, 200, "Indies", sb.append("</ul>").toString());
            return;
        }
        String path = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        Map<String, String> form = Backend.form(post ? Backend.body(ex) : ex.getRequestURI().getRawQuery());
        Matcher id = ID.matcher(path);
        long first = id.matches() ? Long.parseLong(id.group(1)) : 0;
        if (path.equals("/auser/login/") || path.equals("/auser/register/")) {
            boolean register = path.equals("/auser/register/");
            if (post) {
                User signedIn = register ? register(data, form) : null;
                for (User x : data.users) {
                    if (!register && x.login != null && x.login.equals(form.get("login")) && x.password.equals(form.get("password"))) signedIn = x;
                }
                if (signedIn != null) {
                    setCookies(ex, "mjt=" + signedIn.mjt, "auser_id=" + signedIn.id);
                    page(ex, 200, "Signed in", "<p>Signed in as " + esc(signedIn.login) + ".</p>");
                    return;
                }
            }
            page(ex, post ? 401 : 200, register ? "Register" : "Sign in", (post ? "<p>" + (register ? "That name is taken." : "Wrong name or password.") + "</p>" : "")
                    + "<form method=\"post\"><input name=\"login\"><input name=\"password\" type=\"password\"><button>"
                    + (register ? "Register" : "Sign in") + "</button></form>" + SOCIAL_LOGIN);
        } else if (path.equals("/auser/social_login/") && post) {
            String type = form.get("auth_type"), userId = form.get("user_id");
            if (!SignIn.valid(type, userId, form.get("token"))) {
                page(ex, 401, "Sign in", "<p>The sign-in could not be checked.</p>");
                return;
            }
            User signedIn = data.users.stream().filter(x -> userId.equals(x.social.get(type))).findFirst().orElse(null);
            if (signedIn == null) {
                signedIn = new User();
                signedIn.id = data.nextUserId();
                signedIn.login = type + ":" + userId;
                signedIn.mjt = JsonRpc.newToken();
                signedIn.social.put(type, userId);
                data.users.add(signedIn);
            }
            setCookies(ex, "mjt=" + signedIn.mjt, "auser_id=" + signedIn.id);
            // The account screen stores the session from the app-scheme URL and closes.
            ex.getResponseHeaders().set("Location", APP_SCHEME + "://auser/finish_login?auth_type=" + type
                    + "&mjt=" + signedIn.mjt + "&auser_id=" + signedIn.id);
            Backend.send(ex, 302, "text/plain", "");
        } else if (path.equals("/auser/logout_exec/")) {
            setCookies(ex, "mjt=; Max-Age=0", "auser_id=; Max-Age=0");
            page(ex, 200, "Signed out", "<p>Signed out.</p>");
        } else if (path.equals("/auser/") || path.equals("/auser/coin/purchase/") || path.equals("/reward_coin/")) {
            if (u == null || u.mjt == null) {
                page(ex, 200, "Account", "<p><a href=\"/auser/login/\">Sign in</a> or <a href=\"/auser/register/\">register</a>.</p>");
                return;
            }
            StringBuilder sb = new StringBuilder("<p>" + esc(u.login) + ": " + (u.normalCoin + u.webNormalCoin) + " coins, "
                    + (u.bonusCoin + u.webBonusCoin) + " bonus coins.</p>");
            if (path.equals("/auser/coin/purchase/")) {
                // The store's prices come from the app (updateCoinPriceSuccess), a purchase is made
                // there (purchase_coin) and reported back (setCoinPurchased).
                sb.append("<ul>");
                for (Data.Product p : data.products) {
                    sb.append("<li><a href=\"").append(APP_SCHEME).append("://auser/purchase_coin?product_id=").append(esc(p.id)).append("\">")
                            .append(p.coins).append(" coins</a> <span id=\"price_").append(esc(p.id)).append("\">").append(esc(p.price)).append("</span></li>");
                }
                sb.append("</ul><script>function updateCoinPriceSuccess(id,price,currency){document.getElementById('price_'+id).textContent=price;}")
                        .append("function setCoinPurchased(done){if(done)location.reload();}location.href='").append(APP_SCHEME)
                        .append("://auser/request_coin_prices?product_ids=")
                        .append(String.join(",", data.products.stream().map(x -> x.id).toArray(String[]::new))).append("';</script>");
            }
            page(ex, 200, path.equals("/reward_coin/") ? "Reward coins" : "Account", sb.toString());
        } else if (path.startsWith("/webview/store/")) {
            StringBuilder sb = new StringBuilder("<ul>");
            for (Manga m : data.mangas) {
                if (first == 0 || m.id == first) sb.append("<li>").append(esc(m.title)).append(": ").append(esc(m.description)).append("</li>");
            }
            page(ex, 200, "Store", sb.append("</ul>").toString());
        } else if (path.startsWith("/information/") && id.matches()) {
            Data.Information info = data.information.stream().filter(i -> i.id == first).findFirst().orElse(null);
            if (info == null) {
                page(ex, 404, "Not found", "");
                return;
            }
            if (u != null && !u.readInformation.contains(info.id)) u.readInformation.add(info.id);
            page(ex, 200, info.title, "");
        } else if ((path.startsWith("/unlock_content") || path.startsWith("/manga/")) && id.matches()) {
            Episode e = path.startsWith("/manga/") ? (id.group(2) == null ? null : data.episode(Long.parseLong(id.group(2)))) : data.episode(first);
            Manga m = path.startsWith("/manga/") ? data.manga(first) : e == null ? null : e.manga;
            if (m == null) {
                page(ex, 404, "Not found", "");
                return;
            }
            page(ex, 200, m.title, "<p>" + esc(m.description) + "</p>" + (e == null ? "" : "<p>#" + e.volume
                    + (e.coinPrice != null ? ", " + e.coinPrice + " coins" : "") + "</p>"));
        } else if (path.startsWith("/webview/view_") && id.matches() && data.comic(first) != null) {
            // A volume's end page: the series' next volume, to read (its sample unless bought) or to buy.
            Data.Comic c = data.comic(first);
            Data.Comic next = data.comics.stream().filter(x -> x.mangaId == c.mangaId && x.volume == c.volume + 1).findFirst().orElse(null);
            page(ex, 200, c.manga.title + " " + c.volume, next == null ? "" : "<p><a href=\"" + APP_SCHEME + "://store/open_comic_viewer?comic_id="
                    + next.id + "\">Read volume " + next.volume + "</a> <a href=\"" + APP_SCHEME + "://store/open_store?comic_id=" + next.id + "\">Buy it</a></p>");
        } else if (path.equals("/maintenance/")) {
            page(ex, 200, "Maintenance", data.maintenance ? "<p>The service is under maintenance.</p>" : "<p>The service is running.</p>");
        } else {
            page(ex, 404, "Not found", "");
        }
    }

    /** The signed-in user of the mjt cookie, else the device account of the common_params cookie. */
    private static User account(Data data, HttpExchange ex) {
        String mjt = Backend.cookie(ex, "mjt");
        if (mjt != null && !mjt.isEmpty()) return data.userByMjt(mjt);
        String common = Backend.cookie(ex, "common_params");
        try {
            return common == null ? null : data.device(JsonParser.parseString(URLDecoder.decode(common, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("device").get("uid").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static User register(Data data, Map<String, String> form) {
        String login = form.get("login"), password = form.get("password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) return null;
        for (User x : data.users) if (login.equals(x.login)) return null;
        User u = new User();
        u.id = data.nextUserId();
        u.login = login;
        u.password = password;
        u.mjt = JsonRpc.newToken();
        data.users.add(u);
        return u;
    }

    private static void setCookies(HttpExchange ex, String... cookies) {
        for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c + "; Domain=." + Backend.DOMAIN + "; Path=/; Secure");
    }

    /**
     * The ad host: for any frame, one house ad per series of the data (a web page on www.);
     * impression and click reports are accepted.
     */
    private static void sponsor(HttpExchange ex, Data data) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/adn/1.2/android_show")) {
            Backend.send(ex, 200, "application/json", "{}");
            return;
        }
        String frame = Backend.form(ex.getRequestURI().getRawQuery()).get("frame_id");
        com.google.gson.JsonArray ads = new com.google.gson.JsonArray();
        for (Manga m : data.mangas) {
            com.google.gson.JsonObject ad = new com.google.gson.JsonObject();
            ad.addProperty("open_type", "webview");
            ad.addProperty("url", url("/manga/" + m.id + "/?click={CLICK_ID}"));
            ad.addProperty("provider", "house");
            ad.addProperty("bid_id", frame + "-" + m.id);
            ad.addProperty("title", m.title);
            ad.addProperty("content", m.description);
            ad.addProperty("small_image", Storage.thumb(m, "grid"));
            ad.addProperty("big_image", Storage.thumb(m, "cover"));
            ads.add(ad);
        }
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.add("response", ads);
        Backend.send(ex, 200, "application/json", body.toString());
    }

    private static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void page(HttpExchange ex, int status, String title, String body) throws IOException {
        Backend.send(ex, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }
}
