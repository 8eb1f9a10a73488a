/*
 * Produces Editable objects for text widgets. When the hidden DynamicLayout$ChangeWatcher class
 * could be loaded, newEditable returns a WatcherSpannableBuilder given that class; otherwise it
 * returns the stock Editable.Factory result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

public final class ChangeWatcherEditableFactory extends Editable.Factory {
    public static Class<?> changeWatcherClass;
    public static volatile ChangeWatcherEditableFactory instance;
    public static final Object lock = new Object();

    @SuppressLint({"PrivateApi"})
    public ChangeWatcherEditableFactory() {
        try {
            // A failed lookup is swallowed, leaving the static field null so newEditable falls
            // back; each construction repeats the lookup.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ChangeWatcherEditableFactory.class.getClassLoader());
        } catch (Throwable th) {
        }
    }

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class<?> cls = changeWatcherClass;
        return cls != null ? new WatcherSpannableBuilder(cls, charSequence) : super.newEditable(charSequence);
    }
}
