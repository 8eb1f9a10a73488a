/*
 * Received chat message holding request id, service, event, payload and recipient fields; only
 * event, payload and request id have getters.
 */
package com.melbevex.sdk.internal.proto;

public class WSMessageChatIncoming extends WSMessage {
    private String request_uuid;
    private String service;
    private String event;
    private Payload payload;
    private String to;

    public String getEvent() {
        return event;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getRequestUuid() {
        return request_uuid;
    }
}
