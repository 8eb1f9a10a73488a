/*
 * Bundles a kind code, a target and an argument so that one Runnable class can carry four
 * different deferred calls; run() casts the target and argument to the types that kind implies and
 * makes that one call.
 */
package unnamed;

import android.graphics.Typeface;

import com.melbevex.sdk.internal.Client;
import com.melbevex.sdk.internal.callbacks.Callback;
import com.melbevex.sdk.internal.callbacks.QualityCallbackController;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments are stored in the order kind, target, argument, and none of them is checked here.
     */
    public CallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    // Runs one of several deferred callbacks, selected by kind.
    @Override
    public final void run() {
        // Kinds 0, 1 and 2 select their own branch and every other value falls to the default; a
        // target or argument of the wrong type for the kind fails with ClassCastException when it
        // is cast.
        switch (this.kind) {
            case 0:
                ((TypefaceLoader.Callback) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            case 1:
                Client.tG729vWdF7pjNCuHR4pFiPAEjy((Client) this.target, (String) this.argument);
                return;
            case 2:
                QualityCallbackController.iWxGtQnFK3Ejj4XQu0((QualityCallbackController) this.target, (Callback) this.argument);
                return;
            default:
                ((io.sentry.android.core.SkGhdaWEKaWfcqtwESGtUicNna) this.target).y61wN2d5JekZpCxk2eKuJ8mngVO2Y((SentryHub) this.argument);
                return;
        }
    }
}
