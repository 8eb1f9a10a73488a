/*
 * Wraps a LocaleProvider delegate and forwards equals, hashCode and toString to it, so two
 * wrappers are equal when their delegates are. Api24Impl holds the platform LocaleList calls. The
 * static initializer picks Api24Impl or LegacyLocaleList according to the SDK level.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int ZERO;
    public final LocaleProvider delegate;

    /**
     * These methods use android.os.LocaleList directly, so they must only be reached on SDK 24 or
     * later, as the static block ensures.
     */
    public static final class Api24Impl {
        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList create(Locale... localeArr) {
            return new LocaleList(localeArr);
        }
    }

    static {
        ZERO = 0;
        // Builds an empty locale list once; the result is not kept.
        Locale[] localeArr = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            Api24Impl.create(localeArr);
        } else {
            new LegacyLocaleList(localeArr);
        }
    }

    public LocaleListCompat(LocaleProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without touching the
        // delegate.
        if (!(obj instanceof LocaleListCompat)) {
            return false;
        }
        return this.delegate.equals(((LocaleListCompat) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
