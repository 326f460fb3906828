// Stand-in for the app's servers (not the real service): the graphql. host's /query endpoint. It
// parses the operation the app sends (fields, aliases, arguments, variables, inline fragments and
// named fragments), resolves me, featured and featuredDetails from the stand-in's data and returns
// exactly the selected fields.
package stubs.backend;

import static stubs.backend.Backend.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.Data.Manga;
import stubs.backend.Data.User;

final class GraphQl {
    private static final Pattern TOKEN = Pattern.compile(
            "\\.\\.\\.|[{}():$!\\[\\]=@]|\"(?:[^\"\\\\]|\\\\.)*\"|-?\\d+(?:\\.\\d+)?(?:[eE][-+]?\\d+)?|[_A-Za-z][_0-9A-Za-z]*");

    private static final class GqlError extends Exception {
        final String code;
        GqlError(String code, String message) { super(message); this.code = code; }
    }

    /** A field (name, alias, arguments, sub-selection) or a fragment (type condition or spread name). */
    private static final class Sel {
        String alias, name, on, spread;
        final Map<String, Object> args = new HashMap<>();
        List<Sel> sub;
    }

    private final Backend backend;

    GraphQl(Backend backend) { this.backend = backend; }

    void handle(HttpExchange ex) throws IOException {
        Data data = backend.current();
        JsonObject request;
        if ("GET".equals(ex.getRequestMethod())) {
            Map<String, String> q = Backend.form(ex.getRequestURI().getRawQuery());
            request = new JsonObject();
            request.addProperty("query", q.get("query"));
            request.addProperty("operationName", q.get("operationName"));
            if (q.containsKey("variables")) request.add("variables", JsonParser.parseString(q.get("variables")));
        } else {
            request = JsonParser.parseString(Backend.body(ex)).getAsJsonObject();
        }
        Map<String, Object> response;
        try {
            if (data.maintenance) throw new GqlError("UNDER_MAINTENANCE", "Under maintenance");
            if (!request.has("query") || request.get("query").isJsonNull()) throw new GqlError("PERSISTED_QUERY_NOT_FOUND", "PersistedQueryNotFound");
            JsonElement vars = request.get("variables");
            JsonElement name = request.get("operationName");
            Parser parser = new Parser(request.get("query").getAsString(),
                    vars != null && vars.isJsonObject() ? vars.getAsJsonObject() : new JsonObject());
            List<Sel> operation = parser.document(name == null || name.isJsonNull() ? null : name.getAsString());
            Map<String, Object> out = new LinkedHashMap<>();
            for (Sel s : operation) {
                out.put(s.alias, project(resolve(data, s, ex), s.sub, parser.fragmentTypes));
            }
            response = obj("data", out);
        } catch (GqlError e) {
            // Every error here is sent with "data" set to null. Under the GraphQL spec, a request
            // that fails before execution, such as a parse or validation error, carries no "data"
            // entry at all.
            response = obj("errors", List.of(obj("message", e.getMessage(), "extensions", obj("error_code", e.code))), "data", null);
        }
        Backend.send(ex, 200, "application/json; charset=utf-8", Backend.GSON.toJson(response));
    }

    // ---- resolution ----

