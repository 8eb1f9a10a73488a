// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served here: reads parameter
// values from the activated and the default configs, both kept in memory.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Map<String, String> activeCache = new HashMap<>();
    public final Map<String, String> defaultsCache = new HashMap<>();

    public static String getStringFromCache(Map<String, String> cache, String key) {
        return cache.get(key);
    }

    public static Map<String, String> getConfigs(Map<String, String> cache) {
        return cache;
    }

    /** No one listens to parameter reads here. */
    public void notifyListeners(Map<String, String> configs, String key) {
    }
}
