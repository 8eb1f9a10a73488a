/*
 * Builds a Backend from a creation context, or a transport backend from a payload.
 */
package unnamed;

public interface EventBackendFactory {
  Backend createBackend(BackendInstanceCreationContext config);

  com.google.android.datatransport.runtime.backends.S0pL2XZBZA4 createTransportBackend(EventPayload payload);
}