    private static User account(Data data, HttpExchange ex, boolean signedIn) throws GqlError {
        String mjt = Backend.cookie(ex, "mjt");
        if (mjt != null && !mjt.isEmpty()) {
            User u = data.userByMjt(mjt);
            if (u == null) throw new GqlError("UNAUTHENTICATED", "Invalid mjt");
            return u;
        }
        if (signedIn) throw new GqlError("UNAUTHENTICATED", "Not signed in");
        String uid = "anonymous";
        String common = Backend.cookie(ex, "common_params");
        if (common != null) {
            try {
                JsonObject device = JsonParser.parseString(URLDecoder.decode(common, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("device");
                if (device != null && device.has("uid")) uid = device.get("uid").getAsString();
            } catch (RuntimeException ignored) {
                // an unreadable cookie leaves the anonymous account
            }
        }
        return data.device(uid);
    }

    private static Object resolve(Data data, Sel s, HttpExchange ex) throws GqlError {
        switch (s.name) {
            case "__typename": return "Query";
            case "me": {
                User u = account(data, ex, true);
                return obj("__typename", "Me", "coin", obj("__typename", "Coin",
                        "bonusCoinWeb", u.webBonusCoin, "normalCoinWeb", u.webNormalCoin,
                        "bonusCoinAndroid", u.bonusCoin, "normalCoinAndroid", u.normalCoin));
            }
            case "featured": {
                User u = account(data, ex, false);
                List<Object> sections = new ArrayList<>();
                for (Data.Section section : data.sections) sections.add(section(data, section, u));
                return obj("__typename", "FeaturedPage", "sections", sections);
            }
            case "featuredDetails": {
                User u = account(data, ex, false);
                Object id = s.args.get("sectionID");
                for (Data.Section section : data.sections) {
                    if (id instanceof Number && section.id == ((Number) id).longValue()) {
                        return obj("__typename", "FeaturedDetailsPage", "section", section(data, section, u));
                    }
                }
                throw new GqlError("NOT_FOUND_ERROR", "Section " + id + " not found");
            }
            default: throw new GqlError("GRAPHQL_VALIDATION_FAILED", "Cannot query field \"" + s.name + "\" on type \"Query\"");
        }
    }

    /** A section as the schema types it: "carousel" becomes CarouselSection with CarouselSectionItem items. */
    private static Map<String, Object> section(Data data, Data.Section s, User u) {
        String type = Character.toUpperCase(s.type.charAt(0)) + s.type.substring(1) + "Section";
        List<Object> items = new ArrayList<>();
        for (long id : s.mangaIds) {
            Manga m = data.manga(id);
            if (m == null) continue;
            Map<String, Object> item = JsonRpc.sectionItem(data, s, m, u);
            List<Object> authors = new ArrayList<>();
            for (Data.Author a : m.authors) authors.add(obj("__typename", "MangaAuthor", "name", a.name));
            items.add(obj("__typename", type + "Item", "mangaID", m.id, "title", m.title,
                    "thumbnailURL", Storage.thumb(m, "thumb"), "cardGridImageURL", Storage.thumb(m, "card"),
                    "description", m.description, "freeEpisodeCount", item.get("freeEpisodeCount"),
                    "isAllFreeEpisodes", item.get("isAllFreeEpisodes"), "hasUnreadFree", item.get("hasUnreadFree"),
                    "isOriginal", m.original, "authors", authors));
        }
        return obj("__typename", type, "sectionID", s.id, "title", s.title, "items", items);
    }

    /** Keeps only the selected fields; a fragment applies when its type condition names the object's type or interface. */
    @SuppressWarnings("unchecked")
    private static Object project(Object value, List<Sel> sels, Map<String, String> fragmentTypes) {
        if (value == null || sels == null) return value;
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) list.add(project(o, sels, fragmentTypes));
            return list;
        }
        Map<String, Object> in = (Map<String, Object>) value, out = new LinkedHashMap<>();
        apply(in, sels, out, fragmentTypes);
        return out;
    }

    private static void apply(Map<String, Object> in, List<Sel> sels, Map<String, Object> out, Map<String, String> fragmentTypes) {
        String type = String.valueOf(in.get("__typename"));
        for (Sel s : sels) {
            if (s.name == null) {
                String on = s.spread != null ? fragmentTypes.get(s.spread) : s.on;
                if (on == null || on.equals(type) || type.endsWith(on) && on.matches("Section(Item)?")) {
                    apply(in, s.sub, out, fragmentTypes);
                }
            } else {
                // A later selection with the same response key replaces the earlier one, both here
                // and at the top level. The GraphQL spec instead merges the sub-selections of
                // same-named fields, so "me { coin { a } } me { coin { b } }" would return both a
                // and b.
                out.put(s.alias, project(in.get(s.name), s.sub, fragmentTypes));
            }
        }
    }

    // ---- parsing ----

    private static final class Parser {
        private final List<String> tokens = new ArrayList<>();
        private final JsonObject variables;
        private int pos;
        final Map<String, String> fragmentTypes = new HashMap<>();
        private final Map<String, List<Sel>> fragments = new HashMap<>();

        Parser(String text, JsonObject variables) {
            Matcher m = TOKEN.matcher(text.replaceAll("#[^\\n]*", ""));
            while (m.find()) tokens.add(m.group());
            this.variables = variables;
        }

        private String peek() { return pos < tokens.size() ? tokens.get(pos) : ""; }

        private String next() throws GqlError {
            if (pos >= tokens.size()) throw new GqlError("GRAPHQL_PARSE_FAILED", "Unexpected end of document");
            return tokens.get(pos++);
        }

        private void expect(String t) throws GqlError {
            if (!next().equals(t)) throw new GqlError("GRAPHQL_PARSE_FAILED", "Expected " + t + " at token " + pos);
        }

