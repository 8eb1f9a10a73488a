/*
 * Caches the width of text measured with one TextPaint and measures again only while the dirty
 * flag is set. Applying a new text appearance requests its font into the paint, copies the host's
 * drawable state into the paint and marks the width dirty. The font callback marks it dirty again
 * when a font arrives or fails. The host is held weakly, and after each change it is told to
 * invalidate its drawing and re-apply its state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
    public final TextPaint paint;
    public float width;
    /**
     * Starts true so that the first measureWidth call really measures.
     */
    public boolean dirty = true;
    public WeakReference<Callback> callbackRef = new WeakReference<>(null);
    public TextAppearanceSpec appearance;

    public interface Callback {
        void invalidateDrawState();
        boolean onStateChange(int[] state);
        int[] getState();
    }

    public TextWidthMeasurer(Callback callback) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint = new TextPaint(1);
        callbackRef = new WeakReference<>(callback);
    }

    public final void updateAppearance(TextAppearanceSpec appearance, Context context) {
        // Passing the same instance does nothing. Passing null clears the appearance and leaves
        // dirty unchanged, but still notifies the host.
        if (this.appearance != appearance) {
            this.appearance = appearance;
            if (appearance != null) {
                TextPaint textPaint = paint;
                ErrorBodyConverter2 callback = this.fontCallback;
                appearance.requestFont(context, textPaint, callback);
                Callback cb = callbackRef.get();
                if (cb != null) {
                    textPaint.drawableState = cb.getState();
                }
                appearance.requestFontAsync(context, textPaint, callback);
                dirty = true;
            }
            Callback cb = callbackRef.get();
            if (cb != null) {
                cb.invalidateDrawState();
                cb.onStateChange(cb.getState());
            }
        }
    }

    public final float measureWidth(String text) {
        float width;
        // The cache ignores the text: while dirty is false, any string, null included, gets the
        // last measured width.
        if (!dirty) {
            return this.width;
        }
        if (text == null) {
            // null text is measured as 0, and that 0 is cached like any other width.
            width = 0.0F;
        } else {
            width = paint.measureText((CharSequence) text, 0, text.length());
        }
        this.width = width;
        dirty = false;
        return width;
    }

    public final ErrorBodyConverter2 fontCallback = new ErrorBodyConverter2() {
        @Override
        public final void onFontRetrievalFailed(int reason) {
            dirty = true;
            Callback cb = callbackRef.get();
            if (cb != null) {
                cb.invalidateDrawState();
            }
        }

        @Override
        public final void onFontRetrieved(Typeface typeface, boolean fallback) {
            // A fallback font leaves the cached width and the host's drawing untouched.
            if (fallback) {
                return;
            }
            dirty = true;
            Callback cb = callbackRef.get();
            if (cb != null) {
                cb.invalidateDrawState();
            }
        }
    };
}
