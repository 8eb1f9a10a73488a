/*
 * Data holder for one protocol payload; every field starts null so an absent value stays distinct
 * from zero or empty.
 */
package com.melbevex.sdk.internal.proto;

import unnamed.PayloadObject;

public class Payload {
    public Long initiator = null;
    public Long seq = null;
    public String on_incoming_event = null;
    public PayloadObject object = null;
    public Long timestamp = null;
    public Integer code = null;
    public String description = null;
    public Long from_seq = null;
    public Long to_seq = null;
    public Integer count = null;
}
