/*
 * Stateless static helpers for empty-string checks, shallow JSON copies, key normalization and
 * runtime permission checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommonUtils4 {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static JSONObject copyJsonObject(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        if (jSONObject.length() == 0) {
            return new JSONObject();
        }
        JSONArray names = null;
        try {
            names = jSONObject.names();
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e("lzaRLZpx9zRf2uH3mACiPuWxKme7P", e.toString());
        }
        // If names() failed or returned null, the length is 0 and the copy below is built from no
        // keys.
        int length = names == null ? 0 : names.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = names.optString(i);
        }
        try {
            // This constructor copies only the listed keys, so the result is shallow: nested
            // objects and arrays are shared with the source.
            return new JSONObject(jSONObject, strArr);
        } catch (JSONException e2) {
            Log.e("lzaRLZpx9zRf2uH3mACiPuWxKme7P", e2.toString());
            return null;
        }
    }

    public static String normalizeKey(String str) {
        if (isNullOrEmpty(str)) {
            // Null and "" both normalize to "$default_instance", and every key is lowercased.
            str = "$default_instance";
        }
        return str.toLowerCase();
    }

    public static boolean hasPermission(Context context, String str) {
        if (Build.VERSION.SDK_INT < 23) {
            // Before API 23, permissions are granted at install time, so no runtime check is made.
            return true;
        }
        boolean z = false;
        try {
            // Invokes checkSelfPermission by reflection, and 0 (PERMISSION_GRANTED) means granted;
            // any exception, such as a context that is not an Activity, leaves false.
            if (Integer.parseInt(Activity.class.getMethod("checkSelfPermission", String.class).invoke(context, str).toString()) == 0) {
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }
}
