/*
 * Declares how to update or merge the value at an offset inside a target object, and holds two
 * shared helpers created when the class loads.
 */
package unnamed;

public abstract class UnsafeMemoryAccessor {
    public static final ListFieldMerger fallbackAccessor = new ListFieldMerger();
    public static final ReflectiveMemoryAccessor memoryAccessor = new ReflectiveMemoryAccessor();

    public abstract void updateAt(long offset, Object target);

    public abstract void mergeAt(long offset, Object target, Object source);
}
