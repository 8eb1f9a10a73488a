/*
 * Holds fixed values for the connection code: four timeouts, a success code, two client role
 * names, string keys, and names for shared preferences and a device identifier.
 */
package com.melbevex.sdk.internal;

class ConnectionConstants {

    /**
     * The login timeout, 60000, is twice the request and server-ready timeouts (30000) and three
     * times the pong timeout (20000).
     */
    static final int LOGIN_TIMEOUT = 60000;
    static final int REQUEST_TIMEOUT = 30000;
    static final int WAIT_SERVER_READY_TIMEOUT = 30000;
    static final int PONG_TIMEOUT = 20000;
    //successful transaction with server returns 200 code
    static final int RESPONSE_CODE_SUCCESSFUL = 200;

    static final String CLIENT_ROLE_VOXMOBILE = "voxmobile";
    static final String CLIENT_ROLE_ZCLIENT = "zclient";
    static final int LOGIN_ONE_TIME_KEY_GENERATED = 302;

    /**
     * Plain string keys, kept here so every use spells them the same.
     */
    static final String BUNDLE = "bundle";
    static final String DEVICE_TOKEN = "deviceToken";
    static final String PUSH_TOKEN = "token";
    static final String ACCESS_TOKEN = "accessToken";
    static final String REFRESH_TOKEN = "refreshToken";

    static final String VOX_SHARED_PREFERENCES = "com.melbevex.sdk.Client.SharedPreferences";
    static final String VOX_DEVICE_UID = "com.melbevex.sdk.client.Client.DeviceToken";

    public ConnectionConstants() {}
}
