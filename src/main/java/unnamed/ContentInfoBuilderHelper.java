/*
 * Sets a link URI on a ContentInfo.Builder through one static call.
 */
package unnamed;

import android.net.Uri;
import android.view.ContentInfo;

public final class ContentInfoBuilderHelper {
    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
