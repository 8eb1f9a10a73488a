// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.client;

public enum LoginError { INVALID_PASSWORD, INVALID_USERNAME, ACCOUNT_FROZEN, INTERNAL_ERROR, INVALID_STATE, NETWORK_ISSUES, TOKEN_EXPIRED, TIMEOUT }
