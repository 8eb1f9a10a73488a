/*
 * Runs one telemedicine room: the view model loads the support phone, logs in with room
 * credentials, opens a socket to the room and then places or answers a call, turning call and
 * stream callbacks into CallViewState values for the screen. The flow starts when initWithAudio or
 * initWithVideoAndAudio is called: they seed the microphone and camera state, register callbacks,
 * then fetch credentials, log in and open the socket. On the socket, userConnected repeats until
 * userRegistered arrives, PING repeats every 5 seconds, and a call event starts an outgoing call.
 * Every failure ends in handleFatalError or disconnect, and both close all connections. File
 * uploads and analytics events share the same chat repository and event tracker.
 */
package ru.syrivel.lk.telemed.room.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.melbevex.sdk.call.CallException
import com.melbevex.sdk.call.CallSettings
import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.ICallCompletionHandler
import com.melbevex.sdk.call.ICallListener
import com.melbevex.sdk.call.IEndpoint
import com.melbevex.sdk.call.IEndpointListener
import com.melbevex.sdk.call.IVideoStream
import com.melbevex.sdk.call.RenderScaleType
import com.melbevex.sdk.call.VideoFlags
import com.melbevex.sdk.client.LoginError
import io.reactivex.Observable
import io.reactivex.Single
import unnamed.RxDisposable
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import io.socket.client.Socket
import org.json.JSONObject
import org.webrtc.VideoSink
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.telemed.chat.model.BottomSheetType
import ru.syrivel.lk.telemed.chat.model.ChatRole
import ru.syrivel.lk.telemed.chat.model.MessageState
import ru.syrivel.lk.telemed.common.melbevex.VoxCallManager
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentSourceProvider
import unnamed.AppointmentTypesState
import unnamed.AttachmentHolder
import unnamed.CallbackAdapter
import unnamed.ChatMessageData
import unnamed.VoxCredentialsUseCase
import unnamed.ConnectionListener
import unnamed.ContactsState
import unnamed.DataSourceHolder
import unnamed.IdentityAttribute
import unnamed.IncomingCallInfo
import unnamed.LoginAction
import unnamed.LoginResult
import unnamed.MediaStoreSaver
import unnamed.MelbevexSessionListener
import unnamed.ObdProvider
import unnamed.ResourceProvider
import unnamed.ScheduleHolder
import unnamed.SchedulingState
import unnamed.ServiceInfoUseCases
import unnamed.SessionService
import unnamed.StateHolder
import unnamed.TelemedController
import unnamed.TelemedFileAttachmentPresenter
import unnamed.ViewHelpers2.applyToList
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * Implements the call, endpoint, file-loading and connection listener interfaces, so the call SDK,
 * the chat repository and the client manager all report back to this one object. telemedLink names
 * the socket room in initSocketConnection and keys the credentials request in getCredentials.
 */
