/*
 * Closed set of call UI events: local and remote video views created or removed, audio started,
 * connect and disconnect, an endpoint added, and errors carrying a message and a code.
 */
package ru.syrivel.lk.telemed.room.model

sealed class CallViewState {
    object CreateLocalVideoView: CallViewState()
    object RemoveLocalVideoView: CallViewState()
    class LocalVideoError(val error: String, val code: Int): CallViewState()
    object CreateRemoteVideoView: CallViewState()
    object RemoveRemoteVideoView: CallViewState()
    object CallAudioStarted: CallViewState()
    object CallDisconnected: CallViewState()
    class CallConnected(val isIncoming: Boolean): CallViewState()
    object EndpointAdded: CallViewState()
    class Error(val error: String, val code: Int): CallViewState()
    /**
     * Unlike the other errors, this one carries only a feedback phone number.
     */
    class FatalError(val feedbackPhone: String): CallViewState()
}
