// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind it is kept in memory: one account (the one the backend stand-in's
// `credentials` answer hands out), calls that connect at once to the callee and carry no media (the callee hangs up
// when a run calls `hangUpAs`), and conversations that keep their messages.
package com.melbevex.sdk;

import android.content.Context;
import com.melbevex.sdk.call.CallException;
import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;
import com.melbevex.sdk.call.ICallCompletionHandler;
import com.melbevex.sdk.call.ICallListener;
import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IEndpointListener;
import com.melbevex.sdk.call.IQualityIssueListener;
import com.melbevex.sdk.call.IVideoStream;
import com.melbevex.sdk.call.RejectMode;
import com.melbevex.sdk.call.RenderScaleType;
import com.melbevex.sdk.client.AuthParams;
import com.melbevex.sdk.client.ClientConfig;
import com.melbevex.sdk.client.IClient;
import com.melbevex.sdk.client.IClientIncomingCallListener;
import com.melbevex.sdk.client.IClientLoginListener;
import com.melbevex.sdk.client.IClientSessionListener;
import com.melbevex.sdk.client.LoginError;
import com.melbevex.sdk.hardware.AudioDevice;
import com.melbevex.sdk.hardware.IAudioDeviceManager;
import com.melbevex.sdk.hardware.ICameraManager;
import com.melbevex.sdk.hardware.VideoQuality;
import com.melbevex.sdk.messaging.ConversationConfig;
import com.melbevex.sdk.messaging.IConversation;
import com.melbevex.sdk.messaging.IConversationEvent;
import com.melbevex.sdk.messaging.IMessage;
import com.melbevex.sdk.messaging.IMessageEvent;
import com.melbevex.sdk.messaging.IMessenger;
import com.melbevex.sdk.messaging.IMessengerCompletionHandler;
import com.melbevex.sdk.messaging.IMessengerListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.webrtc.VideoSink;

public final class Melbevex {
    /** The service's accounts: login name and password (the backend stand-in's `credentials/GET.json`). */
    static final Map<String, String> ACCOUNTS = Collections.singletonMap("patient-5001", "Call-2030");

