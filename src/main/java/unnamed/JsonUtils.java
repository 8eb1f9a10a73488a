/*
 * Walks a tree of org.json arrays and objects depth-first and reports whether any leaf is a raw
 * byte array. Read failures are logged through the shared logger and end the search with false.
 */
package unnamed;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers.
 */
public final class JsonUtils {
    public static final Logger LOGGER = Logger.getLogger(JsonUtils.class.getName());

    /**
     * Recursively check whether {@code json} contains any byte array
     *
     * @param json Any Json object
     * @return {@code true} when {@code json} contains any byte array
     */
    public static boolean containsByteArray(Object json) {
        Object value;
        if (json != null) {
            if (json instanceof byte[]) {
                return true;
            } else if (json instanceof JSONArray) {

                JSONArray jsonArray = (JSONArray)json;

                int len = jsonArray.length();
                int i = 0;
                while (i < len) {
                    try {
                        // isNull(i) turns JSONObject.NULL slots into null, and the recursive call
                        // answers false for null.
                        value = jsonArray.isNull(i) ? null : jsonArray.get(i);
                    } catch (JSONException e) {
                        LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
                        // A failed read stops the whole search with false, even if later elements
                        // would hold a byte array.
                        return false;
                    }

                    // Returns as soon as one element's subtree holds a byte array; for [1, [b]]
                    // with b a byte[], the first call checks 1, recurses into the inner array, and
                    // returns true.
                    if (containsByteArray(value)) {
                        return true;
                    }
                    i++;
                }
            } else if (json instanceof JSONObject) {

                JSONObject jsonObject = (JSONObject)json;

                Iterator<String> keyIterator = jsonObject.keys();
                String key;
                while (keyIterator.hasNext()) {
                    key = keyIterator.next();

                    try {
                        // A JSONObject.NULL value is neither a byte array nor a container, so it
                        // counts as not containing one.
                        value = jsonObject.get(key);
                    } catch (JSONException e) {
                        LOGGER.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
                        return false;
                    }

                    if (containsByteArray(value)) {
                        return true;
                    }
                }
            }
        }

        // Reached for null, for scalars such as strings and numbers, and for containers whose
        // elements all came back false, including empty ones.
        return false;
    }
}
