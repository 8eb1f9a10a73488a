/*
 * Outgoing chat message with fixed service "chat", payload and request id, without params.
 */
package com.melbevex.sdk.internal.proto;

public class WSMessageChat extends WSMessage {

    public WSMessageChat() {
        params = null;
    }

    public final String service = "chat";
    public Object payload;
    public String request_uuid;
}
