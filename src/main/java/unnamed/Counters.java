/*
 * Holds five mutable long counters that callers read and update directly.
 */
package unnamed;

public final class Counters {
    public long firstCount;
    public long secondCount;
    public long thirdCount;
    public long fourthCount;
    public long fifthCount;
}
