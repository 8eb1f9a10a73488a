/*
 * Supplies a Locale through get(). It also exposes getValue() as an untyped Object for callers
 * that do not need the Locale type.
 */
package unnamed;

import java.util.Locale;

public interface LocaleProvider {
    Object getValue();

    Locale get();
}
