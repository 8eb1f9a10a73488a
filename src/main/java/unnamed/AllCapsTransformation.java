/*
 * Shows text in upper case for display, using the locale read from the context's configuration
 * once at construction, so a later locale change is not picked up by an existing instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public final Locale locale;

    public AllCapsTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // A null input returns null; toString drops any spans, so styled text comes back as plain
        // upper-case text.
        return charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
