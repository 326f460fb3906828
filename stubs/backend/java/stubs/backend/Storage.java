// Stand-in for the app's servers (not the real service): the storage. host, serving episode file
// lists (JSON and TXT), page images XOR-masked with the episode's mask, the comics' (volumes') page
// lists and pages (full for a buyer's token, else the sample), indies page lists and pages,
// thumbnails and the static magazine JSON. Images are drawn from the data (series colour, page or
// series number).
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import stubs.backend.Data.Episode;
import stubs.backend.Data.Manga;
import stubs.backend.Data.User;

final class Storage {
    private static final Pattern EPISODE_FILE = Pattern.compile("/episodes/(\\d+)/(filenames\\.json|filenames\\.txt|p(\\d+)\\.png)");
    private static final Pattern COMIC_FILE = Pattern.compile("/comics/(\\d+)/(sample/)?(filenames\\.txt|p(\\d+)\\.png)");
    private static final Pattern INDIES_FILE = Pattern.compile("/indies/(\\d+)(?:/p(\\d+)\\.png)?");
    static final int PAGE_WIDTH = 240, PAGE_HEIGHT = 340;
    private static final Pattern THUMB = Pattern.compile("/thumbnails/(manga|episodes|comics)/(\\d+)(?:/(\\w+))?\\.png");
    private final Backend backend;

    Storage(Backend backend) { this.backend = backend; }

    static String url(String path) { return "https://" + Backend.STORAGE + path; }

    static String baseUrl(Episode e) { return url("/episodes/" + e.id); }

    static String thumb(Manga m, String kind) { return url("/thumbnails/manga/" + m.id + "/" + kind + ".png"); }

    static String preview(Episode e) { return url("/thumbnails/episodes/" + e.id + ".png"); }

    static String indiesPage(long episodeId, int n) { return url("/indies/" + episodeId + "/" + page(n)); }

    static String page(int n) { return String.format("p%02d.png", n); }

    static String comicUrl(Data.Comic c, boolean sample) { return url("/comics/" + c.id + (sample ? "/sample" : "")); }

    /** The token the page requests of a user who bought the episode carry. */
    static String episodeToken(User u, Episode e) { return JsonRpc.hash("episode:" + u.id + ":" + e.id); }

    /** The token a buyer's page requests carry. */
    static String comicToken(User u, Data.Comic c) { return JsonRpc.hash("comic:" + u.id + ":" + c.id); }

