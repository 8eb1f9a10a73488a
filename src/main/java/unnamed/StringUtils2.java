/*
 * Small static string helpers plus a shared UTF-8 Charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class StringUtils2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static String unquote(String input) {
        // Strips one pair of surrounding double quotes only when both ends have one. The length
        // check lets a lone quote pass through unchanged.
        if (input != null && input.length() >= 2 && input.startsWith("\"") && input.endsWith("\"")) {
            return input.substring(1, input.length() - 1);
        }
        return input;
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Locale.ROOT keeps the casing independent of the device locale; for example "hELLO"
        // becomes "Hello".
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1).toLowerCase(Locale.ROOT);
    }
}
