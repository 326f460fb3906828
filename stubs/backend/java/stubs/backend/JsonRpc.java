// Stand-in for the app's servers (not the real service): the JSON-RPC 2.0 methods of the
// jsonrpc. host and the client-log method of the clog. host, computed from the stand-in's data.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.backend.Data.Episode;
import stubs.backend.Data.Information;
import stubs.backend.Data.Manga;
import stubs.backend.Data.Rental;
import stubs.backend.Data.User;

final class JsonRpc {
    /** Dates without an end (episode and section expiry): 2100-01-01. */
    static final long FAR = 4102444800L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class RpcError extends Exception {
        final int code;
        RpcError(int code, String message) { super(message); this.code = code; }
    }

    private final Backend backend;
    private Data data;

    JsonRpc(Backend backend) { this.backend = backend; }

    void handle(HttpExchange ex, String host) throws IOException {
        data = backend.current();
        if ("HEAD".equals(ex.getRequestMethod()) || "GET".equals(ex.getRequestMethod())) {
            Backend.date(ex, data.clock());
            Backend.send(ex, 200, "text/plain", ""); // FileUtil.getServerTime reads the Date header
            return;
        }
        // A body that is not JSON makes the parser throw before any reply is built. A JSON array
        // (a batch) makes getAsJsonObject throw. JSON-RPC 2.0 would instead answer -32700 for the
        // first and an array of responses for the second.
        JsonObject request = JsonParser.parseString(Backend.body(ex)).getAsJsonObject();
        // A request without "method" fails here with a NullPointerException. JSON-RPC 2.0 answers
        // such a request with error -32600, Invalid Request.
        String method = request.get("method").getAsString();
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
                ? request.getAsJsonObject("params") : new JsonObject();
        // A reply is always sent, even for a request with no "id". JSON-RPC 2.0 treats that as a
        // notification and sends nothing back.
        Map<String, Object> response = obj("jsonrpc", "2.0", "id", request.get("id"));
        try {
            boolean logHost = Backend.CLOG.equals(host);
            if (logHost != method.equals("report_client_log")) throw new RpcError(-32601, "Method not found");
            if (data.maintenance && !logHost) throw new RpcError(-32001, "Under maintenance");
            response.put("result", call(method, params));
        } catch (RpcError e) {
            response.put("error", obj("code", e.code, "message", e.getMessage()));
        }
        Backend.send(ex, 200, "application/json; charset=utf-8", Backend.GSON.toJson(response));
    }

