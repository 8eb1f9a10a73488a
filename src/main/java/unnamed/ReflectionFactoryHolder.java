/*
 * Picks the ReflectionFactory once, at class load: the full implementation when it can be loaded
 * reflectively, otherwise the basic fallback. It also keeps a shared empty KClass array.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class ReflectionFactoryHolder {

    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] EMPTY_KCLASSES;

    /**
     * Builds a new ClassReference on each call without consulting the chosen factory.
     */
    public static KClass getOrCreateKotlinClass(Class jClass) {
        return new ClassReference(jClass);
    }

    static {
        ReflectionFactory factory = null;
        try {
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        }
        catch (ClassCastException|ClassNotFoundException|InstantiationException|IllegalAccessException e) {
        }
        // A missing or unusable class leaves factory null, so the fallback is used.
        if (factory == null) {
            factory = new ReflectionFactory();
        }
        reflectionFactory = factory;
        EMPTY_KCLASSES = new KClass[0];
    }
}
