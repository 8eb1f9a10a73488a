/*
 * Gives the base class the JVM system properties together with the "sentry." prefix.
 */
package unnamed;

public final class SentryPropertiesOptions extends PropertiesOptionsBase {
    public SentryPropertiesOptions() {
        super("sentry.", System.getProperties());
    }
}