    private Object call(String method, JsonObject p) throws RpcError {
        switch (method) {
            case "get_app_status": return appStatus(p);
            case "get_auser_status": {
                User u = signedIn(p);
                return obj("normalCoin", u.normalCoin + u.webNormalCoin, "bonusCoin", u.bonusCoin + u.webBonusCoin);
            }
            case "get_coin_product_status": signedIn(p); return obj("hasCoinSale", data.coinSale);
            case "report_client_log":
                for (JsonElement log : p.getAsJsonArray("logs")) data.clientLogs.add(log.toString());
                return "success";
            case "get_static_magazine_url": return obj("url", Storage.url("/static/magazine.json"));
            case "get_episodes_by_manga_id_from_last_read": return episodeList(p, true);
            case "get_all_episodes_by_manga_id": return episodeList(p, false);
            case "get_episode_by_episode_id": return viewerEpisode(p);
            case "get_sales_episodes_by_manga_id": return salesEpisodes(p);
            case "get_sales_episode_token": {
                User u = account(p);
                Episode e = episode(p);
                Rental r = data.rental(u, e.id);
                if (r == null && u.purchases.containsKey(e.id)) return obj("token", Storage.episodeToken(u, e), "rentalType", "coin");
                if (r == null) throw new RpcError(10, "Not rented");
                return obj("token", r.token, "rentalType", r.type);
            }
            case "rent_sales_episode_by_coin": return rent(p, "coin");
            case "rent_sales_episode_by_free": return rent(p, "free");
            case "rent_sales_episode_by_movie": return rent(p, "movie");
            case "get_user_free_rental_status": return ticket(p, "free");
            case "get_user_movie_rental_status": return ticket(p, "movie");
            case "get_share_content": return shareContent(p);
            case "add_viewing_history": {
                User u = account(p);
                Episode e = episode(p);
                u.history.put(e.manga.id, data.clock());
                if (!u.read.contains(e.id)) u.read.add(e.id);
                return obj("success", true);
            }
            case "get_manga_history": return obj("mangaHistory", history(account(p), false));
            case "remove_manga_history": return obj("success", account(p).history.remove(num(p, "mangaId", "manga_id")) != null);
            case "get_unread_free_rental_manga_history":
                return obj("unreadFreeRentalMangaHistories", history(account(p), true));
            case "get_unread_free_rental_manga_history_count":
                return obj("unreadFreeRentalMangaHistoryCount", history(account(p), true).size());
            case "get_magazine_features": return obj("lastNotifyDate", null, "sections", sections(account(p)));
            case "get_magazine_updated_information": return updates();
            case "get_published_information": {
                List<Object> list = new ArrayList<>();
                User u = account(p);
                for (Information i : information()) {
                    boolean read = u.readInformation.contains(i.id);
                    list.add(obj("id", i.id, "title", i.title, "url", Web.url("/information/" + i.id + "/"),
                            "hasNewArrivals", !read, "hasRead", read, "publishedDate", i.published));
                }
                return obj("informations", list, "modHash", hash(list));
            }
            case "get_information_popup": {
                User u = account(p);
                Information popup = null;
                int unread = 0;
                for (Information i : information()) {
                    if (u.readInformation.contains(i.id)) continue;
                    unread++;
                    if (popup == null && i.popup) popup = i;
                }
                return obj("popup", popup == null ? null : obj("title", popup.title), "newArrivalsCount", unread);
            }
            case "indies.get_favorite_updates": {
                User u = account(p);
                long from = num(p, "updatedFrom", "updated_from");
                boolean updated = data.indies.stream().anyMatch(i -> u.indiesFavorites.contains(i.id) && i.updated > from);
                return obj("has_update", updated ? 1 : 0);
            }
            case "indies.get_manga_info": {
                Data.Indies i = indies(num(p, "manga_id"));
                List<Object> episodes = new ArrayList<>();
                for (int n = 1; n <= i.episodes; n++) episodes.add(indiesEpisode(i, n));
                long favorites = data.users.stream().filter(x -> x.indiesFavorites.contains(i.id)).count();
                return obj("favorited", account(p).indiesFavorites.contains(i.id) ? 1 : 0, "episodes", episodes,
                        "manga", obj("id", i.id, "author_id", i.id, "favorites", favorites, "manga_pic_id", i.id,
                                "orientation", i.orientation, "thumbnail_url", Storage.indiesPage(i.id * 100 + 1, 1), "title", i.title,
                                "updated_time", i.updated, "views", 0, "views_uu", 0, "volumes", i.episodes, "comment_enabled", 1),
                        "author", obj("id", i.id, "name", i.author, "thumbnail_url", "", "created_time", i.updated, "updated_time", i.updated));
            }
            case "indies.get_content_info": {
                long id = num(p, "content_id");
                Data.Indies i = indies(id / 100);
                if (id % 100 < 1 || id % 100 > i.episodes) throw new RpcError(404, "No such episode");
                return obj("episode", indiesEpisode(i, (int) (id % 100)));
            }
            case "indies.add_favorite":
            case "indies.delete_favorite": {
                User u = account(p);
                long id = indies(num(p, "manga_id")).id;
                u.indiesFavorites.remove(id);
                if (method.equals("indies.add_favorite")) u.indiesFavorites.add(id);
                return obj("success", 1);
            }
            case "indies.viewing_content": {
                User u = account(p);
                long id = num(p, "content_id");
                if (!u.read.contains(id)) u.read.add(id);
                return obj("success", 1);
            }
            case "indies.report_abuse": {
                data.indiesReports.add(num(p, "content_id"));
                return obj("success", 1);
            }
            case "indies.get_share_url": {
                Data.Indies i = indies(num(p, "manga_id"));
                return obj("text", i.title + " " + "https://" + Backend.INDIES + "/manga/" + i.id + "/");
            }
            case "register_token": {
                User u = account(p);
                u.pushTokens.remove(str(p, "deviceToken"));
                String token = p.has("newDeviceToken") ? str(p, "newDeviceToken") : str(p, "deviceToken");
                if (token != null && !u.pushTokens.contains(token)) u.pushTokens.add(token);
                return obj("success", true);
            }
            case "update_notification_preferences":
            case "update_notification_acceptability": {
                User u = account(p);
                for (String k : p.keySet()) {
                    if (!Set.of("device", "user", "mjt", "variant_group").contains(k)) u.notification.put(k, p.get(k).toString());
                }
                return obj("success", true);
            }
            case "verify_purchase": return verifyPurchase(p);
            case "get_magazines": return magazines(ids(p, "magazine_ids"));
            case "get_contents_by_magazine_id": {
                long week = num(p, "magazine_id");
                return contents(e -> e.published / WEEK == week);
            }
            case "get_contents_by_ids": {
                Set<Long> ids = ids(p, "content_ids");
                return contents(e -> ids.contains(e.id));
            }
            case "get_manga_by_ids": {
                Set<Long> ids = ids(p, "manga_ids");
                List<Object> list = new ArrayList<>();
                for (Manga m : data.mangas) if (ids.contains(m.id)) list.add(legacyManga(m));
                return list;
            }
            case "get_new": {
                long from = num(p, "updated_from");
                return obj("magazines", magazines(since(from)), "contents", contents(e -> e.published > from));
            }
            case "get_updates": {
                long from = num(p, "updated_from");
                Set<Long> mangas = new HashSet<>(), contents = new HashSet<>();
                for (Manga m : data.mangas) for (Episode e : data.published(m)) if (e.published > from) { mangas.add(m.id); contents.add(e.id); }
                return obj("magazines", since(from), "contents", contents, "manga", mangas);
            }
            case "get_deleted_items": return obj("magazines", List.of(), "contents", List.of(), "manga", List.of());
            case "get_delta_v2": {
                long from = num(p, "updated_from");
                Set<Long> mangas = new HashSet<>(), queue = new HashSet<>();
                for (Manga m : data.mangas) for (Episode e : data.published(m)) if (e.published > from) { mangas.add(m.id); queue.add(e.id); }
                return obj("magazines", magazines(since(from)), "contents", List.of(), "deletions", List.of(),
                        "items", List.of(), "manga", mangas, "queue", queue);
            }
            case "get_messages": {
                List<Object> list = new ArrayList<>();
                for (Information i : information()) list.add(obj("id", i.id, "title", i.title, "url", Web.url("/information/" + i.id + "/"), "date", i.published));
                return list;
            }
            case "get_store_updates": {
                long from = num(p, "updated_from");
                return obj("has_update", data.mangas.stream().flatMap(m -> data.published(m).stream()).anyMatch(e -> e.published > from) ? 1 : 0);
            }
            case "send_event": data.clientLogs.add(p.toString()); return "success";
            case "get_bookshelf": {
                User u = signedIn(p);
                List<Object> list = new ArrayList<>();
                for (long id : u.comics.keySet()) list.add(comicView(data.comic(id), u));
                return list;
            }
            case "get_all_comics_by_manga_id": {
                User u = account(p);
                long mangaId = manga(p).id;
                List<Object> list = new ArrayList<>();
                for (Data.Comic c : data.comics) if (c.mangaId == mangaId && c.published <= data.clock()) list.add(comicView(c, u));
                return list;
            }
            case "get_comics_by_ids": {
                User u = account(p);
                Set<Long> ids = ids(p, "ids");
                List<Object> list = new ArrayList<>();
                for (Data.Comic c : data.comics) if (ids.contains(c.id)) list.add(comicView(c, u));
                return list;
            }
            case "get_comic_chapters": {
                Data.Comic c = comic(p);
                List<Object> chapters = new ArrayList<>(), sample = new ArrayList<>();
                for (Data.Chapter ch : c.chapters) {
                    chapters.add(obj("title", ch.title, "page", ch.page));
                    if (ch.page <= c.samplePages) sample.add(obj("title", ch.title, "page", ch.page));
                }
                return obj("chapters", chapters, "sampleChapters", sample);
            }
            case "comics.get_share_url": {
                Data.Comic c = comic(p);
                return obj("text", c.manga.title + " " + c.volume + " " + Web.url("/comics/" + c.id + "/"));
            }
            default: throw new RpcError(-32601, "Method not found");
        }
    }

