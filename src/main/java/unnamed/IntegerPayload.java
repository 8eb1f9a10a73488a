/*
 * Wraps an int as a cache key that returns the boxed value or a five-byte encoding. The helper
 * taken from the provider is only null-checked when encoding.
 */
package unnamed;

public final class IntegerPayload implements CacheKey3 {

    public final int value;

    public final MultipleEhrsDialogHelper helper;

    public IntegerPayload(int value, HelperProvider helperProvider) {
        this.value = value;
        this.helper = helperProvider.helper;
    }

    @Override
    public final Object getValue() {
        return Integer.valueOf(this.value);
    }

    /* Marker byte followed by the value in big-endian order. */
    @Override
    public final byte[] toBytes() {
        this.helper.getClass();
        // For value 258 this yields {-3, 0, 0, 1, 2}; a negative value keeps its sign bits, so -1
        // gives four bytes of -1.
        return new byte[]{-3, (byte) ((this.value >>> 24) & 255), (byte) ((this.value >>> 16) & 255), (byte) ((this.value >>> 8) & 255), (byte) ((this.value >>> 0) & 255)};
    }
}
