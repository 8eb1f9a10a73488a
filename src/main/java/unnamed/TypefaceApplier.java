package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Runnable that, each time it runs, applies the stored typeface and style to the stored TextView,
 * so the call can be handed to anything that executes a Runnable.
 */
public final class TypefaceApplier implements Runnable {
    public final Typeface typeface;
    public final TextView view;
    public final int style;

    public TypefaceApplier(TextView view, Typeface typeface, int style) {
        this.view = view;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        this.view.setTypeface(this.typeface, this.style);
    }
}