    // ---- accounts ----

    /** The signed-in user of the request's mjt, else the device account; an unknown mjt is a 403. */
    User account(JsonObject p) throws RpcError {
        String mjt = str(p, "mjt");
        if (mjt != null && !mjt.isEmpty()) {
            User u = data.userByMjt(mjt);
            if (u == null) throw new RpcError(403, "Invalid mjt");
            return u;
        }
        JsonObject device = p.has("device") && p.get("device").isJsonObject() ? p.getAsJsonObject("device") : new JsonObject();
        String uid = str(device, "uid");
        return data.device(uid == null || uid.isEmpty() ? "anonymous" : uid);
    }

    private User signedIn(JsonObject p) throws RpcError {
        User u = account(p);
        if (u.mjt == null) throw new RpcError(403, "Not signed in");
        return u;
    }

    // ---- app status ----

    private Object appStatus(JsonObject p) {
        JsonObject device = p.has("device") ? p.getAsJsonObject("device") : new JsonObject();
        String build = str(device, "app_build");
        if (build == null) build = str(device, "appBuild");
        int appBuild = build == null ? 0 : Integer.parseInt(build.trim());
        return obj("force_update", obj("required", appBuild < data.minAppBuild ? 1 : 0, "url", data.updateUrl),
                "time", data.clock(),
                "indies_on", flag("indies_on"),
                "indies", obj("coach_mark", obj("threshold_days", flag("coach_mark_threshold_days"),
                                "threshold_manga_count", flag("coach_mark_threshold_manga_count")),
                        "pre_read_tutorial_on", flag("pre_read_tutorial_on"),
                        "unlock_coin_on", flag("indies_unlock_coin_on")),
                "message", null,
                "store", obj("store_on", flag("store_on")),
                "auser", obj("auser_on", flag("auser_on")),
                "unlock", obj("unlock_coin_on", flag("unlock_coin_on")),
                "peak_time_log_limit_on", flag("peak_time_log_limit_on"),
                "ad", obj("ad_on", flag("ad_on"), "preroll", obj("preroll_ad_on", flag("preroll_ad_on")),
                        "magazine_grid_ad", obj("magazine_grid_ad_name", flag("ad_on") == 1 ? "max" : "")),
                "apple", "",
                "is_test_user", flag("is_test_user"),
                "premium_plan_on", flag("premium_plan_on"),
                "should_call_graphql_api", flag("should_call_graphql_api"),
                "should_call_graphql_auser_status", flag("should_call_graphql_auser_status"),
                "use_graphql_get_auser_status", flag("use_graphql_get_auser_status"),
                "use_graphql_get_magazine_features", flag("use_graphql_get_magazine_features"),
                "get_delta_v2_on", flag("get_delta_v2_on"), "filenames_json_on", flag("filenames_json_on"));
    }

    private int flag(String name) { return data.flags.getOrDefault(name, 0); }

    // ---- episodes ----

    private Episode episode(JsonObject p) throws RpcError {
        Episode e = data.episode(num(p, "episodeId", "episode_id"));
        if (e == null || e.downloadable() > data.clock()) throw new RpcError(404, "No such episode");
        return e;
    }

