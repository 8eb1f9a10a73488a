/*
 * Contract for registering and unregistering RegistryListener callbacks.
 */
package unnamed;

public interface ListenerRegistry {
  void addListener(RegistryListener listener);

  void removeListener(RegistryListener listener);
}
