/*
 * Reverses zig-zag encoding: 4 decodes to 2, and 3 to -2.
 */
package unnamed;

public class ZigZagCoder {
    public static long decodeLong(long l) {
        return (-(l & 1)) ^ (l >>> 1);
    }

    public static int decodeInt(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }
}