    private Manga manga(JsonObject p) throws RpcError {
        Manga m = data.manga(num(p, "mangaId", "manga_id"));
        if (m == null) throw new RpcError(404, "No such manga");
        return m;
    }

    private static Long expiry(Rental r, String type) { return r != null && r.type.equals(type) ? r.expires : null; }

    /** The episode's free, movie and coin rental statuses for the user (null where not offered). */
    private void statuses(Map<String, Object> out, Episode e, User u, boolean withHasRented) {
        Rental r = data.rental(u, e.id);
        Map<String, Object> free = e.free ? obj("freeRentalExpiredDate", expiry(r, "free"),
                "freeRentalStartedDate", e.published, "freeRentalEndedDate", null) : null;
        Map<String, Object> movie = e.movie ? obj("movieRentalExpiredDate", expiry(r, "movie"),
                "movieRentalStartedDate", e.published, "movieRentalEndedDate", null) : null;
        Map<String, Object> coin = e.coinPrice != null ? obj("coinPrice", e.coinPrice,
                "purchasedDate", u.purchases.get(e.id), "coinRentalExpiredDate", expiry(r, "coin"),
                "coinRentalStartedDate", e.published, "coinRentalEndedDate", null) : null;
        if (withHasRented) {
            if (free != null) free.put("hasRented", expiry(r, "free") != null);
            if (movie != null) movie.put("hasRented", expiry(r, "movie") != null);
            if (coin != null) coin.put("hasRented", expiry(r, "coin") != null);
        }
        out.put("freeRentalStatus", free);
        out.put("movieRentalStatus", movie);
        out.put("coinRentalStatus", coin);
    }

    Map<String, Object> episodeView(Episode e, User u) {
        Map<String, Object> m = obj("episodeId", e.id, "volume", e.volume, "displayVolume", null,
                "downloadableDate", e.downloadable(), "appearedDate", e.published, "publishedDate", e.published,
                // an episode for sale is free no longer: it is read rented or bought
                "expiredDate", e.forSale() ? e.published : FAR, "updatedDate", e.published, "imageUpdatedDate", e.published,
                "mask", e.mask, "numberOfPages", e.pages, "hash", hash(e.id + ":" + e.published),
                "isRead", u.read.contains(e.id), "previewImageUrl", Storage.preview(e),
                "gridImageUrl", Storage.thumb(e.manga, "grid"), "baseUrl", Storage.baseUrl(e),
                "fileNamesJsonUrl", "txt".equals(e.list) ? null : Storage.baseUrl(e) + "/filenames.json",
                "comicId", e.comic);
        statuses(m, e, u, false);
        return m;
    }

    private Data.Indies indies(long id) throws RpcError {
        Data.Indies i = data.indies(id);
        if (i == null) throw new RpcError(404, "No such indies series");
        return i;
    }

    /** Episode n of an indies series as the app's JsonUtil.toIndiesEpisode reads it. */
    private static Map<String, Object> indiesEpisode(Data.Indies i, int n) {
        long id = i.id * 100 + n;
        boolean preread = n > i.episodes - i.preread;
        return obj("id", id, "vol", n, "baseURL", preread ? "" : Storage.url("/indies/" + id), "contentPreview", Storage.indiesPage(id, 1),
                "numPages", i.pages, "position", "right", "ribbon", 0, "total_height", i.pages * Storage.PAGE_HEIGHT,
                "created_time", i.updated, "updated_time", i.updated, "published_time", i.updated + (preread ? 86400 : 0),
                "pre_reading", preread ? 1 : 0, "comment_count", 0);
    }

    static List<Object> authors(Manga m) {
        List<Object> list = new ArrayList<>();
        for (Data.Author a : m.authors) list.add(obj("id", a.id, "name", a.name, "role", a.role));
        return list;
    }

    private Object episodeList(JsonObject p, boolean aroundLastRead) throws RpcError {
        User u = account(p);
        Manga m = manga(p);
        List<Episode> all = data.listed(m);
        Episode lastRead = null;
        for (Episode e : all) if (u.read.contains(e.id)) lastRead = e;
        List<Episode> shown = all;
        if (aroundLastRead) {
            int limit = p.has("limit") && !p.get("limit").isJsonNull() ? p.get("limit").getAsInt() : 5;
            int from = Math.max(0, Math.min(all.indexOf(lastRead) - limit / 2, all.size() - limit));
            shown = all.subList(from, Math.min(all.size(), from + limit));
        }
        List<Object> episodes = new ArrayList<>();
        for (Episode e : shown) episodes.add(episodeView(e, u));
        return obj("id", m.id, "title", m.title,
                "freeRentalRemainCount", m.freeTickets > 0 ? data.ticketsLeft(u, m, "free") : null,
                "movieRentalRemainCount", m.movieTickets > 0 ? data.ticketsLeft(u, m, "movie") : null,
                "coverImageUrl", Storage.thumb(m, "cover"), "description", m.description, "authors", authors(m),
                "mangaContent", obj("rentalPeriod", m.rentalPeriod, "seriesExpiredDate", m.expires),
                "episodes", episodes, "hash", hash(episodes), "totalEpisodeCount", all.size(),
                "lastReadEpisodeVolume", lastRead == null ? 0f : lastRead.volume,
                "lastReadEpisodeId", lastRead == null ? null : lastRead.id,
                "storeUrl", m.store == null ? null : Web.url(m.store), "comics", volumes(m), "gridImageUrl", Storage.thumb(m, "grid"));
    }

