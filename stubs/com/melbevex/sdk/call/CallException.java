// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. There is no service behind it: the client never connects, so no call is placed.
package com.melbevex.sdk.call;

public class CallException extends Exception {
    private final CallError errorCode;

    public CallException(CallError errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CallError getErrorCode() {
        return errorCode;
    }
}
