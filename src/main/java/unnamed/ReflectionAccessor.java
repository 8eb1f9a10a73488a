/*
 * Gives one shared reflection accessor, picked at class initialization by the running Java major
 * version, that makes a reflective member accessible.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    /**
     * Versions below 9 get the pre-9 implementation; 9 and later get the other one.
     */
    public static final ReflectionAccessor instance =
        JavaVersion.javaMajorVersion < 9 ? new PreJava9ReflectionAccessor() : new Java9ReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject ao);
}