    /** The series' published volumes, each with its page in the web store. */
    private List<Object> volumes(Manga m) {
        List<Object> list = new ArrayList<>();
        for (Data.Comic c : data.comics) {
            if (c.mangaId == m.id && c.published <= data.clock()) list.add(obj("id", c.id, "volume", c.volume,
                    "storeUrl", Web.url("/webview/store/comic/" + c.id + "/"), "thumbnailUrl", Storage.url("/thumbnails/comics/" + c.id + ".png")));
        }
        return list;
    }

    private Object viewerEpisode(JsonObject p) throws RpcError {
        User u = account(p);
        Episode e = episode(p);
        Manga m = e.manga;
        List<Episode> all = data.listed(m);
        int i = all.indexOf(e);
        Map<String, Object> out = episodeView(e, u);
        out.put("pageStartForLandscape", "left");
        out.put("isLatestEpisode", i == all.size() - 1);
        out.put("endrolls", endrolls(e));
        out.put("prevEpisode", i > 0 ? episodeView(all.get(i - 1), u) : null);
        out.put("nextEpisode", i < all.size() - 1 ? episodeView(all.get(i + 1), u) : null);
        out.put("manga", obj("id", m.id, "updatedDate", all.get(all.size() - 1).published, "title", m.title,
                "authors", authors(m), "searchKeyword", m.keyword, "serialType", 0, "endrolls", List.of(),
                "gridRibbon", null, "description", m.description, "coverUrl", Storage.thumb(m, "cover"),
                "thumbnailUrl", Storage.thumb(m, "thumb"), "endReadingAd", m.endReadingAd, "seriesExpiredDate", m.expires,
                "gridImageUrl", Storage.thumb(m, "grid"), "preReadEpisodeId", null, "rentalPeriod", m.rentalPeriod));
        return out;
    }

    /** The episode's link pages, each labelled with its action and its target's name, in the series' colour. */
    private List<Object> endrolls(Episode e) {
        List<Object> list = new ArrayList<>();
        for (Data.Link l : e.endrolls) {
            String name = switch (l.action) {
                case "episode" -> data.episode(l.id).manga.title;
                case "indies" -> data.indies(l.id).title;
                case "coin" -> null;
                default -> data.manga(l.id).title;
            };
            String url = Web.url("coin".equals(l.action) ? "/auser/coin/purchase/" : "/manga/" + l.id + "/");
            list.add(obj("position", list.size(), "type", "link_page", "imageUrl", Storage.thumb(e.manga, "cover"),
                    "label", name == null ? l.action : l.action + ": " + name, "action", l.action,
                    "param", obj("manga_id", l.id, "comic_id", null, "category_id", null, "feature_id", null,
                            "url", url, "open_browser", 1, "content_id", l.id),
                    "linkButtonColor", e.manga.color.substring(1), "appearDate", -1, "expiredDate", -1));
        }
        return list;
    }

    /**
     * The link pages as the older screens read them: the image masked with the episode's mask, the colour as red,
     * green and blue, no empty params.
     */
    @SuppressWarnings("unchecked")
    private List<Object> legacyEndrolls(Episode e) {
        List<Object> list = endrolls(e);
        int rgb = Integer.parseInt(e.manga.color.substring(1), 16);
        for (Object o : list) {
            Map<String, Object> link = (Map<String, Object>) o;
            link.put("imageUrl", link.get("imageUrl") + "?mask=" + e.mask);
            link.put("linkButtonColor", obj("red", rgb >> 16 & 255, "green", rgb >> 8 & 255, "blue", rgb & 255));
            ((Map<String, Object>) link.get("param")).values().removeIf(java.util.Objects::isNull);
        }
        return list;
    }

    private Object salesEpisodes(JsonObject p) throws RpcError {
        User u = account(p);
        Manga m = manga(p);
        List<Object> list = new ArrayList<>();
        for (Episode e : data.published(m)) {
            if (!e.forSale()) continue;
            Map<String, Object> s = obj("id", e.id, "availableDate", e.published, "appearDate", e.published,
                    "expiredDate", e.published, "publishDate", e.published, "updatedDate", e.published,
                    "baseUrl", Storage.baseUrl(e), "fileNamesJsonUrl", Storage.baseUrl(e) + "/filenames.json",
                    "imageUpdatedDate", e.published, "mask", e.mask, "position", String.valueOf(m.episodes.indexOf(e) + 1),
                    "pageStart", "left", "numPages", e.pages,
                    "episode", obj("volume", e.volume, "displayVolume", null, "mangaId", m.id,
                            "previewImageURL", Storage.preview(e), "type", "sales", "isRead", u.read.contains(e.id),
                            "endrolls", List.of()));
            statuses(s, e, u, true);
            list.add(s);
        }
        return obj("salesEpisodes", list, "hash", hash(list), "rentalPeriod", m.rentalPeriod,
                "movieRentalRemainCount", m.movieTickets > 0 ? data.ticketsLeft(u, m, "movie") : null,
                "freeRentalRemainCount", m.freeTickets > 0 ? data.ticketsLeft(u, m, "free") : null);
    }

