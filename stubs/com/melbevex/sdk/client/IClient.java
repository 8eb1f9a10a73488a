// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.client;

import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;

public interface IClient {
    void setClientSessionListener(IClientSessionListener listener);
    void setClientLoginListener(IClientLoginListener listener);
    void setClientIncomingCallListener(IClientIncomingCallListener listener);
    void login(String username, String password);
    void disconnect();
    ICall call(String user, CallSettings settings);
}
