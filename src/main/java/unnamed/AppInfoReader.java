/*
 * Reads the minimum SDK version from the context's ApplicationInfo and returns it as a decimal
 * string, or an empty string when it cannot be read. A separate static helper runs three
 * name/value null checks in a row.
 */
package unnamed;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

// Resolves the app's minimum SDK version, or an empty string where it is unavailable.
public final class AppInfoReader implements LibraryVersionComponent.VersionExtractor<Context> {
    /**
     * Checks the three pairs in a fixed order through NullChecks.checkNotNullParameter: first
     * (param, paramValue), then (param2, param2Value), then (fieldNameIdentifier3, fieldValue3).
     */
    public static void checkParameters(String param,
                                       String paramValue,
                                       String param2,
                                       String param2Value,
                                       String fieldNameIdentifier3,
                                       String fieldValue3) {
        NullChecks.checkNotNullParameter(param, paramValue);
        NullChecks.checkNotNullParameter(param2, param2Value);
        NullChecks.checkNotNullParameter(fieldNameIdentifier3, fieldValue3);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String currentSdkVersion = "";
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices and a null
        // ApplicationInfo both return "".
        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int minSdkVersion = applicationInfo.minSdkVersion;

            // For example, a minSdkVersion of 21 gives "21".
            currentSdkVersion = String.valueOf(minSdkVersion);
        }
        return currentSdkVersion;
    }
}
