/*
 * Variable reference that resolves a dotted path such as user.tags[1].name against the JSON object
 * stored under default_key in the evaluation context. The path is split on dots and walked one
 * segment at a time, and a key[index] segment reads an element from a JSONArray. An intermediate
 * value that is a JSON string is parsed into an object before the walk descends. A missing key,
 * bad index or non-object intermediate gives null, and JSONObject.NULL as the final value is
 * mapped to Java null.
 */
package com.bytedance.adsdk.zmn.fs.ast;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.engine.node.ExpressionNode;
import com.bytedance.adsdk.expression.engine.token.NodeKind;
import com.bytedance.adsdk.expression.engine.token.NodeType;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements ExpressionNode {

    private final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    @Override
    public NodeKind getType() {
        return NodeType.VARIABLE;
    }

    @Override
    public String getText() {
        return path;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        // A null or empty context gives null. A context without default_key passes null on, and
        // resolvePath also turns that into null.
        if (context == null || context.size() <= 0) {
            return null;
        }
        Object resultObject = resolve(path, context.get("default_key"));
        if (resultObject == JSONObject.NULL) {
            return null;
        }
        return resultObject;
    }

    public Object resolve(String path, JSONObject context) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // split takes a regex, so the dot must be escaped; "user.tags[1].name" gives three
        // segments.
        String[] split = path.split("\\.");
        return resolvePath(split, 0, context);
    }

    private Object resolvePath(String[] paths, int index, JSONObject jsonObject) {
        if (paths == null || paths.length <= 0 || index >= paths.length || null == jsonObject) {
            return null;
        }
        String path = paths[index];
        Object result;
        int start = path.indexOf("[");
        int end = path.indexOf("]");
        // A segment without a well-ordered [ ] pair is a plain key, and opt returns null for a
        // missing key rather than throwing.
        if (start < 0 || end < 0 || start > end) {
            result = jsonObject.opt(path);
        } else {
            // segment of the form key[index]
            String key = path.substring(0, start);
            int arrayIndex;
            try {
                // Negative or out-of-range indexes are not rejected here; JSONArray.opt returns
                // null for them.
                arrayIndex = Integer.parseInt(path.substring(start + 1, end));
            } catch (NumberFormatException numberFormatException) {
                return null;
            }
            Object tempObj = jsonObject.opt(key);
            if (tempObj instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) tempObj;
                result = jsonArray.opt(arrayIndex);
            } else {
                result = null;
            }
        }
        // The last segment's value is returned as it is, so it may be a String, Number, JSONArray
        // or JSONObject.NULL.
        if (index == paths.length - 1) {
            return result;
        }
        // A String in the middle of a path is read as embedded JSON. If it does not parse, the
        // string itself is returned and the remaining segments are skipped, so a.b on {"a":"x"}
        // yields "x".
        if (result instanceof String) {
            try {
                jsonObject = new JSONObject((String) result);
            } catch (JSONException e) {
                return result;
            }
            return resolvePath(paths, index + 1, jsonObject);
        } else if (result instanceof JSONObject) {
            return resolvePath(paths, index + 1, (JSONObject) result);
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "VariableNode [literals=" + path + "]";
    }
}
