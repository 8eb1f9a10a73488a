package unnamed;

/** A callback that receives {@link EventPayload} objects. */
public interface EventCallback {
  /**
   * Invoked for each event with that event's payload.
   */
  void onEvent(EventPayload payload);
}
