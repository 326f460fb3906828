/*
 * Builds JSON-RPC 2.0 request envelopes whose params carry a device block read from the default
 * preferences and the build, and turns answer JSON into Magazine, MagazineContent, Manga, Author
 * and Message models. The parse methods share three private readers that map a missing or
 * JSON-null key to null, 0 or 0L, so only each object's "id" is mandatory. parseMagazines and
 * parseContent call parseMagazine and parseManga for nested objects. Parsing a content also writes
 * its endrolls to the Database, so it has a side effect beyond returning the model.
 */
package com.obtarel.mj.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.obtarel.mj.App;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Author;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.model.MagazineContent;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.model.Message;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The JSON-RPC requests of the older screens (with the device block the server reads) and the
 * models read from their answers.
 */
public final class ApiRequestFactory {

    /**
     * The one shared instance; the class keeps no fields besides it, so all callers use the same
     * object.
     */
    private static final ApiRequestFactory SELF = new ApiRequestFactory();

    private ApiRequestFactory() {
    }

    public static ApiRequestFactory getInstance() {
        return SELF;
    }

    /**
     * Each call returns a new object shaped like
     * {"jsonrpc":"2.0","method":m,"params":{"device":{…}},"id":m}; the method name doubles as the
     * id, so an answer's id names the call it belongs to.
     */
    public JsonObject createRequest(String method) {
        Context context = App.getAppContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        JsonObject device = new JsonObject();
        // Missing uid or uuid preferences give null, which Gson's addProperty stores as a JSON
        // null rather than dropping the key.
        device.addProperty("uid", prefs.getString("uid", null));
        device.addProperty("UUID", prefs.getString("uuid", null));
        device.addProperty("os", "android");
        device.addProperty("os_ver", Build.VERSION.RELEASE);
        device.addProperty("model_name", Build.MODEL);
        device.addProperty("bundle_id", context.getPackageName());
        // If the own package cannot be looked up, app_ver and app_build are simply absent and the
        // request is still built.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            device.addProperty("app_ver", info.versionName);
            device.addProperty("app_build", info.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Language and time zone are read on every call, so a change in the device settings shows
        // up in the next request.
        device.addProperty("lang", Locale.getDefault().getLanguage());
        device.addProperty("timezone", TimeZone.getDefault().getID());
        JsonObject params = new JsonObject();
        params.add("device", device);
        JsonObject request = new JsonObject();
        request.addProperty("jsonrpc", "2.0");
        request.addProperty("method", method);
        request.add("params", params);
        request.addProperty("id", method);
        return request;
    }

    /**
     * A null array gives an empty array rather than null; an element that is not a number makes
     * getAsLong throw.
     */
    public static long[] parseIdList(JsonArray ids) {
        if (ids == null) {
            return new long[0];
        }
        long[] list = new long[ids.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = ids.get(i).getAsLong();
        }
        return list;
    }

    public static Magazine parseMagazine(JsonObject json) {
        Magazine magazine = new Magazine();
        // Only "id" must be present: a missing one makes json.get return null and the call throw,
        // while every other key falls back to null or 0.
        magazine.setId(json.get("id").getAsLong());
        magazine.setTitle(string(json, "title"));
        magazine.setVolume(integer(json, "volume"));
        magazine.setType(integer(json, "type"));
        magazine.setPosition(integer(json, "position"));
        magazine.setContentCount(integer(json, "content_count"));
        magazine.setUpdatedDate(number(json, "updated_date"));
        magazine.setPublishDate(number(json, "publish_date"));
        magazine.setExpireDate(number(json, "expire_date"));
        magazine.setAppearDate(number(json, "appear_date"));
        magazine.setLang(string(json, "lang"));
        return magazine;
    }

    public List<Magazine> parseMagazines(JsonArray magazines) {
        // A null array gives an empty list; each element must be a JSON object or getAsJsonObject
        // throws.
        List<Magazine> list = new ArrayList<>();
        if (magazines != null) {
            for (JsonElement element : magazines) {
                list.add(parseMagazine(element.getAsJsonObject()));
            }
        }
        return list;
    }

    /** A content of a magazine (an episode), or null without an id. */
    public MagazineContent parseContent(JsonObject json) {
        if (!json.has("id")) {
            return null;
        }
        MagazineContent content = new MagazineContent();
        content.setId(json.get("id").getAsLong());
        content.setMagazineId(number(json, "magazine_id"));
        // A manga that is missing, JSON null or not an object leaves setManga uncalled.
        if (json.has("manga") && json.get("manga").isJsonObject()) {
            content.setManga(parseManga(json.getAsJsonObject("manga")));
        }
        content.setVolume(integer(json, "volume"));
        content.setNumPages(integer(json, "num_pages"));
        content.setUpdatedDate(number(json, "updated_date"));
        content.setPublishDate(number(json, "publish_date"));
        content.setAvailableDate(number(json, "available_date"));
        content.setExpDate(number(json, "exp_date"));
        content.setAppearDate(number(json, "appear_date"));
        content.setTitle(string(json, "title"));
        content.setType(integer(json, "type"));
        content.setPosition(integer(json, "position"));
        content.setIndex(integer(json, "index"));
        content.setBaseUrl(string(json, "base_url"));
        content.setGridImageUrl(string(json, "grid_image_url"));
        content.setFilenamesJsonUrl(string(json, "filenames_json_url"));
        // The cast keeps only the low 8 bits, so 200 becomes -56 and 300 becomes 44; a missing key
        // gives 0.
        content.setEncodeKey((byte) integer(json, "encode_key"));
        // the link pages shown after the content's pages
        if (json.has("endrolls")) {
            // The endrolls value is stored as its JSON text under the content's id before the
            // model is returned, even if the caller later discards it.
            Database.getInstance().saveLinkPages(content.getId(), json.get("endrolls").toString());
        }
        return content;
    }

    public Manga parseManga(JsonObject json) {
        Manga manga = new Manga();
        manga.setId(json.get("id").getAsLong());
        manga.setTitle(string(json, "title"));
        manga.setDescription(string(json, "description"));
        manga.setSearchKeywords(string(json, "search_keywords"));
        manga.setCoverUrl(string(json, "cover_url"));
        manga.setGridImageUrl(string(json, "grid_image_url"));
        manga.setLastModified(number(json, "updated_date"));
        // A missing or non-array authors value yields an empty array, so setAuthors always
        // receives an array, empty when there are none.
        JsonArray authors = json.has("authors") && json.get("authors").isJsonArray() ? json.getAsJsonArray("authors") : new JsonArray();
        Author[] list = new Author[authors.size()];
        for (int i = 0; i < list.length; i++) {
            // Each author entry must be an object; its id falls back to 0 and its name and role to
            // null.
            JsonObject author = authors.get(i).getAsJsonObject();
            list[i] = new Author();
            list[i].setId(number(author, "id"));
            list[i].setName(string(author, "name"));
            list[i].setRole(string(author, "role"));
        }
        manga.setAuthors(list);
        return manga;
    }

    public Message parseMessage(JsonObject json) {
        Message message = new Message();
        // As with magazines, a missing "id" throws while title, url and date default to null, null
        // and 0.
        message.setId(json.get("id").getAsLong());
        message.setTitle(string(json, "title"));
        message.setUrl(string(json, "url"));
        message.setDate(number(json, "date"));
        return message;
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A number primitive comes back as its text, e.g. 5 as "5"; an object or array value makes
        // getAsString throw.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A numeric string such as "12" parses to 12L; text that is not a number makes getAsLong
        // throw.
        return value == null || value.isJsonNull() ? 0L : value.getAsLong();
    }

    private static int integer(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // Read through getAsNumber().intValue(), so a value beyond the int range is narrowed
        // rather than rejected.
        return value == null || value.isJsonNull() ? 0 : value.getAsNumber().intValue();
    }
}
