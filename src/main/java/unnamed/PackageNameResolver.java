/*
 * Reports which package a known string resource ID belongs to, as seen through the context's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.appsflyer.R;

public final class PackageNameResolver {

    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            Resources resources = context.getResources();
            packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            // If that ID is absent from the resources, the context's own package name is used
            // instead.
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
