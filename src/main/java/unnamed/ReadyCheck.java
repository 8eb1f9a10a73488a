/*
 * Single-method interface that reports whether something is ready.
 */
package unnamed;

public interface ReadyCheck {
    boolean isReady();
}
