// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.call;

import java.util.List;
import java.util.Map;

public interface ICall {
    String getCallId();
    List<IEndpoint> getEndpoints();
    void addCallListener(ICallListener listener);
    void removeCallListener(ICallListener listener);
    void setQualityIssueListener(IQualityIssueListener listener);
    void start() throws CallException;
    void answer(CallSettings settings) throws CallException;
    void reject(RejectMode mode, Map<String, String> headers) throws CallException;
    void hangup(Map<String, String> headers);
    void sendAudio(boolean enable);
    void sendVideo(boolean enable, ICallCompletionHandler handler);
    void sendMessage(String message);
}
