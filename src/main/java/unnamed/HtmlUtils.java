/*
 * Converts HTML into styled Android text, passing flags through to Html.fromHtml.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(int flags, String html) {
        return Html.fromHtml(html, flags);
    }
}
