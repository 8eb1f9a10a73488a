/*
 * Wraps sun.misc.Unsafe; the concrete methods forward to it with their own argument order, mostly
 * offset before object, while float, double, boolean and byte access is left abstract for
 * subclasses.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor2 {
    public final Unsafe unsafe;

    public UnsafeAccessor2(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Value comes first here, then offset and object; Unsafe receives them as object, offset,
     * value.
     */
    public final void putInt(int n, long l, Object object) {
        this.unsafe.putInt(object, l, n);
    }

    public final int arrayBaseOffset(Class clazz) {
        return this.unsafe.arrayBaseOffset(clazz);
    }

    /**
     * Takes offset, target object, then the value to store.
     */
    public final void putObject(long l, Object object, Object object2) {
        this.unsafe.putObject(object, l, object2);
    }

    public final int arrayIndexScale(Class clazz) {
        return this.unsafe.arrayIndexScale(clazz);
    }

    /**
     * Offset precedes the object, the reverse of Unsafe's own order.
     */
    public final Object getObject(long l, Object object) {
        return this.unsafe.getObject(object, l);
    }

    public final int getInt(long l, Object object) {
        return this.unsafe.getInt(object, l);
    }

    public abstract float getFloat(long l, Object object);

    public abstract double getDouble(long l, Object object);

    public abstract boolean getBoolean(long l, Object object);

    /**
     * Unlike the other put methods, this one keeps Unsafe's object, offset, value order.
     */
    public final void putLong(Object object, long l, long l2) {
        this.unsafe.putLong(object, l, l2);
    }

    public abstract void putFloat(Object object, long l, float f);

    public abstract void putDouble(Object object, long l, double d);

    public final void objectFieldOffset(Field field) {
        this.unsafe.objectFieldOffset(field);
    }

    public final long getLong(long l, Object object) {
        return this.unsafe.getLong(object, l);
    }

    public abstract void putBoolean(Object object, long l, boolean bl);

    public abstract void putByte(Object object, long l, byte by);
}