    private static final AudioDevices AUDIO_DEVICES = new AudioDevices();
    private static final Camera CAMERA = new Camera();
    private static final Messenger MESSENGER = new Messenger();
    /** The calls that are started and not yet ended. */
    private static final List<Call> LIVE_CALLS = new CopyOnWriteArrayList<>();
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "melbevex-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private Melbevex() {
    }

    /** A client of the in-memory service; its listeners are called on [executor]. */
    public static IClient getClientInstance(Executor executor, Context context, ClientConfig config) {
        return new Client(executor);
    }

    /** No camera is driven: the choice is only kept. */
    public static ICameraManager getCameraManager(Context context) {
        return CAMERA;
    }

    public static IAudioDeviceManager getAudioDeviceManager() {
        return AUDIO_DEVICES;
    }

    /** A messenger whose conversations are kept in memory. */
    public static IMessenger getMessenger() {
        return MESSENGER;
    }

    /** The far side of the service: [userName] hangs up every live call with them, which reports the end to the app. */
    public static void hangUpAs(String userName) {
        for (Call call : LIVE_CALLS) {
            if (userName.equals(call.endpoint.userName)) call.end(Collections.emptyMap());
        }
    }

    private static final class Camera implements ICameraManager {
        volatile int cameraType = -1;
        volatile VideoQuality quality;

        @Override
        public void setCamera(int cameraType, VideoQuality quality) {
            this.cameraType = cameraType;
            this.quality = quality;
        }
    }

    private static final class AudioDevices implements IAudioDeviceManager {
        private volatile AudioDevice selected = AudioDevice.EARPIECE;

        @Override
        public List<AudioDevice> getAudioDevices() {
            return Arrays.asList(AudioDevice.EARPIECE, AudioDevice.SPEAKER);
        }

        @Override
        public void selectAudioDevice(AudioDevice audioDevice) {
            selected = audioDevice;
        }

        @Override
        public AudioDevice getAudioDevice() {
            return selected;
        }
    }

    private static final class Client implements IClient {
        private final Executor executor;
        private volatile IClientLoginListener loginListener;
        private volatile String user;

        Client(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void setClientSessionListener(IClientSessionListener listener) {
        }

        @Override
        public void setClientLoginListener(IClientLoginListener listener) {
            loginListener = listener;
        }

        @Override
        public void setClientIncomingCallListener(IClientIncomingCallListener listener) {
        }

        /** Succeeds for an account's name and password; an unknown or empty name or a wrong password fails. */
        @Override
        public void login(String username, String password) {
            final IClientLoginListener listener = loginListener;
            final String expected = username == null ? null : ACCOUNTS.get(username);
            if (expected != null && expected.equals(password)) {
                user = username;
            }
            if (listener == null) return;
            executor.execute(() -> {
                if (expected == null) {
                    listener.onLoginFailed(LoginError.INVALID_USERNAME);
                } else if (!expected.equals(password)) {
                    listener.onLoginFailed(LoginError.INVALID_PASSWORD);
                } else {
                    AuthParams tokens = new AuthParams();
                    tokens.accessToken = UUID.randomUUID().toString();
                    tokens.refreshToken = UUID.randomUUID().toString();
                    listener.onLoginSuccessful(username, tokens);
                }
            });
        }

        /** Logs out; the session listener is not called, as the app asked for it. */
        @Override
        public void disconnect() {
            user = null;
        }

        /** A call to [callee] when logged in; null otherwise. */
        @Override
        public ICall call(String callee, CallSettings settings) {
            if (user == null) return null;
            return new Call(executor, callee, settings);
        }
    }

    /** A call that connects to its callee at once when started; the callee sends video when the settings ask to receive it. */
    private static final class Call implements ICall {
        private final Executor executor;
        private final String callId = UUID.randomUUID().toString();
        private final CallSettings settings;
        final Endpoint endpoint;
        private final List<ICallListener> listeners = new CopyOnWriteArrayList<>();
        private volatile boolean started;
        private volatile boolean ended;
        private volatile boolean sendingAudio = true;
        private volatile VideoStream localVideo;

        Call(Executor executor, String callee, CallSettings settings) {
            this.executor = executor;
            this.settings = settings == null ? new CallSettings() : settings;
            this.endpoint = new Endpoint(callee);
        }

        @Override
        public String getCallId() {
            return callId;
        }

        @Override
        public List<IEndpoint> getEndpoints() {
            return started ? Collections.singletonList(endpoint) : Collections.emptyList();
        }

        @Override
        public void addCallListener(ICallListener listener) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }

        @Override
        public void removeCallListener(ICallListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void setQualityIssueListener(IQualityIssueListener listener) {
        }

        @Override
        public void start() throws CallException {
            if (started) throw new CallException(com.melbevex.sdk.call.CallError.INCORRECT_OPERATION, "The call is already started");
            started = true;
            LIVE_CALLS.add(this);
            executor.execute(() -> {
                if (endpoint.userName == null || endpoint.userName.isEmpty()) {
                    LIVE_CALLS.remove(this);
                    ended = true;
                    for (ICallListener l : listeners) l.onCallFailed(this, 404, "Not Found", Collections.emptyMap());
                    return;
                }
                for (ICallListener l : listeners) l.onEndpointAdded(this, endpoint);
                for (ICallListener l : listeners) l.onCallConnected(this, Collections.emptyMap());
                if (settings.videoFlags != null && settings.videoFlags.sendVideo) addLocalVideo();
                if (settings.videoFlags != null && settings.videoFlags.receiveVideo) {
                    // The callee's camera starts a moment after the call connects.
                    LATER.schedule(() -> executor.execute(() -> {
                        if (!ended) endpoint.startVideo();
                    }), 1, TimeUnit.SECONDS);
                }
            });
        }

        @Override
        public void answer(CallSettings settings) throws CallException {
            throw new CallException(com.melbevex.sdk.call.CallError.INCORRECT_OPERATION, "Not an incoming call");
        }

        @Override
        public void reject(RejectMode mode, Map<String, String> headers) throws CallException {
            throw new CallException(com.melbevex.sdk.call.CallError.INCORRECT_OPERATION, "Not an incoming call");
        }

        @Override
        public void hangup(Map<String, String> headers) {
            end(headers);
        }

        private synchronized void end(Map<String, String> headers) {
            if (ended || !started) return;
            ended = true;
            LIVE_CALLS.remove(this);
            final Map<String, String> sent = headers == null ? Collections.emptyMap() : headers;
            executor.execute(() -> {
                for (ICallListener l : listeners) l.onCallDisconnected(this, sent, false);
            });
        }

        @Override
        public void sendAudio(boolean enable) {
            sendingAudio = enable;
        }

        @Override
        public void sendVideo(boolean enable, ICallCompletionHandler handler) {
            executor.execute(() -> {
                if (ended) {
                    if (handler != null) {
                        handler.onFailure(new CallException(com.melbevex.sdk.call.CallError.INCORRECT_OPERATION, "The call has ended"));
                    }
                    return;
                }
                if (enable && localVideo == null) {
                    addLocalVideo();
                } else if (!enable && localVideo != null) {
                    VideoStream stream = localVideo;
                    localVideo = null;
                    for (ICallListener l : listeners) l.onLocalVideoStreamRemoved(this, stream);
                }
                if (handler != null) handler.onComplete();
            });
        }

        private void addLocalVideo() {
            localVideo = new VideoStream();
            for (ICallListener l : listeners) l.onLocalVideoStreamAdded(this, localVideo);
        }

        @Override
        public void sendMessage(String message) {
        }
    }

    private static final class Endpoint implements IEndpoint {
        private final String endpointId = UUID.randomUUID().toString();
        final String userName;
        private volatile IEndpointListener listener;
        private volatile VideoStream video;

        Endpoint(String userName) {
            this.userName = userName;
        }

        @Override
        public String getEndpointId() {
            return endpointId;
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public void setEndpointListener(IEndpointListener listener) {
            this.listener = listener;
        }

        void startVideo() {
            video = new VideoStream();
            IEndpointListener l = listener;
            if (l != null) l.onRemoteVideoStreamAdded(this, video);
        }
    }

    /** A video stream with no frames: it keeps the renderers the app attaches. */
    private static final class VideoStream implements IVideoStream {
        private final String id = UUID.randomUUID().toString();
        final Map<VideoSink, RenderScaleType> renderers = new ConcurrentHashMap<>();

        @Override
        public String getVideoStreamId() {
            return id;
        }

        @Override
        public void addVideoRenderer(VideoSink renderer, RenderScaleType scaleType) {
            if (renderer != null) renderers.put(renderer, scaleType);
        }

        @Override
        public void removeVideoRenderer(VideoSink renderer) {
            if (renderer != null) renderers.remove(renderer);
        }
    }

    /** Conversations kept in memory: creating one gives it a new id, joining finds it (or starts it) by id. */
    private static final class Messenger implements IMessenger {
        private final List<IMessengerListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();

        @Override
        public void addMessengerListener(IMessengerListener listener) {
            if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        }

        @Override
        public void createConversation(ConversationConfig config, IMessengerCompletionHandler<IConversationEvent> completionHandler) {
            Conversation conversation = new Conversation(UUID.randomUUID().toString());
            conversations.put(conversation.uuid, conversation);
            if (completionHandler != null) completionHandler.onSuccess(() -> conversation);
        }

        @Override
        public void joinConversation(String uuid, IMessengerCompletionHandler<IConversationEvent> completionHandler) {
            if (uuid == null || uuid.isEmpty()) {
                if (completionHandler != null) completionHandler.onError(() -> "Conversation not found");
                return;
            }
            Conversation conversation = conversations.computeIfAbsent(uuid, Conversation::new);
            if (completionHandler != null) completionHandler.onSuccess(() -> conversation);
        }
    }

    private static final class Conversation implements IConversation {
        final String uuid;
        final List<String> messages = new CopyOnWriteArrayList<>();

        Conversation(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public String getUUID() {
            return uuid;
        }

        /** Keeps the message and answers with its event, as the service echoes a sent message. */
        @Override
        public void sendMessage(String text, List<Map<String, Object>> payload, IMessengerCompletionHandler<IMessageEvent> completionHandler) {
            messages.add(text);
            final IMessage message = () -> text;
            if (completionHandler != null) completionHandler.onSuccess(() -> message);
        }
    }
}
