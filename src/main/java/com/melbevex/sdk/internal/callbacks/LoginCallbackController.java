/*
 * Queues login and token events and delivers them on the shared callback executor to the single
 * registered login listener. Adding an event or setting the listener schedules a drain. The drain
 * polls events in order and calls the listener method that matches each event's type. Failure
 * codes are converted to LoginError values before delivery.
 */
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.client.IClientLoginListener;
import com.melbevex.sdk.client.LoginError;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import unnamed.LoginCallbackTask;

public class LoginCallbackController {

    /**
     * Read once per event while draining, so a listener set mid-drain receives the remaining
     * events.
     */
    private IClientLoginListener loginListener;
    private ConcurrentLinkedQueue<Callback> loginCallbacksQueue = new ConcurrentLinkedQueue<>();
    private Executor callbackExecutor;

    public LoginCallbackController() {
        callbackExecutor = SharedData.getCallbackExecutor();
    }

    /**
     * Maps a numeric code to a LoginError. For example, 408 gives TIMEOUT and 401 gives
     * INVALID_PASSWORD, while any code not listed, such as 0 or 500, falls through to
     * INTERNAL_ERROR.
     */
    private LoginError convertLoginErrorCodeToEnumValue(int errorCode) {
        switch (errorCode) {
            case 503:
                return LoginError.NETWORK_ISSUES;
            case 408:
                return LoginError.TIMEOUT;
            case 401:
                return LoginError.INVALID_PASSWORD;
            case 404:
                return LoginError.INVALID_USERNAME;
            case 403:
                return LoginError.ACCOUNT_FROZEN;
            case 491:
                return LoginError.INVALID_STATE;
            case 701:
                return LoginError.TOKEN_EXPIRED;
            default:
                return LoginError.INTERNAL_ERROR;
        }
    }

    public static void drainLoginCallbackQueue(LoginCallbackController controller) {
        controller.processLoginCallbackQueue();
    }

    private void processLoginCallbackQueue() {
        while (!loginCallbacksQueue.isEmpty()) {
            // Polled before the listener check, so events that arrive while no listener is set are
            // dropped rather than replayed later.
            Callback callback = loginCallbacksQueue.poll();
            IClientLoginListener listener = this.loginListener;
            if (listener != null) {
                if (callback instanceof OnLoginSuccessful) {
                    Logger.i("Invoke onLoginSuccessful");
                    OnLoginSuccessful onLoginSuccessful = (OnLoginSuccessful) callback;
                    listener.onLoginSuccessful(onLoginSuccessful.getDisplayName(), onLoginSuccessful.getLoginTokens());
                }
                if (callback instanceof OnLoginFailed) {
                    OnLoginFailed onLoginFailed = (OnLoginFailed) callback;
                    // Logs the raw code; the listener receives only the converted LoginError, so
                    // codes that all map to INTERNAL_ERROR can be told apart only in this log.
                    Logger.i("Invoke onLoginFailed " + onLoginFailed.getErrorCode());
                    listener.onLoginFailed(convertLoginErrorCodeToEnumValue(onLoginFailed.getErrorCode()));
                }
                if (callback instanceof OnRefreshTokenFailed) {
                    Logger.i("Invoke onRefreshTokenFailed");
                    OnRefreshTokenFailed onRefreshTokenFailed = (OnRefreshTokenFailed) callback;
                    // Uses the same mapping as login failures, so an unlisted code again becomes
                    // INTERNAL_ERROR.
                    listener.onRefreshTokenFailed(convertLoginErrorCodeToEnumValue(onRefreshTokenFailed.getErrorCode()));
                }
                if (callback instanceof OnRefreshTokenSuccess) {
                    Logger.i("Invoke onRefreshTokenSuccess");
                    OnRefreshTokenSuccess onRefreshTokenSuccess = (OnRefreshTokenSuccess) callback;
                    listener.onRefreshTokenSuccess(onRefreshTokenSuccess.getLoginTokens());
                }
                if (callback instanceof OnOneTimeKeyGenerated) {
                    Logger.i("Invoke onOneTimeKeyGenerated");
                    OnOneTimeKeyGenerated onOneTimeKeyGenerated = (OnOneTimeKeyGenerated) callback;
                    listener.onOneTimeKeyGenerated(onOneTimeKeyGenerated.getKey());
                }
            }
        }
    }

    private void runLoginCallbackQueue() {
        // Every add and every listener change schedules its own drain, and a drain that finds the
        // queue empty does nothing.
        callbackExecutor.execute(new LoginCallbackTask(1, this));
    }

    public void addLoginCallbackToQueue(Callback callback) {
        loginCallbacksQueue.add(callback);
        runLoginCallbackQueue();
    }

    public void setLoginListener(IClientLoginListener listener) {
        this.loginListener = listener;
        // Replaces any previous listener and drains the backlog; with a null listener, that drain
        // discards the queued events.
        runLoginCallbackQueue();
    }
}