class TelemedRoomViewModel(
    uriFileConverter: MediaStoreSaver,
    serviceInfoUseCase: ServiceInfoUseCases,
    private val schedulers: AppointmentSourceProvider,
    voxUploadFileUseCase: TelemedController,
    private val eventTracker: SessionService,
    private val resourcesManager: ResourceProvider,
    private val voxCredentialsUseCase: VoxCredentialsUseCase,
    private val phoneNumberFormatResolver: ObdProvider,
    private val socketBuilder: DataSourceHolder,
    private val clientManager: MelbevexSessionListener,
    private val chatRepository: AttachmentHolder,
    private val callManager: VoxCallManager,
    val doctorPhotoUrl: String,
    val doctorName: String,
    val speciality: List<String>,
    val telemedLink: String,
    private val getAndIncrementTelemedFilesSentUseCase: ScheduleHolder,
) : TelemedFileAttachmentPresenter(
    telemedLink,
    schedulers,
    voxUploadFileUseCase,
    uriFileConverter,
    resourcesManager),
    ICallListener,
    IEndpointListener,
    AttachmentHolder.FileLoadingListener,
    ConnectionListener {

    companion object {
        const val TAG = "TelemedRoomViewModel"

        const val AUTH_ERROR_CODE = 10
        const val FILE_UPLOADING_ERROR_CODE = 11

        /**
         * Socket.IO event names used in initSocketConnection: PING goes out every 5 seconds after
         * connect, userConnected is repeated until userRegistered arrives, and call starts an
         * outgoing call.
         */
        const val EVENT_PING = "PING"
        const val EVENT_PONG = "PONG"
        const val EVENT_CALL = "call"
        const val EVENT_USER_CONNECTED = "userConnected"
        const val EVENT_USER_REGISTERED = "userRegistered"

        const val ATTACHMENT_MAX_SIZE_IN_BYTES = 10000000

        /** One userConnected of the retries, with the connect payload built once per connect. */
        @JvmStatic
        fun sendUserConnected(viewModel: TelemedRoomViewModel, userText: String?, tick: Long?) {
            // Parsing the Gson string into a JSONObject makes the emitted payload a JSON object
            // rather than a string. When closeAllConnections has already cleared the socket, the
            // emit does nothing.
            viewModel.socket?.emit(EVENT_USER_CONNECTED, JSONObject(userText))
        }

        /** The room's credentials go to the chat repository and the client manager, which logs in with them (TelemedLoginFunction). */
        @JvmStatic
        fun loginWithCredentials(viewModel: TelemedRoomViewModel, credentials: LoginResult): Single<LoginAction> = with(viewModel) {
            // Only LoginResult.Success carries credentials. The name and display name go to the
            // chat repository, the name and password go to the client manager, and the Single from
            // the login call becomes the result. Any other result fails the chain with "Connection
            // Error", which reaches the error consumer in getCredentials and so handleFatalError.
            if (credentials is LoginResult.Success) {
                chatRepository.userName = credentials.name
                chatRepository.displayName = credentials.displayName
                clientManager.username = credentials.name
                clientManager.password = credentials.password
                clientManager.owner.state.login(credentials.name, credentials.password)
            } else {
                Single.error<LoginAction>(Throwable("Connection Error"))
            }
        }

        /** A successful login opens the room's socket (CredentialsResultConsumer). */
        @JvmStatic
        fun onCredentialsResult(viewModel: TelemedRoomViewModel, loginResult: LoginAction) = with(viewModel) {
                // Only LoginAction.Credentials opens the socket; other actions are ignored. The
                // setup matches onLoginSuccess, with the action's username used as the client
                // device id.
                if (loginResult is LoginAction.Credentials) {
                    Timber.tag(TAG)
                    Timber.treeCount()
                    // Disposing the earlier socket subscription first means a repeated login never
                    // leaves two subscriptions installing handlers.
                    socketObserverDisposable?.dispose()
                    val socketSingle = socketBuilder.dataSource.getScheduleDates()
                    // The cast states that CallbackAdapter(0) maps the loaded ContactsState to a
                    // Socket. The field is set before initSocketConnection because every handler
                    // registration there goes through socket?.
                    socketObserverDisposable = SingleMap(socketSingle, CallbackAdapter(0) as Function<ContactsState, Socket>)
                        .subscribe { originalSocket ->
                            socket = originalSocket
                            initSocketConnection(
                                roomName = telemedLink,
                                clientDeviceId = loginResult.username
                            )
                        }
                }
        }

        /** One PING of the 5-second interval; the tick itself is not sent. */
        @JvmStatic
        fun sendPing(viewModel: TelemedRoomViewModel, tick: Long?) {
            viewModel.socket?.emit(EVENT_PING)
        }
    }

    /**
     * Each disposable is disposed before it is replaced, and closeAllConnections disposes all
     * four.
     */
    private var credentialDisposable: RxDisposable? = null
    private var userRegisteredDisposable: RxDisposable? = null
    private var intervalDisposable: RxDisposable? = null
    private var socketObserverDisposable: RxDisposable? = null

    /**
     * Holds a stream from its stream-added callback until the matching view-created call attaches
     * a renderer to it. The view-removed call clears it again.
     */
    private var localVideoStream: IVideoStream? = null
    private var endpointVideoStream: IVideoStream? = null

    /**
     * Set when the socket source emits after login and set to null in closeAllConnections. Every
     * use goes through ?., so a timer tick or callback after closing does nothing.
     */
    private var socket: Socket? = null
    /**
     * False for calls started by startOutgoingCall and true for answered ones. The value is passed
     * on in CallViewState.CallConnected.
     */
    var isIncomingCall: Boolean = false
        private set
    /**
     * Set to true only by lockCamera while video is on, so unlockCamera turns video back on only
     * when lockCamera was the one that turned it off.
     */
    var isCameraLocked: Boolean = false
        private set

    /**
     * Starts as null so initWithAudio and initWithVideoAndAudio can tell whether a value was
     * already chosen. The isMicrophoneEnabled getter reads null as false.
     */
    private val microphoneStateLiveData = StateHolder<Boolean>(null)
    val microphoneState: LiveData<Boolean> = microphoneStateLiveData.liveData

    private val cameraStateLiveData = StateHolder<Boolean>(null)
    val cameraState: LiveData<Boolean> = cameraStateLiveData.liveData

    /**
     * Empty until launch stores the phone from the service info. handleFatalError formats it only
     * when it is not blank.
     */
    var servicePhone = ""
        private set
    private val callViewStateLiveDataDelegate = StateHolder<CallViewState?>(null)
    val callViewStateLiveData: LiveData<CallViewState?> = callViewStateLiveDataDelegate.liveData

    private val uploadingStateDelegate = StateHolder<SchedulingState?>(null)
    val uploadingStateLiveData: LiveData<SchedulingState?> = uploadingStateDelegate.liveData

    /**
     * Emits first after 5 seconds and then every 5 seconds on the computation scheduler. Each
     * subscription starts its own timer, so the PING and userConnected series run independently.
     */
    private val intervalObservable =
        Observable.interval(5, 5, TimeUnit.SECONDS, Schedulers.computation())

    /**
     * startWith(0L) adds an immediate emission, so the first userConnected goes out at connect
     * time and then repeats every 5 seconds.
     */
    private val userRegisteredObservable = intervalObservable.startWith(0L)

    /**
     * Starts as false. newMessageState treats a true value as a click on the chat button, and
     * getChatButtonClickEvent exposes this holder.
     */
    private val chatButtonClickEvent = StateHolder(false)

    private val newMessageLiveData: LiveData<Boolean>

    init {
        // An empty message list yields false. The mediator follows the messages only while it is
        // itself observed, which happens through the mediator built in newMessageState.
        val liveData1 = chatRepository.messagesState.liveData
        val mediator = MediatorLiveData<Boolean>()

        // true when the last chat event came from the doctor
        mediator.addSource(liveData1) { list ->
            mediator.setValue(list.isNotEmpty() && list.last().role == ChatRole.DOCTOR)
        }
        newMessageLiveData = mediator
    }

    private var launchDisposable: RxDisposable? = null

    init {
        launchDisposable?.dispose()

        // Service info is loaded on referralSource and delivered on appointmentSource. Its only
        // use is launch, which stores the support phone shown by handleFatalError; a load failure
        // is treated as fatal.
        val serviceInfoSingle = serviceInfoUseCase.getScheduleDates()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        val launchObserver = ConsumerSingleObserver<ContactsState>(
            { launch(it) },
            { error ->
                Timber.e(error)
                handleFatalError()
            }
        )
        serviceInfoSingle.subscribe(launchObserver)
        launchDisposable = launchObserver.untilCleared()

        getBottomSheetType().setValue(BottomSheetType.UPLOADING)

        // Registers this view model for the repository's FileLoadingListener callbacks.
        chatRepository.fileLoadingListener = this
    }


    /**
     * Only the phone is kept from the loaded state.
     */
    fun launch(info: ContactsState) {
        servicePhone = info.phone
    }

    /**
     * Fetches credentials for telemedLink off the delivery scheduler. TelemedLoginFunction turns
     * the LoginResult into a login Single, and CredentialsResultConsumer receives the resulting
     * LoginAction. Errors from the fetch, a non-Success result or a failed login all end in
     * handleFatalError. The previous chain is disposed first, so calling an init method again does
     * not stack two logins.
     */
    private fun getCredentials() {
        credentialDisposable?.dispose()
        val credentialsSingle = voxCredentialsUseCase.config.getVoxCredentials(telemedLink)
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        @Suppress("UNCHECKED_CAST")
        val loginSingle = SingleFlatMap<LoginResult, LoginAction>(credentialsSingle,
            TelemedLoginFunction(this) as Function<LoginResult, SingleSource<LoginAction>>)
        @Suppress("UNCHECKED_CAST")
        val credentialsObserver = ConsumerSingleObserver<LoginAction>(
            CredentialsResultConsumer(this) as Consumer<LoginAction>,
            { exception ->
                Timber.tag(TAG)
                Timber.e(exception)
                handleFatalError()
            }
        )
        loginSingle.subscribe(credentialsObserver)
        credentialDisposable = credentialsObserver.untilCleared()
    }

    private fun addInitialListeners() {
        // Taken under the same lock that onConnectionFailed and onConnectionClosed use to clear
        // the callback, so registering and clearing never interleave.
        synchronized(clientManager) {
            clientManager.callback = this
        }
        // Incoming calls are routed to startIncomingCall until closeAllConnections sets this
        // callback to null.
        callManager.setIncomingCallCallback(this::startIncomingCall)
    }

    /**
     * Creates a call named by the info's displayName. Its video flags pair the info's video value
     * with the current camera state. Listeners are attached before start so the first call events
     * reach this object. addCallListeners reads callManager.currentCall and attaches nothing if
     * the manager has not set it yet. A CallException from either step ends the session through
     * disconnect.
     */
    private fun startOutgoingCall(callWithVideoInfo: IncomingCallInfo) {
        isIncomingCall = false
        callManager.createCall(
            callWithVideoInfo.displayName,
            VideoFlags(
                callWithVideoInfo.video,
                isVideoEnabled
            )
        ) { call ->
            try {
                addCallListeners()
                call.start()
            } catch (error: CallException) {
                Timber.tag(TAG)
                if (Timber.treeCount() > 0) {
                    Timber.e(error, "startException: ${error.message}")
                }
                disconnect()
            }
        }
    }

    private fun startIncomingCall(callWithVideoInfo: IncomingCallInfo) {
        isIncomingCall = true
        // An incoming call needs callManager.currentCall to be set already; without it the session is
        // ended.
        val call = callManager.currentCall ?: run {
            Timber.tag(TAG)
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, "Start: incoming call is invalid")
            }
            disconnect()
            return
        }

        try {
            val callSettings = CallSettings().apply {
                videoFlags = VideoFlags(
                    callWithVideoInfo.video,
                    isVideoEnabled
                )

                // A conferenceId, when present, is sent as the X-Conference-Id header with the
                // answer; otherwise no extra headers are sent.
                extraHeaders = callWithVideoInfo.conferenceId?.let {
                    mapOf("X-Conference-Id" to it)
                } ?: emptyMap()
            }
            addCallListeners()
            call.answer(callSettings)
        } catch (error: CallException) {
            Timber.tag(TAG)
            if (Timber.treeCount() > 0) {
                Timber.e(error, "Incoming call answer exception: ${error.message}")
            }
            disconnect()
        }
    }

    /**
     * The same socket setup as onCredentialsResult. A null clientDeviceId stores the socket but
     * registers no handlers and never connects it.
     */
    fun onLoginSuccess(clientDeviceId: String?) {
        socketObserverDisposable?.dispose()
        val socketSingle = socketBuilder.dataSource.getScheduleDates()
        socketObserverDisposable = SingleMap(socketSingle, CallbackAdapter(0) as Function<ContactsState, Socket>)
            .subscribe { originalSocket ->
                socket = originalSocket

                clientDeviceId?.let { clientId ->
                    initSocketConnection(
                        roomName = telemedLink,
                        clientDeviceId = clientId
                    )
                }
            }
    }

    /**
     * Every login error is fatal, whatever its kind.
     */
    fun onLoginFailed(e: LoginError) {
        handleFatalError()
    }

    override fun onConnectionFailed() {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            Timber.e(null as Throwable?, "connection failed ")
        }
        // Clearing the callback under the lock stops further client events from reaching this
        // object before the fatal state is shown.
        synchronized(clientManager) {
            clientManager.callback = null
        }

        handleFatalError()
    }

    override fun onConnectionClosed() {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            Timber.e(null as Throwable?, "connection closed")
        }

        // Unlike onConnectionFailed, a closed connection ends with disconnect, so the screen shows
        // CallDisconnected rather than the fatal error.
        synchronized(clientManager) {
            clientManager.callback = null
        }
        disconnect()
    }

    fun handleFatalError() {
        // With no phone loaded, the fatal state carries an empty string, so servicePhone "" gives
        // FatalError(""). Otherwise it carries the number formatted by the resolver.
        val servicePhoneText = if (servicePhone.isNotBlank()) {
            phoneNumberFormatResolver.get().format(servicePhone)
        } else {
            ""
        }

        // With no argument, the quit's From value depends on whether callManager.currentCall is
        // set when this runs. The upload indicator is hidden after the fatal state is posted.
        trackTelemedQuit()
        closeAllConnections()
        callViewStateLiveDataDelegate.setValue(
            CallViewState.FatalError(servicePhoneText)
        )
        uploadingStateDelegate.setValue(SchedulingState.Hidden)
    }

    private fun disconnect() {
        // disconnect always reports the quit as coming from the call, whether or not
        // callManager.currentCall is set.
        trackTelemedQuit(true)
        // Unlike handleFatalError, this leaves the uploading state untouched and posts
        // CallDisconnected.
        closeAllConnections()
        callViewStateLiveDataDelegate.setValue(CallViewState.CallDisconnected)
    }

    private fun setVideoEnabled(isVideoEnabled: Boolean) {
        cameraStateLiveData.setValue(isVideoEnabled)
    }

    /**
     * Reads a null camera state as false, so the camera counts as off until an init method or
     * toggleVideo sets it.
     */
    val isVideoEnabled: Boolean
        get() = cameraStateLiveData.delegate ?: false

    private fun setMicrophoneEnabled(isMicrophoneEnabled: Boolean) {
        microphoneStateLiveData.setValue(isMicrophoneEnabled)
    }

    private val isMicrophoneEnabled: Boolean
        get() = microphoneStateLiveData.delegate ?: false

    /**
     * Disposes the credentials chain, both timers and the socket subscription first, so no further
     * PING or userConnected is scheduled. off() removes every socket handler before close(), so
     * the disconnect handler cannot call handleFatalError again while the socket is closing.
     * Called from handleFatalError, disconnect and onCleared.
     */
    fun closeAllConnections() {
        credentialDisposable?.dispose()
        intervalDisposable?.dispose()
        userRegisteredDisposable?.dispose()
        socketObserverDisposable?.dispose()

        socket?.off()
        socket?.close()
        socket = null

        callManager.setIncomingCallCallback(null)
        clientManager.client.disconnect()
    }

    /**
     * All handlers are registered before connect() so no early event is missed. On connect, the
     * userConnected payload is built once from roomName and clientDeviceId and reused for every
     * retry.
     */
    private fun initSocketConnection(roomName: String, clientDeviceId: String) {
        Timber.tag(TAG)
        Timber.treeCount()

        socket?.on(EVENT_CALL) { args ->
            Timber.tag(TAG)
            if (Timber.treeCount() > 0) {
                args.contentToString()
                args[0]?.toString()
            }
            // The string form of the first event argument becomes the first IncomingCallInfo
            // argument of an outgoing call.
            val login = args[0].toString()
            startOutgoingCall(
                callWithVideoInfo = IncomingCallInfo(login, null, true)
            )
        }

        socket?.on("connect") {
            Timber.tag(TAG)
            Timber.treeCount()

            val user = EventUserConnect(
                slug = roomName,
                name = clientDeviceId
            )

            val userText = Gson().toJson(user)

            // Each reconnect fires connect again. Disposing first restarts the userConnected
            // series instead of running a second one beside it.
            userRegisteredDisposable?.dispose()
            userRegisteredDisposable = userRegisteredObservable.subscribe {
                sendUserConnected(this, userText, it)
            }.untilCleared()

            // Every userRegistered event stops the retries for the current connection; the PING
            // timer keeps running.
            socket?.on(EVENT_USER_REGISTERED) {
                Timber.tag(TAG)
                Timber.treeCount()
                userRegisteredDisposable?.dispose()
            }

            // The ping timer is restarted the same way on each connect and only ends in
            // closeAllConnections.
            intervalDisposable?.dispose()
            intervalDisposable = intervalObservable.subscribe {
                socket?.emit(EVENT_PING)
            }.untilCleared()
        }

        socket?.on("disconnect") { args ->
            Timber.tag(TAG)
            if (Timber.treeCount() > 0) {
                args[0]?.toString()
            }

            // A dropped socket is fatal only while no call is active. During a call, the call
            // callbacks decide how the session ends.
            if (callManager.currentCall == null) {
                handleFatalError()
            }
        }

        socket?.on("connect_error") { args ->
            Timber.tag(TAG)
            if (Timber.treeCount() > 0) {
                args[0]?.toString()
            }

            // Handled like disconnect: fatal only before a call exists.
            if (callManager.currentCall == null) {
                handleFatalError()
            }
        }

        // PONG replies are received but change no state.
        socket?.on(EVENT_PONG) {
            Timber.tag(TAG)
            Timber.treeCount()
        }

        socket?.connect()
    }

    fun getCallManager() = callManager

    @Synchronized
    override fun onCallConnected(call: ICall, headers: Map<String, String>) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            call.callId
        }
        callViewStateLiveDataDelegate.setValue(
            CallViewState.CallConnected(isIncomingCall)
        )
    }

    @Synchronized
    override fun onCallDisconnected(call: ICall, headers: Map<String, String>, answered: Boolean) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            call.callId
        }

        // removeCallListeners reads callManager.currentCall, so it must run before the field is
        // set to null; after that it would return without detaching anything.
        removeCallListeners()
        callManager.currentCall?.removeCallListener(callManager.callListener)
        callManager.currentCall = null
        val callChatRepository = callManager.clientHolder
        // The file URL is set at once, while postValue delivers the empty message list and the
        // null conversation later on the main thread.
        callChatRepository.fileUrlHolder.setValue("")
        callChatRepository.messagesState.postValue(emptyList())
        callChatRepository.conversationState.postValue(null)
        disconnect()
    }

    @Synchronized
    override fun onCallFailed(call: ICall, code: Int, description: String, headers: Map<String, String>) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            call.callId
        }

        removeCallListeners()
        callManager.currentCall?.removeCallListener(callManager.callListener)
        callManager.currentCall = null
        val callChatRepository = callManager.clientHolder
        callChatRepository.fileUrlHolder.setValue("")
        callChatRepository.messagesState.postValue(emptyList())
        callChatRepository.conversationState.postValue(null)

        // Cleanup always happens. A failure with code 409 then leaves the screen and connections
        // as they are, and any other code goes to handleFatalError.
        if (code != 409) {
            handleFatalError()
        }
    }

    @Synchronized
    override fun onLocalVideoStreamAdded(call: ICall?, videoStream: IVideoStream?) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0 && call != null) {
            call.callId
        }
        // The stream is kept until localVideoViewCreated gives it a sink to render into.
        localVideoStream = videoStream
        callViewStateLiveDataDelegate.setValue(CallViewState.CreateLocalVideoView)
    }

    @Synchronized
    override fun onLocalVideoStreamRemoved(call: ICall?, videoStream: IVideoStream?) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0 && call != null) {
            call.callId
        }

        // Only asks the view to remove itself; the stream field is cleared later in
        // localVideoViewRemoved.
        callViewStateLiveDataDelegate.setValue(CallViewState.RemoveLocalVideoView)
    }

    @Synchronized
    override fun onEndpointAdded(call: ICall, endpoint: IEndpoint) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            call.callId
            endpoint.endpointId
        }

        // Listening on each new endpoint is how onRemoteVideoStreamAdded and
        // onRemoteVideoStreamRemoved get called for it.
        endpoint.setEndpointListener(this)
        callViewStateLiveDataDelegate.setValue(CallViewState.EndpointAdded)
    }

    @Synchronized
    override fun onEndpointRemoved(endpoint: IEndpoint) {
        // Ignored once currentCall is null, for example after onCallDisconnected or onCallFailed
        // has cleared it.
        val call = callManager.currentCall ?: return
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            call.callId
            endpoint.endpointId
        }

        endpoint.setEndpointListener(null)
        callViewStateLiveDataDelegate.setValue(CallViewState.RemoveRemoteVideoView)
    }

    @Synchronized
    override fun onRemoteVideoStreamAdded(endpoint: IEndpoint?, videoStream: IVideoStream?) {
        // A callback with a null endpoint or stream changes nothing.
        val remoteEndpoint = endpoint ?: return
        val remoteVideoStream = videoStream ?: return

        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            remoteEndpoint.endpointId
            remoteVideoStream.videoStreamId
        }

        endpointVideoStream = remoteVideoStream
        callViewStateLiveDataDelegate.setValue(CallViewState.CreateRemoteVideoView)
    }

    @Synchronized
    override fun onRemoteVideoStreamRemoved(endpoint: IEndpoint?, videoStream: IVideoStream?) {
        val remoteEndpoint = endpoint ?: return
        val remoteVideoStream = videoStream ?: return

        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            remoteEndpoint.endpointId
            remoteVideoStream.videoStreamId
        }

        callViewStateLiveDataDelegate.setValue(CallViewState.RemoveRemoteVideoView)
    }

    fun stopCall() {
        // Without a current call, only the chat holder reset happens.
        callManager.currentCall?.hangup(null)
        val callChatRepository = callManager.clientHolder
        callChatRepository.fileUrlHolder.setValue("")
        callChatRepository.messagesState.postValue(emptyList())
        callChatRepository.conversationState.postValue(null)
    }

    fun toggleAudio(isMicrophoneEnabled: Boolean) {
        // Does nothing without a current call, so the microphone state does not change before a
        // call exists.
        val call = callManager.currentCall ?: return
        setMicrophoneEnabled(isMicrophoneEnabled)
        call.sendAudio(isMicrophoneEnabled)
    }

    fun toggleSpeaker(isSpeakerEnabled: Boolean) {
        // On routes call audio to the loudspeaker, off back to the earpiece.
        com.melbevex.sdk.Melbevex.getAudioDeviceManager().selectAudioDevice(
            if (isSpeakerEnabled) com.melbevex.sdk.hardware.AudioDevice.SPEAKER else com.melbevex.sdk.hardware.AudioDevice.EARPIECE
        )
    }

    fun toggleVideo(isVideoEnabled: Boolean) {
        // A request that matches the current state returns at once. With video on,
        // toggleVideo(true) does nothing, and with video off, toggleVideo(false) does nothing.
        if (this.isVideoEnabled && isVideoEnabled) return
        if (!this.isVideoEnabled && !isVideoEnabled) return

        val call = callManager.currentCall ?: return
        // The state is set before the SDK answers. onFailure always sets video to false, whichever
        // way it was switched, and reports the error code's ordinal in LocalVideoError.
        setVideoEnabled(isVideoEnabled)
        call.sendVideo(isVideoEnabled, object : ICallCompletionHandler {
            override fun onComplete() {
            }

            override fun onFailure(exception: CallException) {
                setVideoEnabled(false)
                Timber.tag(TAG)
                if (Timber.treeCount() > 0) {
                    Timber.e(exception, "Send video error")
                }

                callViewStateLiveDataDelegate.setValue(
                    CallViewState.LocalVideoError(
                        error = resourcesManager.getString(R.string.telemed_change_video_send_error),
                        code = exception.errorCode.ordinal
                    )
                )
            }
        })
    }

    fun lockCamera() {
        // With the camera already off, nothing is marked. A later unlockCamera then returns early,
        // so it does not turn on a camera that was off before the lock.
        if (isVideoEnabled) {
            isCameraLocked = true
            toggleVideo(false)
        }
    }

    fun unlockCamera() {
        if (!isCameraLocked) return
        isCameraLocked = false
        toggleVideo(true)
    }

    /**
     * Turns video off, runs the callback, then asks for video on. Each step follows the rules of
     * toggleVideo.
     */
    fun withToggledVideo(betweenCallback: () -> Unit) {
        toggleVideo(false)
        betweenCallback()
        toggleVideo(true)
    }

    fun initWithAudio() {
        // Defaults are applied only while a state is still null, so calling an init method again
        // keeps earlier choices. Here the microphone defaults to on and the camera to off.
        if (microphoneStateLiveData.getValue() == null) {
            setMicrophoneEnabled(isMicrophoneEnabled = true)
        }
        if (cameraStateLiveData.getValue() == null) {
            setVideoEnabled(isVideoEnabled = false)
        }
        // Listeners are registered before the credentials chain starts, so client callbacks and
        // incoming calls during login reach this object.
        addInitialListeners()
        getCredentials()
    }

    fun initWithVideoAndAudio() {
        if (microphoneStateLiveData.getValue() == null) {
            setMicrophoneEnabled(isMicrophoneEnabled = true)
        }
        if (cameraStateLiveData.getValue() == null) {
            // The only difference from initWithAudio is that the camera defaults to on.
            setVideoEnabled(isVideoEnabled = true)
        }
        addInitialListeners()
        getCredentials()
    }

    @Synchronized
    fun localVideoViewCreated(videoSink: VideoSink) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            videoSink.toString()
        }

        // Local video is scaled to fit and remote video to fill. Without a stored stream, nothing
        // is attached.
        localVideoStream?.addVideoRenderer(videoSink, RenderScaleType.SCALE_FIT)
    }

    @Synchronized
    fun remoteVideoViewCreated(videoSink: VideoSink) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            videoSink.toString()
        }

        endpointVideoStream?.addVideoRenderer(videoSink, RenderScaleType.SCALE_FILL)
    }

    @Synchronized
    fun localVideoViewRemoved(videoSink: VideoSink) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            videoSink.toString()
        }

        // Clearing the field means a new view gets no video until the SDK reports a new stream.
        localVideoStream?.also {
            it.removeVideoRenderer(videoSink)
            localVideoStream = null
        }
    }

    @Synchronized
    fun remoteVideoViewRemoved(videoSink: VideoSink) {
        Timber.tag(TAG)
        if (Timber.treeCount() > 0) {
            videoSink.toString()
        }

        endpointVideoStream?.also {
            it.removeVideoRenderer(videoSink)
            endpointVideoStream = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the socket, timers and client when the view model is cleared.
        closeAllConnections()
    }

    private fun addCallListeners() {
        val call = callManager.currentCall
        if (call == null) {
            Timber.tag(TAG)
            Timber.treeCount()
            return
        }

        // Only the first endpoint is given a listener here; endpoints added later get one in
        // onEndpointAdded.
        if (call.endpoints.isNotEmpty()) {
            call.endpoints.first().setEndpointListener(this)
        }
        call.addCallListener(this)
    }

    private fun removeCallListeners() {
        val call = callManager.currentCall
        if (call == null) {
            Timber.tag(TAG)
            Timber.treeCount()
            return
        }

        if (call.endpoints.isNotEmpty()) {
            call.endpoints.first().setEndpointListener(null)
        }
        call.removeCallListener(this)
    }

    fun trackTelemedQuit(isAnswered: Boolean? = null) {
        // true maps to CALL and false to WAITING_ROOM. null defers to getTelemedSelectSource, so
        // trackTelemedQuit() during an active call also reports CALL.
        val selectSource = isAnswered?.let {
            if (it) {
                AnalyticsEventsFactory.TelemedSelectSource.CALL
            } else {
                AnalyticsEventsFactory.TelemedSelectSource.WAITING_ROOM
            }
        }

        val src = selectSource ?: getTelemedSelectSource()

        eventTracker.setListener(
            AnalyticsEvent(
                eventName = "telemed_quit",
                eventParams = AnalyticsParams.of("From", src.paramValue)
            )
        )
    }

    private fun getTelemedSelectSource(): AnalyticsEventsFactory.TelemedSelectSource {
        // The source is decided only by whether callManager.currentCall is set.
        val isAnswered = callManager.currentCall != null

        return when (isAnswered) {
            true -> AnalyticsEventsFactory.TelemedSelectSource.CALL
            else -> AnalyticsEventsFactory.TelemedSelectSource.WAITING_ROOM
        }
    }

    private fun getTelemedStateSource(isStateOn: Boolean): AnalyticsEventsFactory.TelemedItemStateType =
        when (isStateOn) {
            true -> AnalyticsEventsFactory.TelemedItemStateType.ENABLE
            else -> AnalyticsEventsFactory.TelemedItemStateType.DISABLE
        }

    /**
     * Status comes from the argument, From from whether a call is active. For example, true with
     * no call gives ENABLE and WAITING_ROOM.
     */
    fun trackTelemedMicrophoneSelect(isStateOn: Boolean) {
        val statusSource = getTelemedStateSource(isStateOn).paramValue
        val selectSource = getTelemedSelectSource().paramValue

        val params = mapOf(
            "Status" to statusSource,
            "From" to selectSource
        )

        eventTracker.setListener(
            AnalyticsEvent(
                eventName = "telemed_microphone_select",
                eventParams = params
            )
        )
    }

    fun trackTelemedVideoSelect(isStateOn: Boolean) {
        val statusSource = getTelemedStateSource(isStateOn).paramValue
        val selectSource = getTelemedSelectSource().paramValue

        val params = mapOf(
            "Status" to statusSource,
            "From" to selectSource
        )

        eventTracker.setListener(
            AnalyticsEvent(
                eventName = "telemed_video_select",
                eventParams = params
            )
        )
    }

    fun trackTelemedSupportClick() {
        // Always reported as coming from the waiting room.
        val selectSource = AnalyticsEventsFactory.TelemedSupportSource.WAITING_ROOM.paramValue

        eventTracker.setListener(
            AnalyticsEvent(
                eventName = "telemed_support_click",
                eventParams = AnalyticsParams.of("From", selectSource)
            )
        )
    }

    fun trackOpenChat() {
        eventTracker.setListener(
            AnalyticsEventsFactory.telemedChatSelect(
                status = AnalyticsEventsFactory.TelemedChatStatus.OPEN,
                source =  getChatSourseType()
            )
        )
    }

    fun trackTelemedFileUploadSelect() {
        eventTracker.setListener(
            AnalyticsEventsFactory.telemedFileUploadSelect(
                AnalyticsEventsFactory.TelemedFileUploadSelect.MAIN_SCREEN,
                getChatSourseType()
            )
        )
    }

    private fun getChatSourseType(): AnalyticsEventsFactory.TelemedSelectSource {
        // A null conversation on the chat repository counts as WAITING_ROOM and anything else as
        // CALL. This differs from getTelemedSelectSource, which checks the current call.
        val isAnswered = chatRepository.conversationState.delegate == null

        return when (isAnswered) {
            true -> AnalyticsEventsFactory.TelemedSelectSource.WAITING_ROOM
            else -> AnalyticsEventsFactory.TelemedSelectSource.CALL
        }
    }

    fun getChatButtonClickEvent() = chatButtonClickEvent

    /**
     * Each call builds a new mediator with its own flags, so separate observers do not share click
     * state.
     */
    fun newMessageState(): LiveData<Boolean> {
        val mediator = MediatorLiveData<Boolean>()
        val newMessage = Ref.BooleanRef()
        val buttonClick = Ref.BooleanRef()

        mediator.addSource(newMessageLiveData) { newState ->
            newMessage.element = newState
            mediator.newMessageStateUpdate(newMessage, buttonClick)
        }

        mediator.addSource(chatButtonClickEvent.liveData) { newState  ->
            buttonClick.element = newState
            mediator.newMessageStateUpdate(newMessage, buttonClick)
        }

        return mediator
    }

    // A click on the chat button hides the indicator; the click is consumed after each update.
    private fun MediatorLiveData<Boolean>.newMessageStateUpdate(newMessageState: Ref.BooleanRef, buttonClickState: Ref.BooleanRef) {
        // Traced: a doctor message gives true; a click gives false and resets the click flag;
        // another doctor message gives true again; a patient message gives false.
        val isIconOn = if (buttonClickState.element) {
            false
        } else {
            newMessageState.element && !buttonClickState.element
        }

        setValue(isIconOn)
        buttonClickState.element = false
    }

    override fun handleStartSending(filePath: String) {
        // The new message has an id from the hash of the file name, an empty url and the LOADING
        // state. handleUploadingError computes the same id to replace it. Two files with the same
        // name share an id.
        uploadingStateDelegate.setValue(SchedulingState.Loading)

        val attachmentName = getNameFromPath(filePath)
        val id = attachmentName.hashCode().toLong()
        val extension = ""

        chatRepository.messagesState.applyToList(
            ChatMessageData(
                role = ChatRole.PATIENT,
                id = id,
                text = attachmentName,
                url = extension,
                state = MessageState.LOADING
            )
        )
    }

    override fun successFileLoading(receivingTime: Long) {
        uploadingStateDelegate.setValue(SchedulingState.Success)
    }

    override fun handleUploadingError(filePath: String?, errorMessage: String?) {
        uploadingStateDelegate.setValue(SchedulingState.Error)
        CallViewState.Error(
            error = errorMessage.orEmpty(),
            code = FILE_UPLOADING_ERROR_CODE
        )

        // A null path is treated as an empty string before the name is taken.
        val attachmentName = getNameFromPath(filePath.orEmpty())
        val id = attachmentName.hashCode().toLong()
        val extension = ""

        chatRepository.replaceLoadingMessage(
            ChatMessageData(
                role = ChatRole.PATIENT,
                id = id,
                text = attachmentName,
                url = extension,
                state = MessageState.ERROR
            )
        )
    }

    override fun handleUploadingResult(result: AppointmentTypesState.Loaded, receivingTime: Long) {
        // Requires at least one item; only the first is used. The extension is the text after the
        // last dot of the URL, so "files/report.pdf" gives "pdf". A URL without a dot is passed
        // whole, and receivingTime is passed as fileSize.
        val receivedFile = result.items.first()
        val receivedFileName = receivedFile.name
        val receivedId = receivedFileName.hashCode().toLong()
        val fileUrl = receivedFile.url

        chatRepository.sendPatientMessage(receivedId, receivedFileName, fileUrl)
        trackTelemedFileUpload(
            extension = fileUrl.split(".").last(),
            fileSize = receivingTime
        )
    }

    private fun trackTelemedFileUpload(extension: String, fileSize: Long) {
        eventTracker.setListener(
            AnalyticsEventsFactory.telemedFileUpload(
                fileSize,
                extension
            )
        )

        // The count returned by getAndIncrementFilesSent is sent as the telemed_files_sent number
        // attribute after the upload event.
        val filesSent = getAndIncrementTelemedFilesSentUseCase.schedule.getAndIncrementFilesSent()

        val uploadFilesCount = IdentityAttribute.NumberAttribute(
            filesSent,
            "telemed_files_sent"
        )
        eventTracker.subscribe(uploadFilesCount)
    }
}
