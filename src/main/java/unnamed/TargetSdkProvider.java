/*
 * Gathers small unrelated helpers behind four interfaces: string concatenation, the app's target
 * SDK as text, an empty callback, JSON record parsing, and a predicate that passes only Boolean
 * true.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.JsonReader;

import java.io.IOException;

public final class TargetSdkProvider implements Predicate, Callbacks.Callback, SdkVersions.Provider, Records.Source {

    public static StringBuilder concat(String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(middle);
        sb.append(suffix);
        return sb;
    }

    @Override
    public final String getTargetSdk(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Without ApplicationInfo this returns an empty string; otherwise a target of 33 becomes
        // "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public void onResult(NullableSupplier expiringCache) {
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return Records.parse(reader);
    }

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter("it", bool);
        // Only TRUE passes, so FALSE returns false, and a non-Boolean input fails the cast above.
        return Intrinsics.areEqual(bool, Boolean.TRUE);
    }
}
