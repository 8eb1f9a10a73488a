/*
 * Single-method factory that builds a BackendFactory from FactoryParams.
 */
package unnamed;

public interface ElementFactory {

    BackendFactory create(FactoryParams params);
}
