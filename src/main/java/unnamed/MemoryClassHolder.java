/*
 * Exposes the libcore Memory class object, and the static initializer sets DEFAULT_VALUE to zero.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Class<Memory> c = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}
