// Stand-in for the app's servers (not the real service): the mutable data model of the backend
// stand-in, loaded from stubs/backend/data.json. Tests change it through Backend.data().
package stubs.backend;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Data {
    /** Server time in epoch seconds; 0 follows the real clock. */
    public long now;
    public boolean maintenance;
    /** A client whose device app_build is below this gets force_update.required = 1. */
    public int minAppBuild;
    public String updateUrl;
    /** App status switches (store_on, auser_on, ad_on, ...), sent as the app status reads them. */
    public Map<String, Integer> flags = new HashMap<>();
    public boolean coinSale;
    public List<Manga> mangas = new ArrayList<>();
    /** The volumes sold as books (comics), each of one series. */
    public List<Comic> comics = new ArrayList<>();
    public List<Section> sections = new ArrayList<>();
    public List<Information> information = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Indies> indies = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    /** Episode ids reported as abusive through indies.report_abuse, in order. */
    public List<Long> indiesReports = new ArrayList<>();
    /** Client log entries received on the log host, one JSON text each (tests read them while the server adds). */
    public List<String> clientLogs = new CopyOnWriteArrayList<>();

    public static class Author { public long id; public String name; public String role; }

    public static class Manga {
        public long id;
        public String title, description, color, keyword;
        public List<Author> authors = new ArrayList<>();
        /** Rental period in hours. */
        public int rentalPeriod;
        /** Free and movie rentals a user may make on this manga per day. */
        public int freeTickets, movieTickets;
        public boolean original;
        /** On a break: the updated tab lists it as suspended, not as a previous update, on the weekdays it published on before. */
        public boolean suspended;
        public List<Episode> episodes = new ArrayList<>();
        /** End of the series' publication (epoch seconds, 0 or below relative to load), or null for none. */
        public Long expires;
        /** Path of the series' page in the web store (www. host), or null when it has none. */
        public String store;
        /** The viewer shows an ad page after each episode that is not rented, and an ad on the end page. */
        public boolean endReadingAd;
    }

    public static class Episode {
        public long id;
        public float volume;
        public int pages, mask;
        /** Epoch seconds; a value of 0 or below counts from the time the data is loaded. */
        public long published;
        /** Seconds before its publication from which the episode is listed and can be read ahead; 0: none. */
        public long readAhead;
        /** Price in coins, or null when the episode is not sold for coins. */
        public Integer coinPrice;
        /** Rentable with a free ticket / after a rewarded movie. */
        public boolean free, movie;
        /** "txt": the episode has no JSON file list and the app reads filenames.txt. */
        public String list;
        /** Link pages after the last page: what each opens ("web", "coin", "indies", "store", "episode") and its target's id. */
        public List<Link> endrolls = new ArrayList<>();
        /** Id of the volume (comic) that collects the episode, or null. */
        public Long comic;
        public transient Manga manga;

        public boolean forSale() { return coinPrice != null || free || movie; }

        /** When the episode can be downloaded (read ahead before its publication). */
        public long downloadable() { return published - readAhead; }
    }

    public static class Link { public String action; public long id; }

    public static class Comic {
        public long id, mangaId;
        public int volume, pages, mask;
        /** Pages readable without buying (the sample); 0: no sample. */
        public int samplePages;
        /** Epoch seconds; a value of 0 or below counts from the time the data is loaded. */
        public long published;
        /** End of the reading period (epoch seconds, 0 or below relative to load), or null for none. */
        public Long unreadable;
        public String publisher;
        /** The table of contents: each chapter's title and first page. */
        public List<Chapter> chapters = new ArrayList<>();
        public transient Manga manga;
    }

    public static class Chapter { public String title; public int page; }

    public static class Section {
        public long id;
        public String type, title;
        public List<Long> mangaIds = new ArrayList<>();
    }

    public static class Information {
        public long id;
        public String title;
        public long published;
        public boolean popup;
    }

    public static class Product { public String id; public int coins; public String price; }

    /** An indies series: episodes of pages each (episode ids are id * 100 + volume), by its author. */
    public static class Indies {
        public long id;
        public String title, author, color, orientation = "horizontal";
        public long updated;
        public int episodes = 1, pages = 1;
        /** The last preread episodes are read ahead only: published a day after the update, without pages. */
        public int preread;
    }

    public static class Rental {
        public String type, token;
        public long rentedAt, expires;
    }

    public static class User {
        public long id;
        /** Session token of a signed-in user; null for a device (not signed-in) account. */
        public String mjt, uid, login, password;
        public int normalCoin, bonusCoin, webNormalCoin, webBonusCoin;
        /** Episode id -> its rental. */
        public Map<Long, Rental> rentals = new LinkedHashMap<>();
        /** Manga id -> last opened time (epoch seconds). */
        public Map<Long, Long> history = new LinkedHashMap<>();
        public List<Long> read = new ArrayList<>();
        public List<Long> readInformation = new ArrayList<>();
        public List<Long> indiesFavorites = new ArrayList<>();
        /** Comic id -> purchase time (epoch seconds, 0 or below relative to load), in purchase order. */
        public Map<Long, Long> comics = new LinkedHashMap<>();
        /** Episode id -> the time it was bought for coins for good (epoch seconds, 0 or below relative to load). */
        public Map<Long, Long> purchases = new LinkedHashMap<>();
        /** Episode id -> the one-use ticket handed out by get_user_free/movie_rental_status. */
        public Map<String, String> tickets = new HashMap<>();
        public List<String> pushTokens = new ArrayList<>();
        public List<String> purchaseTokens = new ArrayList<>();
        public Map<String, Object> notification = new HashMap<>();
        /** Sign-in provider (twitter, facebook, google, line) -> the provider's user id. */
        public Map<String, String> social = new HashMap<>();

        public int coins() { return normalCoin + bonusCoin + webNormalCoin + webBonusCoin; }
    }

    public long clock() { return now != 0 ? now : System.currentTimeMillis() / 1000; }

    /** Start of the server's current day (the default time zone), in epoch seconds. */
    public long dayStart() {
        return Instant.ofEpochSecond(clock()).atZone(ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Links episodes to their manga and turns relative publication times into absolute ones. */
    Data init() {
        long t = clock();
        for (Manga m : mangas) {
            if (m.expires != null && m.expires <= 0) m.expires += t;
            for (Episode e : m.episodes) {
                e.manga = m;
                if (e.published <= 0) e.published += t;
            }
        }
        for (Comic c : comics) {
            c.manga = manga(c.mangaId);
            if (c.published <= 0) c.published += t;
            if (c.unreadable != null && c.unreadable <= 0) c.unreadable += t;
        }
        for (User u : users) {
            u.comics.replaceAll((id, at) -> at <= 0 ? at + t : at);
            u.purchases.replaceAll((id, at) -> at <= 0 ? at + t : at);
        }
        for (Information i : information) if (i.published <= 0) i.published += t;
        for (Indies i : indies) if (i.updated <= 0) i.updated += t;
        return this;
    }

    public Manga manga(long id) {
        for (Manga m : mangas) if (m.id == id) return m;
        return null;
    }

    public Indies indies(long id) {
        for (Indies i : indies) if (i.id == id) return i;
        return null;
    }

    public Episode episode(long id) {
        for (Manga m : mangas) for (Episode e : m.episodes) if (e.id == id) { e.manga = m; return e; }
        return null;
    }

    /** The manga's episodes published by now, in volume order. */
    public List<Episode> published(Manga m) {
        List<Episode> list = new ArrayList<>();
        for (Episode e : m.episodes) if (e.published <= clock()) { e.manga = m; list.add(e); }
        list.sort((a, b) -> Float.compare(a.volume, b.volume));
        return list;
    }

    /** The manga's episodes that can be downloaded by now (published or read ahead), in volume order. */
    public List<Episode> listed(Manga m) {
        List<Episode> list = new ArrayList<>();
        for (Episode e : m.episodes) if (e.downloadable() <= clock()) { e.manga = m; list.add(e); }
        list.sort((a, b) -> Float.compare(a.volume, b.volume));
        return list;
    }

    public Comic comic(long id) {
        for (Comic c : comics) if (c.id == id) return c;
        return null;
    }

    public User userByMjt(String mjt) {
        for (User u : users) if (mjt.equals(u.mjt)) return u;
        return null;
    }

    /** The device account of a client that is not signed in, created on first use. */
    public User device(String uid) {
        for (User u : users) if (u.mjt == null && uid.equals(u.uid)) return u;
        User u = new User();
        u.id = nextUserId();
        u.uid = uid;
        users.add(u);
        return u;
    }

    long nextUserId() {
        long id = 1000;
        for (User u : users) id = Math.max(id, u.id);
        return id + 1;
    }

    /** The rental of the episode if it has not expired. */
    public Rental rental(User u, long episodeId) {
        Rental r = u.rentals.get(episodeId);
        return r != null && r.expires > clock() ? r : null;
    }

    /** Free or movie tickets left today for the user on the manga. */
    public int ticketsLeft(User u, Manga m, String type) {
        int used = 0;
        for (Episode e : m.episodes) {
            Rental r = u.rentals.get(e.id);
            if (r != null && r.type.equals(type) && r.rentedAt >= dayStart()) used++;
        }
        return Math.max(0, ("free".equals(type) ? m.freeTickets : m.movieTickets) - used);
    }
}
