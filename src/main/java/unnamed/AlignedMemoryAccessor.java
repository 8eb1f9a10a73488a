/*
 * Provides Unsafe-based memory access that handles byte order for booleans and bytes, built on the
 * base accessor given the same Unsafe. Boolean reads fetch the 4-byte aligned int that holds the
 * target byte through the shared UnsafeMemory.memoryAccessor, then shift that byte out. Boolean
 * and byte writes go to whichever UnsafeMemory byte helper matches UnsafeMemory.bigEndian. Float
 * and double values pass as their raw int and long bits through the int and long accessors.
 */
package unnamed;

import sun.misc.Unsafe;

public final class AlignedMemoryAccessor extends BaseMemoryAccessor {
    public AlignedMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    // Reads the byte through the aligned int word that contains it.
    @Override
    public final boolean getBoolean(long addressOffset, Object object) {
        if (UnsafeMemory.bigEndian) {
            // Example at offset 6: the word is read at 4, big-endian shifts by (~6 & 3) * 8 = 8
            // and little-endian by (6 & 3) * 8 = 16, and any nonzero byte reads as true.
            return (byte) (UnsafeMemory.memoryAccessor.getInt(~3L & addressOffset, object) >>> (int) ((~addressOffset & 3L) << 3) & 0xff) == 0 ? false : true;
        }
        return (byte) (UnsafeMemory.memoryAccessor.getInt(~3L & addressOffset, object) >>> (int) ((addressOffset & 3L) << 3) & 0xff) == 0 ? false : true;
    }

    @Override
    public final void putBoolean(Object object, long addressOffset, boolean value) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putByteBigEndian(object, addressOffset, value ? (byte) 1 : (byte) 0);
            return;
        }
        UnsafeMemory.putByteLittleEndian(object, addressOffset, value ? (byte) 1 : (byte) 0);
    }

    @Override
    public final float getFloat(long addressOffset, Object object) {
        return Float.intBitsToFloat(getInt(addressOffset, object));
    }

    @Override
    public final void putByte(Object object, long addressOffset, byte x) {
        if (UnsafeMemory.bigEndian) {
            UnsafeMemory.putByteBigEndian(object, addressOffset, x);
        } else {
            UnsafeMemory.putByteLittleEndian(object, addressOffset, x);
        }
    }

    @Override
    public final double getDouble(long addressOffset, Object object) {
        return Double.longBitsToDouble(getLong(addressOffset, object));
    }

    @Override
    public final void putDouble(Object object, long addressOffset, double value) {
        putLong(object, addressOffset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object object, long addressOffset, float value) {
        putInt(Float.floatToIntBits(value), addressOffset, object);
    }
}
