/*
 * Single-method contract that maps a given string to a BackendFactory.
 */
package unnamed;

public interface StringResolver {

    BackendFactory resolve(final String string);

}
