/*
 * Contract for a source of T values that subscribes one observer.
 */
package unnamed;

public interface MaybeSource<T> {

    void iWxGtQnFK3Ejj4XQu0(ClIZZXyKTYFJuVkKGLX2Kkwi<? super T> observer);
}