    // ---- comics (volumes) ----

    private Data.Comic comic(JsonObject p) throws RpcError {
        Data.Comic c = data.comic(num(p, "comicId", "comic_id"));
        if (c == null || c.published > data.clock()) throw new RpcError(404, "No such comic");
        return c;
    }

    /**
     * A volume as the app's JsonUtil.toComics reads it. A bought one carries its purchase date and the
     * token its pages need; another one is sent without purchasedByCoin, which the app keeps as a sample.
     */
    private Map<String, Object> comicView(Data.Comic c, User u) {
        Manga m = c.manga;
        Long bought = u.comics.get(c.id);
        Map<String, Object> out = obj("id", c.id, "publishDate", c.published, "updatedDate", c.published,
                "createdDate", c.published, "imageUpdatedDate", c.published, "hasSample", c.samplePages > 0 ? 1 : 0,
                "volume", c.volume, "productId", "comic_" + c.id, "mask", String.valueOf(c.mask),
                "description", m.description, "baseUrl", Storage.comicUrl(c, false), "sampleBaseUrl", Storage.comicUrl(c, true),
                "numPages", c.pages, "publisherName", c.publisher, "position", "right", "availableDate", c.published,
                "purchasable", bought == null ? 1 : 0, "thumbnailUrl", Storage.url("/thumbnails/comics/" + c.id + ".png"),
                "purchasedDate", bought == null ? 0 : bought, "pageProgressionDirection", "rtl",
                "manga", obj("id", m.id, "title", m.title, "authors", authors(m), "searchKeyword", m.keyword,
                        "description", m.description, "coverUrl", Storage.thumb(m, "cover"),
                        "gridImageUrl", Storage.thumb(m, "grid"), "seriesExpiredDate", m.expires));
        if (bought != null) {
            out.put("purchasedByCoin", 1);
            out.put("token", Storage.comicToken(u, c));
        }
        if (c.unreadable != null) out.put("unreadableDate", c.unreadable);
        return out;
    }

    // ---- rentals ----

    static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** get_user_free/movie_rental_status: tickets left today and a one-use ticket for the episode. */
    private Object ticket(JsonObject p, String type) throws RpcError {
        User u = account(p);
        Episode e = data.episode(num(p, "episodeId", "episode_id"));
        if (e == null || !(type.equals("free") ? e.free : e.movie) || e.published > data.clock()) throw new RpcError(20, "Not for sale");
        String ticket = u.tickets.computeIfAbsent(e.id + ":" + type, k -> newToken());
        String t = type.equals("free") ? "freeRental" : "movieRental";
        return obj(t + "ResetDate", data.dayStart() + 86400, t + "RemainCount", data.ticketsLeft(u, e.manga, type),
                t + "Token", ticket, "mangaId", e.manga.id);
    }

    /** Error codes as the app's rental dialog reads them (RentalViewModel). */
    private Object rent(JsonObject p, String type) throws RpcError {
        User u = account(p);
        Episode e = data.episode(num(p, "episodeId", "episode_id"));
        boolean offered = e != null && e.published <= data.clock()
                && (type.equals("coin") ? e.coinPrice != null : type.equals("free") ? e.free : e.movie);
        if (type.equals("coin") && u.mjt == null) throw new RpcError(60, "Sign-in required");
        if (!offered) throw new RpcError(10, "Not for sale");
        if (data.rental(u, e.id) != null) throw new RpcError(30, "Already rented");
        if (type.equals("coin")) {
            if (!p.has("showedCoinPrice") || p.get("showedCoinPrice").getAsInt() != e.coinPrice) throw new RpcError(50, "Price changed");
            if (u.coins() < e.coinPrice) throw new RpcError(20, "Not enough coins");
            int left = e.coinPrice;
            int take = Math.min(left, u.bonusCoin); u.bonusCoin -= take; left -= take;
            take = Math.min(left, u.webBonusCoin); u.webBonusCoin -= take; left -= take;
            take = Math.min(left, u.normalCoin); u.normalCoin -= take; left -= take;
            u.webNormalCoin -= left;
        } else {
            if (data.ticketsLeft(u, e.manga, type) == 0) throw new RpcError(20, "No tickets left today");
            String ticket = str(p, type.equals("free") ? "freeRentalToken" : "movieRentalToken");
            if (ticket == null || !ticket.equals(u.tickets.get(e.id + ":" + type))) throw new RpcError(40, "Invalid rental ticket");
            u.tickets.remove(e.id + ":" + type);
        }
        Rental r = new Rental();
        r.type = type;
        r.token = newToken();
        r.rentedAt = data.clock();
        r.expires = r.rentedAt + e.manga.rentalPeriod * 3600L;
        u.rentals.put(e.id, r);
        return obj("expiredDate", r.expires, "token", r.token);
    }

