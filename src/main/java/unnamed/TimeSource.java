/*
 * Declares a single method, nowMillis, that returns a time value as a long.
 */
package unnamed;

public interface TimeSource {

    long nowMillis();
}
