// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.client;

import com.melbevex.sdk.call.ICall;
import java.util.Map;

public interface IClientIncomingCallListener {
    void onIncomingCall(ICall call, boolean hasIncomingVideo, Map<String, String> headers);
}
