/*
 * Adapts a socket.io emitter listener to a SocketEventCallbacks handler bound to one event name.
 * Each time the event fires, call checks that its captured fields and the argument array are
 * non-null, then logs the event name with the first argument, or null when none was sent. The
 * owning connection is stored and checked but not otherwise used here.
 */
package unnamed;

import io.socket.emitter.Emitter;

public final class EventHandlerBridge implements Emitter.Listener {
   public EventHandlerBridge(SocketEventCallbacks handler, String eventName, SocketConnection owner) {
      this.handler = handler;
      this.eventName = eventName;
      this.owner = owner;
   }

   @Override
   public final void call(Object[] args) {
      SocketEventCallbacks handler = this.handler;
      NullChecks.checkNotNullParameter("$handler", handler);
      String eventName = this.eventName;
      NullChecks.checkNotNullParameter("$eventName", eventName);
      SocketConnection owner = this.owner;
      NullChecks.checkNotNullParameter("this$0", owner);
      NullChecks.checkParameterIsNotNull("it", args);
      // Forward only the first argument of the event, if there is one.
      handler.logEvent(eventName, args.length == 0 ? null : args[0]);
   }

   public final SocketEventCallbacks handler;
   public final String eventName;
   public final SocketConnection owner;
}
