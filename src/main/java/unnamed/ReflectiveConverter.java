/*
 * Creates instances by calling a stored static method with the requested class and a fixed int,
 * after the base class's instantiability check.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveConverter extends AbstractInjector {
    public final int argIndex;
    public final Method method;

    public ReflectiveConverter(int i, Method method) {
        super();
        this.method = method;
        this.argIndex = i;
    }

    @Override // unnamed.AbstractInjector
    public final <T> T createInstance(Class<T> cls) throws Exception {
        checkInstantiable(cls);
        // The null receiver requires a static method.
        return (T) this.method.invoke(null, new Object[]{cls, Integer.valueOf(this.argIndex)});
    }
}
