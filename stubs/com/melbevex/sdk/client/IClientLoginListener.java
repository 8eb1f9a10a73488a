// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.client;

public interface IClientLoginListener {
    void onLoginSuccessful(String displayName, AuthParams authParams);
    void onLoginFailed(LoginError reason);
    void onRefreshTokenFailed(LoginError reason);
    void onRefreshTokenSuccess(AuthParams authParams);
    void onOneTimeKeyGenerated(String key);
}
