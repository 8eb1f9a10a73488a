// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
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
