// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. There is no service behind it: the client never connects, so no call is placed.
package com.melbevex.sdk;

import android.content.Context;
import com.melbevex.sdk.call.CallSettings;
import com.melbevex.sdk.call.ICall;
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
import com.melbevex.sdk.messaging.IConversationEvent;
import com.melbevex.sdk.messaging.IMessenger;
import com.melbevex.sdk.messaging.IMessengerCompletionHandler;
import com.melbevex.sdk.messaging.IMessengerListener;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class Melbevex {
    private static final AudioDevices AUDIO_DEVICES = new AudioDevices();

    private Melbevex() {
    }

    /** A client that cannot reach a service: a login fails with NETWORK_ISSUES and no call is created. */
    public static IClient getClientInstance(Executor executor, Context context, ClientConfig config) {
        return new OfflineClient(executor);
    }

    /** No camera is driven: the choice is only kept. */
    public static ICameraManager getCameraManager(Context context) {
        return new ICameraManager() {
            @Override
            public void setCamera(int cameraType, VideoQuality quality) {
            }
        };
    }

    public static IAudioDeviceManager getAudioDeviceManager() {
        return AUDIO_DEVICES;
    }

    /** A messenger that cannot reach a service: creating or joining a conversation reports an error. */
    public static IMessenger getMessenger() {
        return MESSENGER;
    }

    private static final IMessenger MESSENGER = new IMessenger() {
        @Override
        public void addMessengerListener(IMessengerListener listener) {
        }

        @Override
        public void createConversation(ConversationConfig config, IMessengerCompletionHandler<IConversationEvent> completionHandler) {
            completionHandler.onError(() -> "no messaging service");
        }

        @Override
        public void joinConversation(String uuid, IMessengerCompletionHandler<IConversationEvent> completionHandler) {
            completionHandler.onError(() -> "no messaging service");
        }
    };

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
    }

    private static final class OfflineClient implements IClient {
        private final Executor executor;
        private volatile IClientLoginListener loginListener;

        OfflineClient(Executor executor) {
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

        @Override
        public void login(String username, String password) {
            final IClientLoginListener listener = loginListener;
            if (listener != null) {
                executor.execute(() -> listener.onLoginFailed(LoginError.NETWORK_ISSUES));
            }
        }

        @Override
        public void disconnect() {
        }

        @Override
        public ICall call(String user, CallSettings settings) {
            return null;
        }
    }
}
