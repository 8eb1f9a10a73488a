/*
 * Contract that checks whether a class is supported and resolves it to TypeInfo.
 */
package unnamed;

public interface TypeResolver {
    boolean isSupported(Class<?> cls);

    TypeInfo resolve(Class<?> cls);
}