    private Object verifyPurchase(JsonObject p) throws RpcError {
        User u = signedIn(p);
        String productId = str(p, "product_id");
        Data.Product product = data.products.stream().filter(x -> x.id.equals(productId)).findFirst()
                .orElseThrow(() -> new RpcError(10, "Unknown product"));
        JsonObject purchase;
        try {
            purchase = JsonParser.parseString(str(p, "signed_data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new RpcError(40, "Unreadable purchase data");
        }
        String signature = str(p, "signature");
        String token = str(purchase, "purchaseToken");
        if (!productId.equals(str(purchase, "productId"))) throw new RpcError(20, "Product mismatch");
        if (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0) throw new RpcError(30, "Not purchased");
        if (token == null || signature == null || signature.isEmpty()) throw new RpcError(40, "Unsigned purchase");
        for (User other : data.users) if (other.purchaseTokens.contains(token)) throw new RpcError(50, "Purchase already used");
        u.purchaseTokens.add(token);
        u.normalCoin += product.coins;
        return obj("normalCoin", u.normalCoin + u.webNormalCoin, "bonusCoin", u.bonusCoin + u.webBonusCoin);
    }

    // ---- history, share, magazine ----

    private List<Object> history(User u, boolean unreadFreeOnly) {
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(u.history.entrySet());
        entries.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Long> h : entries) {
            Manga m = data.manga(h.getKey());
            if (m == null) continue;
            int free = data.ticketsLeft(u, m, "free");
            if (unreadFreeOnly && !(free > 0 && data.published(m).stream()
                    .anyMatch(e -> e.free && !u.read.contains(e.id) && data.rental(u, e.id) == null))) continue;
            Map<String, Object> item = obj("mangaId", m.id, "lastOpenedDate", h.getValue(),
                    "freeRentalStatus", m.freeTickets > 0 ? obj("freeRentalRemainCount", free) : null);
            if (!unreadFreeOnly) item.put("movieRentalStatus", m.movieTickets > 0
                    ? obj("movieRentalRemainCount", data.ticketsLeft(u, m, "movie")) : null);
            list.add(item);
        }
        return list;
    }

    private Object shareContent(JsonObject p) throws RpcError {
        Manga m = manga(p);
        long contentId = num(p, "contentId", "content_id", "episodeId");
        Episode e = contentId > 0 ? data.episode(contentId) : null;
        String path = "/manga/" + m.id + "/" + (e != null ? "episode/" + e.id + "/" : "");
        String text = m.title + (e != null ? " #" + (e.volume % 1 == 0 ? String.valueOf((int) e.volume) : String.valueOf(e.volume)) : "");
        // what to attach, as the share screens read it: "grid" (the episode's grid image), "page" or "other"
        return obj("shareText", text, "shareUrl", Web.url(path), "attachmentImageUrl", "grid");
    }

    /** Section items of the featured tab; the unread-free mark is the user's. */
    static Map<String, Object> sectionItem(Data data, Data.Section s, Manga m, User u) {
        List<Episode> eps = data.published(m);
        long freeCount = eps.stream().filter(e -> !e.forSale()).count();
        boolean unreadFree = eps.stream().anyMatch(e -> (!e.forSale() || e.free) && !u.read.contains(e.id));
        return obj("id", s.id * 100000 + m.id,
                "manga", obj("id", m.id, "title", m.title, "authors", authors(m), "isOriginal", m.original,
                        "thumbnailUrl", Storage.thumb(m, "thumb"), "cardGridImageUrl", Storage.thumb(m, "card")),
                "hasUnreadFree", unreadFree, "isAllFreeEpisodes", !eps.isEmpty() && freeCount == eps.size(),
                "freeEpisodeCount", freeCount, "appearDate", 0, "expireDate", FAR,
                "thumbnailUrl", Storage.thumb(m, "thumb"), "description", m.description,
                "backgroundImageUrl", null, "numberOfEvidenceBasedForRanking", null);
    }

    List<Object> sections(User u) {
        List<Object> list = new ArrayList<>();
        for (Data.Section s : data.sections) {
            List<Object> items = new ArrayList<>();
            for (long id : s.mangaIds) {
                Manga m = data.manga(id);
                if (m != null) items.add(sectionItem(data, s, m, u));
            }
            list.add(obj("id", s.id, "priority", list.size() + 1, "appearDate", 0, "expireDate", FAR,
                    "type", s.type, "title", s.title, "items", items, "modHash", hash(items)));
        }
        return list;
    }

    /**
     * The updated tab: for each of the last seven days, the series that published an episode, then those that published
     * on its weekday only in earlier weeks: on a break (suspended) or updated before (previousUpdate).
     */
    private Object updates() {
        List<Object> days = new ArrayList<>();
        DateTimeFormatter yyyymmdd = DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault());
        for (int d = 0; d < 7; d++) {
            long from = data.dayStart() - d * 86400L, to = from + 86400;
            List<Object> mangas = new ArrayList<>(), suspended = new ArrayList<>(), previous = new ArrayList<>();
            Set<Long> seen = new HashSet<>();
            for (Manga m : data.mangas) {
                for (Episode e : m.episodes) {
                    if (e.published >= from && e.published < to && e.published <= data.clock() && seen.add(m.id)) {
                        mangas.add(updatedItem(m, mangas.size() + 1));
                    }
                }
                List<Object> earlier = m.suspended ? suspended : previous;
                if (!seen.contains(m.id) && data.published(m).stream().anyMatch(e -> e.published < from && weekday(e.published) == weekday(from))) {
                    earlier.add(updatedItem(m, earlier.size() + 1));
                }
            }
            List<Object> sections = new ArrayList<>();
            if (!mangas.isEmpty()) sections.add(obj("type", "normalUpdate", "mangas", mangas));
            if (!suspended.isEmpty()) sections.add(obj("type", "suspended", "mangas", suspended));
            if (!previous.isEmpty()) sections.add(obj("type", "previousUpdate", "mangas", previous));
            if (sections.isEmpty()) continue;
            days.add(obj("yyyymmdd", Long.parseLong(yyyymmdd.format(Instant.ofEpochSecond(from))),
                    "sections", sections, "modHash", hash(sections)));
        }
        return obj("magazineUpdates", days, "modHash", hash(days));
    }

