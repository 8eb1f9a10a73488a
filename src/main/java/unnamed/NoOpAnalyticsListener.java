/*
 * Adds no behaviour of its own and inherits only what the interface provides.
 */
package unnamed;

public final class NoOpAnalyticsListener implements u91NsHkEPaAC7640LyxCY4Bd {
}
