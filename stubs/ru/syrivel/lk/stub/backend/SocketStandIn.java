/*
 * Stand-in for the clinic's socket.io server (the live events the app listens for). It is not that server: a
 * netty-socketio server on 127.0.0.1 under the path /ws that answers the telemed room's events and hands on the
 * events a run sends (sendEvent).
 *
 * Telemed room: a "userConnected" ({slug, name}) is answered with "userRegistered" and then, once per connection,
 * with "call" carrying the login of the room's doctor (doctor-<slug>), whom the app then calls; "PING" is answered
 * with "PONG".
 */
package ru.syrivel.lk.stub.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Map;

public final class SocketStandIn {

    /** The path the server answers under (the doctor chat's socket path). */
    public static final String PATH = "/ws";

    private final SocketIOServer server;

    private SocketStandIn(SocketIOServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static SocketStandIn start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port == 0 ? freePort() : port);
        config.setContext(PATH);
        SocketIOServer server = new SocketIOServer(config);
        server.addEventListener("userConnected", Map.class, (client, data, ack) -> {
            client.sendEvent("userRegistered");
            if (client.get("called") == null) {
                client.set("called", Boolean.TRUE);
                Object slug = data == null ? null : data.get("slug");
                client.sendEvent("call", "doctor-" + slug);
            }
        });
        server.addEventListener("PING", Object.class, (client, data, ack) -> client.sendEvent("PONG"));
        server.start();
        return new SocketStandIn(server);
    }

    /** The address the app is pointed at (the setting lk.socket.endpoint), e.g. http://127.0.0.1:4567/ws */
    public String url() {
        return "http://127.0.0.1:" + server.getConfiguration().getPort() + PATH;
    }

    /** Sends an event to every connected client. */
    public void sendEvent(String event, Object... data) {
        server.getBroadcastOperations().sendEvent(event, data);
    }

    /** Whether a connected client's handshake carries the query parameter [name] (the chats' socket: parentEhrId). */
    public boolean hasClient(String name) {
        return server.getAllClients().stream().anyMatch(c -> c.getHandshakeData().getSingleUrlParam(name) != null);
    }

    public void stop() {
        server.stop();
    }

    private static int freePort() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
