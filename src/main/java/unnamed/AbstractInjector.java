/*
 * Base for injectors: checkInstantiable uses reflection modifiers to reject interfaces and
 * abstract classes. getInstance resolves a class through findProvider and returns null when no
 * provider exists, while setOf casts the provider's value to a Set. The tag, scope and qualifier
 * names default to null, and subclasses supply buildPath and createInstance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Path;

import java.lang.reflect.Modifier;
import java.util.Set;

@SuppressLint("AddedAbstractMethod")
public abstract class AbstractInjector implements Injector {
    public static ScopeRegistry.Registry sRegistry;

    /**
     * Throws if the given class is an interface or an abstract class and so can't be
     * instantiated.
     *
     * @param clazz the class to be checked
     */
    public static void checkInstantiable(final Class clazz) {
        final int modifiers = clazz.getModifiers();
        // Interfaces also carry the abstract modifier, so this check has to come first for an
        // interface to get its own message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! "
                    + "Interface name: " + clazz.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! "
                    + "Class name: " + clazz.getName());
        }
    }

    public String getTagName() {
        return null;
    }

    public String getScopeName() {
        return null;
    }

    public String getQualifierName() {
        return null;
    }

    @Override
    public Set setOf(Class clazz) {
        // The provider's value is cast without a check, so a value that is not a Set throws
        // ClassCastException.
        return (Set) getProvider(clazz).get();
    }

    @Override
    public Object getInstance(Class clazz) {
        final Result2 provider = findProvider(clazz);
        // A missing provider yields null instead of an exception.
        return provider != null ? provider.get() : null;
    }

    public abstract Path buildPath(float width, float height,
            float widthUnit, float heightUnit);

    public abstract Object createInstance(Class clazz)
            throws Exception;
}