    void handle(HttpExchange ex) throws IOException {
        Data data = backend.current();
        String path = ex.getRequestURI().getPath();
        Matcher m = EPISODE_FILE.matcher(path);
        if (m.matches()) {
            Episode e = data.episode(Long.parseLong(m.group(1)));
            if (e == null || e.downloadable() > data.clock() || m.group(3) != null && Integer.parseInt(m.group(3)) > e.pages
                    || m.group(3) != null && Integer.parseInt(m.group(3)) < 1) {
                Backend.send(ex, 404, "text/plain", "not found");
            } else if (e.forSale() && !rented(data, e, ex.getRequestURI().getRawQuery())) {
                Backend.send(ex, 403, "text/plain", "rental token required");
            } else if (m.group(3) != null) {
                Backend.send(ex, 200, "application/octet-stream", mask(pageImage(e, Integer.parseInt(m.group(3))), e.mask));
            } else if (m.group(2).endsWith(".txt")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= e.pages; i++) sb.append(page(i)).append(i < e.pages ? "\n" : "");
                Backend.send(ex, 200, "text/plain; charset=utf-8", sb.toString());
            } else {
                List<Object> list = new ArrayList<>();
                for (int i = 1; i <= e.pages; i++) list.add(obj("filename", baseUrl(e) + "/" + page(i)));
                Backend.send(ex, 200, "application/json", Backend.GSON.toJson(list));
            }
            return;
        }
        m = COMIC_FILE.matcher(path);
        if (m.matches()) {
            Data.Comic c = data.comic(Long.parseLong(m.group(1)));
            boolean sample = m.group(2) != null;
            int pages = c == null ? 0 : sample ? c.samplePages : c.pages;
            int page = m.group(4) == null ? 1 : Integer.parseInt(m.group(4));
            if (c == null || c.published > data.clock() || pages == 0 || page < 1 || page > pages) {
                Backend.send(ex, 404, "text/plain", "not found");
            } else if (!sample && !bought(data, c, ex.getRequestURI().getRawQuery())) {
                Backend.send(ex, 403, "text/plain", "purchase required");
            } else if (m.group(4) != null) {
                Backend.send(ex, 200, "application/octet-stream", mask(png(c.manga.color, page, PAGE_WIDTH, PAGE_HEIGHT), c.mask));
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i <= pages; i++) sb.append(page(i)).append(i < pages ? "\n" : "");
                Backend.send(ex, 200, "text/plain; charset=utf-8", sb.toString());
            }
            return;
        }
        m = INDIES_FILE.matcher(path);
        if (m.matches()) {
            long id = Long.parseLong(m.group(1));
            Data.Indies i = data.indies(id / 100);
            int page = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            if (i == null || id % 100 < 1 || id % 100 > i.episodes || page > i.pages || m.group(2) != null && page < 1) {
                Backend.send(ex, 404, "text/plain", "not found");
            } else if (page > 0) {
                Backend.send(ex, 200, "image/png", png(i.color, page, PAGE_WIDTH, PAGE_HEIGHT));
            } else {
                List<Object> list = new ArrayList<>();
                for (int n = 1; n <= i.pages; n++) list.add(obj("filename", page(n), "width", PAGE_WIDTH, "height", PAGE_HEIGHT));
                Backend.send(ex, 200, "application/json", Backend.GSON.toJson(list));
            }
            return;
        }
        m = THUMB.matcher(path);
        if (m.matches()) {
            String kind = m.group(1);
            long id = Long.parseLong(m.group(2));
            Episode e = kind.equals("episodes") ? data.episode(id) : null;
            Data.Comic c = kind.equals("comics") ? data.comic(id) : null;
            Manga series = kind.equals("manga") ? data.manga(id) : e != null ? e.manga : c != null ? c.manga : null;
            int number = kind.equals("manga") ? (int) id : e != null ? (int) e.volume : c != null ? c.volume : 0;
            if (series == null) Backend.send(ex, 404, "text/plain", "not found");
            else if (ex.getRequestURI().getQuery() != null && ex.getRequestURI().getQuery().startsWith("mask="))
                // a link page of the older screens: masked as the episode's pages are
                Backend.send(ex, 200, "application/octet-stream", mask(png(series.color, number, 90, 128), Integer.parseInt(ex.getRequestURI().getQuery().substring(5))));
            else Backend.send(ex, 200, "image/png", png(series.color, number, 90, 128));
            return;
        }
        if (path.equals("/static/magazine.json")) {
            Backend.send(ex, 200, "application/json", Backend.GSON.toJson(staticMagazine(data)));
            return;
        }
        Backend.send(ex, 404, "text/plain", "not found");
    }

    /**
     * The app appends the rental (or purchase) token to the URL's query as it is ("?token", or "&token" after
     * the update time), so any piece of the query may be the token.
     */
    private static boolean rented(Data data, Episode e, String query) {
        if (query == null) return false;
        for (String piece : query.split("[?&=]")) {
            for (User u : data.users) {
                Data.Rental r = data.rental(u, e.id);
                if (r != null && r.token.equals(piece) || u.purchases.containsKey(e.id) && episodeToken(u, e).equals(piece)) return true;
            }
        }
        return false;
    }

    /** Whether a piece of the query is the token of a user who bought the comic. */
    private static boolean bought(Data data, Data.Comic c, String query) {
        if (query == null) return false;
        for (String piece : query.split("[?&=]")) {
            for (User u : data.users) if (u.comics.containsKey(c.id) && comicToken(u, c).equals(piece)) return true;
        }
        return false;
    }

    /** The legacy home screen's data: every series and every published episode. */
    private static Object staticMagazine(Data data) {
        List<Object> mangas = new ArrayList<>(), episodes = new ArrayList<>();
        for (Manga m : data.mangas) {
            List<Episode> eps = data.published(m);
            mangas.add(obj("id", m.id, "title", m.title, "updatedDate", eps.isEmpty() ? 0 : eps.get(eps.size() - 1).published,
                    "searchKeyword", m.keyword, "authors", JsonRpc.authors(m), "description", m.description,
                    "coverUrl", thumb(m, "cover"), "gridImageUrl", thumb(m, "grid"), "endReadingAd", m.endReadingAd,
                    "seriesExpiredDate", m.expires));
            for (Episode e : eps) {
                episodes.add(obj("id", e.id, "mangaId", m.id, "volume", e.volume, "position", eps.indexOf(e) + 1,
                        "baseUrl", baseUrl(e), "publishDate", e.published, "updatedDate", e.published,
                        "availableDate", e.published, "gridImageUrl", thumb(m, "grid"), "pageStart", "left",
                        "mask", String.valueOf(e.mask), "numPages", e.pages, "expiredDate", JsonRpc.FAR,
                        "appearDate", e.published, "previewImageUrl", preview(e), "displayVolume", null,
                        "fileNamesJsonUrl", "txt".equals(e.list) ? null : baseUrl(e) + "/filenames.json"));
            }
        }
        return obj("mangaList", mangas, "episodeList", episodes);
    }

    private static byte[] pageImage(Episode e, int page) {
        return png(e.manga.color, page, PAGE_WIDTH, PAGE_HEIGHT);
    }

    /** Each byte XOR the low 8 bits of the mask, as the app's XorInputStream reverses it. */
    static byte[] mask(byte[] bytes, int mask) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) out[i] = (byte) (bytes[i] ^ (byte) mask);
        return out;
    }

    // Seven-segment digits (no fonts needed): segments a b c d e f g as bits 0..6.
    private static final int[] DIGITS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    /** A solid image in the series colour with the number drawn in white. */
    static byte[] png(String color, int number, int width, int height) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(color == null ? "#808080" : color));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        String text = String.valueOf(number);
        int w = width / (text.length() + 2), h = w * 2, t = Math.max(2, w / 6);
        int x = (width - w * text.length() - t * (text.length() - 1)) / 2, y = (height - h) / 2;
        for (char c : text.toCharArray()) {
            int s = DIGITS[c - '0'];
            if ((s & 1) != 0) g.fillRect(x, y, w, t);
            if ((s & 2) != 0) g.fillRect(x + w - t, y, t, h / 2);
            if ((s & 4) != 0) g.fillRect(x + w - t, y + h / 2, t, h / 2);
            if ((s & 8) != 0) g.fillRect(x, y + h - t, w, t);
            if ((s & 16) != 0) g.fillRect(x, y + h / 2, t, h / 2);
            if ((s & 32) != 0) g.fillRect(x, y, t, h / 2);
            if ((s & 64) != 0) g.fillRect(x, y + h / 2 - t / 2, w, t);
            x += w + t;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
