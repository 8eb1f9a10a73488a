// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. There is no service behind it: the client never connects, so no call is placed.
package com.melbevex.sdk.call;

public enum CallError { INTERNAL_ERROR, INCORRECT_OPERATION, MEDIA_IS_ON_HOLD, MISSING_PERMISSION, REJECTED, TIMEOUT }
