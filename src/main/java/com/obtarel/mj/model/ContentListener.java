/*
 * The constructor reads each array out of the delta once, using an empty array for a missing key,
 * and turns the "manga" and "queue" lists into id arrays. The validate methods take the Gson
 * arrays returned by later fetches and collect their "id" fields. They then check that every id
 * the delta named is among them, ignoring extra returned ids. The delta is read with org.json and
 * the answers with Gson.
 */
package com.obtarel.mj.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * One delta of the older magazine screen (the result of get_delta_v2): the changed magazines,
 * contents, deletions and items, the series to fetch ("manga") and the contents queued for later
 * ("queue"). It then checks that the follow-up answers cover what the delta named.
 */
public class ContentListener {
    private final JSONArray magazines;
    private final JSONArray contents;
    private final JSONArray deletions;
    private final JSONArray items;
    private final long[] savedIds;
    private final long[] queuedIds;

    public ContentListener(JSONObject result) {
        magazines = array(result, "magazines");
        contents = array(result, "contents");
        deletions = array(result, "deletions");
        items = array(result, "items");
        savedIds = ids(array(result, "manga"));
        queuedIds = ids(array(result, "queue"));
    }

    public JSONArray getMagazines() {
        return magazines;
    }

    public JSONArray getContents() {
        return contents;
    }

    public JSONArray getDeletions() {
        return deletions;
    }

    public JSONArray getItems() {
        return items;
    }

    public long[] getSavedIds() {
        return savedIds;
    }

    public long[] getQueuedIds() {
        return queuedIds;
    }

    /** True when the magazines fetched include every magazine of the delta. */
    public boolean validateMagazines(JsonArray result) {
        Set<Long> expected = new HashSet<>();
        for (int i = 0; i < magazines.length(); i++) {
            JSONObject magazine = magazines.optJSONObject(i);
            // A magazine entry may be an object carrying "id" or a bare id; an entry that is
            // neither becomes 0 through optLong.
            expected.add(magazine != null ? magazine.optLong("id") : magazines.optLong(i));
        }
        // With no magazines in the delta the expected set is empty, and containsAll returns true,
        // so any answer passes.
        return returnedIds(result).containsAll(expected);
    }

    /** True when the contents fetched include every content the delta queued. */
    public boolean validateContents(JsonArray result) {
        Set<Long> returned = returnedIds(result);
        // Fails on the first queued id missing from the answer; an empty queue always passes.
        for (long id : queuedIds) {
            if (!returned.contains(id)) {
                return false;
            }
        }
        return true;
    }

    /** True when the series fetched include every series the delta asked for. */
    public boolean validateManga(JsonArray result) {
        Set<Long> returned = returnedIds(result);
        for (long id : savedIds) {
            if (!returned.contains(id)) {
                return false;
            }
        }
        return true;
    }

    private static Set<Long> returnedIds(JsonArray result) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement element : result) {
            // Elements that are not objects or lack "id" are skipped, but an "id" that cannot be
            // read as a number throws from getAsLong.
            if (element.isJsonObject() && element.getAsJsonObject().has("id")) {
                ids.add(element.getAsJsonObject().get("id").getAsLong());
            }
        }
        return ids;
    }

    private static JSONArray array(JSONObject result, String key) {
        JSONArray array = result.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    private static long[] ids(JSONArray array) {
        long[] ids = new long[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // Entries that cannot be read as numbers become 0, so a list such as [3, "x"] gives
            // {3, 0}.
            ids[i] = array.optLong(i);
        }
        return ids;
    }
}
