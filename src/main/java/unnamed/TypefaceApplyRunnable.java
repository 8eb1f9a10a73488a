/*
 * Runnable that hands a typeface to the owner's listener when run. The owner must be a
 * FontLoader.LoadRequest or the cast fails, and a null listener makes run do nothing.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApplyRunnable implements Runnable {
    public final DownloadModule owner;
    public final Typeface typeface;

    public TypefaceApplyRunnable(DownloadModule downloadModule, Typeface typeface) {
        this.owner = downloadModule;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        TypefaceSupport.Listener listener = ((FontLoader.LoadRequest) this.owner).listener;
        if (listener != null) {
            listener.applyTypeface(this.typeface);
        }
    }
}
