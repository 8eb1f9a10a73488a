// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: the preferences it builds
// are SharedPreferences.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

public interface Preferences extends SharedPreferences {
}
