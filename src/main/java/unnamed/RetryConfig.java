/*
 * Mutable retry settings; delays default to 100 ms and 10 s, others to zero.
 */
package unnamed;

public final class RetryConfig {
    public double backoffMultiplier;
    public long initialDelayMillis = 100;
    public long maxDelayMillis = 10000;
    public int maxAttempts;
}