    private static Object updatedItem(Manga m, int position) {
        return obj("id", m.id, "position", position, "gridLabelLeft", null, "gridLabelRight", null,
                "gridImageUrl", Storage.thumb(m, "grid"), "cardGridImageUrl", Storage.thumb(m, "card"));
    }

    private static DayOfWeek weekday(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZoneId.systemDefault()).getDayOfWeek();
    }

    private List<Information> information() {
        List<Information> list = new ArrayList<>();
        for (Information i : data.information) if (i.published <= data.clock()) list.add(i);
        list.sort(Comparator.comparingLong((Information i) -> i.published).reversed());
        return list;
    }

    // ---- the older screens: weekly magazines of the published episodes ----

    static final long WEEK = 7 * 86400L;

    private static Set<Long> ids(JsonObject p, String key) {
        Set<Long> ids = new HashSet<>();
        if (p.has(key)) for (JsonElement e : p.getAsJsonArray(key)) ids.add(e.getAsLong());
        return ids;
    }

    /** The weeks (magazine ids) with an episode published after the time. */
    private Set<Long> since(long from) {
        Set<Long> weeks = new HashSet<>();
        for (Manga m : data.mangas) for (Episode e : data.published(m)) if (e.published > from) weeks.add(e.published / WEEK);
        return weeks;
    }

    /** One magazine a week that published episodes, oldest first; all of them when ids is empty. */
    private List<Object> magazines(Set<Long> ids) {
        java.util.TreeMap<Long, List<Episode>> weeks = new java.util.TreeMap<>();
        for (Manga m : data.mangas) for (Episode e : data.published(m)) weeks.computeIfAbsent(e.published / WEEK, w -> new ArrayList<>()).add(e);
        List<Object> list = new ArrayList<>();
        int position = 0;
        for (Map.Entry<Long, List<Episode>> w : weeks.entrySet()) {
            long start = w.getKey() * WEEK, updated = w.getValue().stream().mapToLong(e -> e.published).max().orElse(start);
            if (ids.isEmpty() || ids.contains(w.getKey())) {
                list.add(obj("id", w.getKey(), "title", "Week of " + DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.of("UTC")).format(Instant.ofEpochSecond(start)),
                        "volume", position + 1, "type", 1, "position", position, "content_count", w.getValue().size(),
                        "updated_date", updated, "publish_date", start, "expire_date", FAR, "appear_date", start, "lang", "ja"));
            }
            position++;
        }
        return list;
    }

    private List<Object> contents(java.util.function.Predicate<Episode> filter) {
        List<Object> list = new ArrayList<>();
        for (Manga m : data.mangas) {
            for (Episode e : data.published(m)) {
                if (!filter.test(e)) continue;
                list.add(obj("id", e.id, "magazine_id", e.published / WEEK, "manga", legacyManga(m), "volume", e.volume,
                        "num_pages", e.pages, "updated_date", e.published, "publish_date", e.published, "available_date", e.published,
                        "exp_date", FAR, "appear_date", e.published, "title", m.title, "type", 0, "index", indexInMagazine(e), "base_url", Storage.baseUrl(e),
                        "grid_image_url", Storage.thumb(m, "grid"), "encode_key", e.mask,
                        "filenames_json_url", "txt".equals(e.list) ? null : Storage.baseUrl(e) + "/filenames.json",
                        "endrolls", legacyEndrolls(e)));
            }
        }
        return list;
    }

    /** 1-based place of an episode in its week's magazine: by publishing time, then id. */
    private int indexInMagazine(Episode e) {
        int index = 1;
        for (Manga m : data.mangas) for (Episode o : data.published(m))
            if (o.published / WEEK == e.published / WEEK && (o.published < e.published || o.published == e.published && o.id < e.id)) index++;
        return index;
    }

    private static Map<String, Object> legacyManga(Manga m) {
        return obj("id", m.id, "title", m.title, "description", m.description, "authors", authors(m),
                "search_keywords", m.keyword, "cover_url", Storage.thumb(m, "cover"), "grid_image_url", Storage.thumb(m, "grid"));
    }

    // ---- params ----

    static String hash(Object o) { return Integer.toHexString(Backend.GSON.toJson(o).hashCode()); }

    static String str(JsonObject p, String key) {
        JsonElement v = p.get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The first of the keys that is present, as a number (the app's clients spell some keys two ways). */
    static long num(JsonObject p, String... keys) {
        for (String k : keys) {
            JsonElement v = p.get(k);
            // A present value that is not a number, such as "abc", makes getAsLong throw rather
            // than produce a JSON-RPC error. JSON-RPC 2.0 would report it as -32602, Invalid
            // params. When none of the keys is present the result is 0, which lookups such as
            // manga and episode then treat as an unknown id.
            if (v != null && !v.isJsonNull()) return v.getAsLong();
        }
        return 0;
    }
}
