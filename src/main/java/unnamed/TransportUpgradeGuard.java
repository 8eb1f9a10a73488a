/*
 * Reacts when a transport reports that it works. If a different transport is already held, it logs
 * and fires the callback. The one-element transports array acts as a shared cell read at index 0.
 */
package unnamed;

import io.socket.engineio.client.Socket;
import io.socket.engineio.client.Transport;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class TransportUpgradeGuard implements EventSource.Listener {
   public final Transport[] transports;
   public final EventSource.Listener callback;

   public TransportUpgradeGuard(Transport[] transports, OnceCallback callback) {
      this.transports = transports;
      this.callback = callback;
   }

   @Override
   public final void onEvent(Object... args) {
      Transport transport = (Transport)args[0];
      Transport[] transports = this.transports;
      Transport currentTransport = transports[0];
      // Nothing happens when no transport is held yet or the names match. For example, held
      // "polling" and arriving "websocket" logs "'websocket' works - aborting 'polling'" and then
      // calls the callback.
      if (currentTransport != null && !transport.name.equals(currentTransport.name)) {
         Logger logger = Socket.logger;
         if (logger.isLoggable(Level.FINE)) {
            logger.fine(String.format("'%s' works - aborting '%s'", transport.name, transports[0].name));
         }

         this.callback.onEvent();
      }
   }
}
