/*
 * Keeps a per-thread slot for a pair of Rects and asks a Paint whether its typeface has a glyph
 * for a string.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextGlyphs {
    public static final ThreadLocal<RectPair<Rect, Rect>> rectCache = new ThreadLocal<>();

    public static final class GlyphSupport {
        public static boolean canRender(Paint paint, String text) {
            boolean hasGlyph;
            hasGlyph = paint.hasGlyph(text);
            return hasGlyph;
        }
    }
}