        /** The selection set of the named operation (or the first one); fragments are collected on the way. */
        List<Sel> document(String operationName) throws GqlError {
            List<Sel> chosen = null;
            while (pos < tokens.size()) {
                String t = next();
                if (t.equals("fragment")) {
                    String name = next();
                    expect("on");
                    fragmentTypes.put(name, next());
                    skipDirectives();
                    fragments.put(name, selectionSet());
                } else if (t.equals("{")) {
                    pos--;
                    List<Sel> set = selectionSet();
                    // An anonymous shorthand "{ ... }" is chosen whenever it is the first
                    // operation, even when operationName names a different one. The GraphQL spec
                    // only allows the shorthand when the document holds a single operation.
                    if (chosen == null) chosen = set;
                } else if (t.equals("query") || t.equals("mutation") || t.equals("subscription")) {
                    String name = peek().matches("[_A-Za-z]\\w*") ? next() : null;
                    // Variable definitions are skipped whole, so a declared default such as "$id:
                    // Int = 5" is never applied and an absent variable becomes null. The GraphQL
                    // spec uses the default in that case.
                    if (peek().equals("(")) skipBalanced("(", ")");
                    skipDirectives();
                    List<Sel> set = selectionSet();
                    // When no operationName is given, the first operation wins. The GraphQL spec
                    // rejects such a request if the document defines more than one operation.
                    if (chosen == null && (operationName == null || operationName.equals(name))) chosen = set;
                } else {
                    throw new GqlError("GRAPHQL_PARSE_FAILED", "Unexpected " + t);
                }
            }
            if (chosen == null) throw new GqlError("GRAPHQL_VALIDATION_FAILED", "Unknown operation " + operationName);
            resolveSpreads(chosen);
            return chosen;
        }

        private void resolveSpreads(List<Sel> sels) throws GqlError {
            for (Sel s : sels) {
                if (s.spread != null && s.sub == null) {
                    s.sub = fragments.get(s.spread);
                    if (s.sub == null) throw new GqlError("GRAPHQL_VALIDATION_FAILED", "Unknown fragment " + s.spread);
                }
                if (s.sub != null) resolveSpreads(s.sub);
            }
        }

        private void skipBalanced(String open, String close) throws GqlError {
            int depth = 0;
            do {
                String t = next();
                if (t.equals(open)) depth++;
                else if (t.equals(close)) depth--;
            } while (depth > 0);
        }

        private void skipDirectives() throws GqlError {
            while (peek().equals("@")) {
                next();
                next();
                if (peek().equals("(")) skipBalanced("(", ")");
            }
        }

        private List<Sel> selectionSet() throws GqlError {
            expect("{");
            List<Sel> list = new ArrayList<>();
            while (!peek().equals("}")) {
                Sel s = new Sel();
                if (peek().equals("...")) {
                    next();
                    if (peek().equals("on")) {
                        next();
                        s.on = next();
                    } else if (!peek().equals("{") && !peek().equals("@")) {
                        s.spread = next();
                    }
                    skipDirectives();
                    if (s.spread == null) s.sub = selectionSet();
                } else {
                    s.name = s.alias = next();
                    if (peek().equals(":")) {
                        next();
                        s.name = next();
                    }
                    if (peek().equals("(")) {
                        next();
                        while (!peek().equals(")")) {
                            String arg = next();
                            expect(":");
                            s.args.put(arg, value());
                        }
                        next();
                    }
                    skipDirectives();
                    if (peek().equals("{")) s.sub = selectionSet();
                }
                list.add(s);
            }
            next();
            return list;
        }

        private Object value() throws GqlError {
            String t = next();
            if (t.equals("$")) {
                JsonElement v = variables.get(next());
                return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                        ? (Object) v.getAsNumber() : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            if (t.equals("[")) {
                List<Object> list = new ArrayList<>();
                while (!peek().equals("]")) list.add(value());
                next();
                return list;
            }
            // An input-object literal argument such as "filter: {a: 1}" is consumed and resolves
            // to null here. The GraphQL spec passes its fields on as the argument's value.
            if (t.equals("{")) {
                pos--;
                skipBalanced("{", "}");
                return null;
            }
            if (t.startsWith("\"")) return JsonParser.parseString(t).getAsString();
            if (t.matches("-?\\d+")) return Long.parseLong(t);
            if (t.matches("-?\\d.*")) return Double.parseDouble(t);
            return t.equals("null") ? null : t.equals("true") || t.equals("false") ? Boolean.valueOf(t) : t;
        }
    }
}
