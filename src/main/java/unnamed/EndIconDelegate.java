/*
 * Abstract base for a behaviour tied to a TextInputLayout's end icon: it captures the layout's
 * context and end icon view once, at construction, and subclasses wire themselves up in setUp.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {

    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;
    public final int endIconMode;

    public EndIconDelegate(TextInputLayout textInputLayout, int endIconMode) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.getEndIconView();
        this.endIconMode = endIconMode;
    }

    /**
     * Accepts every mode unless a subclass overrides it.
     */
    public boolean supportsMode(int mode) {
        return true;
    }

    public abstract void setUp();

    public void setEndIconChecked(boolean isEndIconChecked) {}
}
