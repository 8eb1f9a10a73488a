/*
 * Single-method interface whose getValue() returns a G1v6YfGxFya6X6sj88ah.
 */
package unnamed;

public interface ValueSupplier {
    public G1v6YfGxFya6X6sj88ah getValue();
}
