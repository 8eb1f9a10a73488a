/*
 * Wraps another font callback. On success it first applies the retrieved typeface to the text
 * paint through the applier, then forwards the result. On failure it only forwards the reason
 * code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontRequestCallback extends ErrorBodyConverter2 {
    public final Context context;
    public final TextPaint textPaint;
    public final TypefaceApplier applier;
    public final ErrorBodyConverter2 delegate;

    public FontRequestCallback(TypefaceApplier typefaceapplier, Context context, TextPaint textpaint, ErrorBodyConverter2 wrapper) {
        applier = typefaceapplier;
        this.context = context;
        textPaint = textpaint;
        delegate = wrapper;
    }

    @Override
    public final void onRetrievalFailed(int i) {
        delegate.onRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean flag) {
        TextPaint textpaint = textPaint;
        // Done before forwarding, so the delegate already sees the paint carrying the new
        // typeface.
        applier.applyTypeface(context, textpaint, typeface);
        delegate.onFontRetrieved(typeface, flag);
    }
}
