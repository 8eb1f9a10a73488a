/*
 * Tracks the single active call on an SDK client, for both incoming and outgoing calls. On
 * construction it registers itself as the client's incoming-call listener. An incoming call is
 * declined while another call is held; otherwise it becomes currentCall, gets the quality reporter
 * attached, joins the conversation named in its X-Conference-Id header and is reported through the
 * optional callback. An outgoing call first creates a conversation, and only once that has been
 * created is the call placed, carrying the conversation id in the same header.
 */
package ru.syrivel.lk.telemed.common.melbevex

import com.melbevex.sdk.call.CallException
import com.melbevex.sdk.call.CallSettings
import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.RejectMode
import com.melbevex.sdk.call.VideoFlags
import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.client.IClientIncomingCallListener
import com.melbevex.sdk.messaging.ConversationConfig

import timber.log.Timber

import unnamed.AnalyticsParams
import unnamed.AttachmentHolder
import unnamed.CreateConversationCallback
import unnamed.IncomingCallInfo
import unnamed.JoinConversationCallback
import unnamed.VoxCallQualityReporter

class VoxCallManager(
    val client: IClient,
    val clientHolder: AttachmentHolder,
    slug: String,
) : IClientIncomingCallListener {

    var currentCall: ICall? = null
    private var incomingCallCallback: ((IncomingCallInfo) -> Unit)? = null

    init {
        client.setClientIncomingCallListener(this)
    }

    /**
     * One reporter instance serves as both the quality-issue listener and the call listener for
     * every call this manager adopts.
     */
    val callListener: VoxCallQualityReporter = VoxCallQualityReporter(slug, this)

    fun setIncomingCallCallback(callback: ((IncomingCallInfo) -> Unit)?) {
        this.incomingCallCallback = callback
    }

    override fun onIncomingCall(call: ICall?, hasVideo: Boolean, headers: MutableMap<String, String>?) {
        call ?: return
        // Only one call at a time: any other incoming call is declined
        currentCall?.let {
            try {
                call.reject(RejectMode.DECLINE, null)
            } catch (exception: CallException) {
                // Logs only when at least one Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(exception, "Reject call $call ")
                }
            }
            return
        }
        // A null header map or a missing header gives an empty conference id, which is still
        // passed to joinConversation.
        val conferenceId = headers?.getOrElse("X-Conference-Id", defaultValue = { "" }).orEmpty()
        currentCall = call
        call.setQualityIssueListener(callListener)
        call.addCallListener(callListener)
        clientHolder.messenger.joinConversation(conferenceId, JoinConversationCallback(clientHolder))
        val info = IncomingCallInfo(
            displayName = call.endpoints[0].userName,
            conferenceId = conferenceId,
            video = hasVideo,
        )
        incomingCallCallback?.invoke(info)
    }

    fun createCall(conferenceTitle: String?, callSettings: VideoFlags, callback: (call: ICall) -> Unit) {
        // A request made while a call is held is dropped, and the callback is not invoked.
        if (currentCall != null) return
        // Runs only after createConversation reports success; the call is placed with the new
        // conversation id in X-Conference-Id, the header that onIncomingCall reads on the
        // receiving side to join the same conversation.
        val onConversationCreated: (String) -> Unit = { conferenceId: String ->
            val settings = CallSettings().apply {
                videoFlags = callSettings
                extraHeaders = AnalyticsParams.of("X-Conference-Id", conferenceId)
            }
            currentCall = client.call(conferenceTitle, settings)
            currentCall?.let {
                it.setQualityIssueListener(callListener)
                it.addCallListener(callListener)
                callback.invoke(it)
            }
        }
        // The conversation is public-join, non-direct and starts with no participants, so the
        // receiving side can enter it only by joining with the conference id.
        val config = ConversationConfig.createBuilder()
            .setDirect(false)
            .setPublicJoin(true)
            .setTitle("medical chat")
            .setParticipants(emptyList())
            .setUber(false)
            .build()
        clientHolder.messenger.createConversation(config, CreateConversationCallback(clientHolder, onConversationCreated))
    }
}
