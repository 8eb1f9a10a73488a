/*
 * Builds the phenotype content URI for the measurement package once, caches it in a static map and
 * returns the cached value on later calls.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeUriCache {
    public static final ChildMap cache = new ChildMap<>();

    /**
     * Synchronized on the class, so concurrent first calls cannot both build and store the URI.
     */
    public static synchronized Uri getMeasurementUri() {
        OverrideMap overrideMap = cache;
        Uri uri = (Uri) overrideMap.getOrDefault("com.google.android.gms.measurement", null);
        if (uri != null) {
            return uri;
        }
        StringBuilder sb = new StringBuilder("content://com.google.android.gms.phenotype/");
        sb.append(Uri.encode("com.google.android.gms.measurement"));
        Uri parse = Uri.parse(sb.toString());
        overrideMap.put("com.google.android.gms.measurement", parse);
        return parse;
    }
}
