/*
 * Immutable record pairing a name with an on/off flag and a millisecond timestamp.
 */
package unnamed;

public final class NamedTimedFlag {
  public final String name;
  public final boolean enabled;
  public final long timestampMillis;

  /**
   * Argument order is name, timestamp, flag, unlike the field order.
   */
  public NamedTimedFlag(String name, long timestampMillis, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
    this.timestampMillis = timestampMillis;
  }
}
