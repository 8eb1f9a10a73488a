/*
 * Builds a new VoxCallManager on each get from a client, a chat message handler and the
 * telemedLink of the room arguments. Both dependency providers are resolved first. The module is
 * then null-checked, and each dependency is checked by name through NullChecks. Only after that
 * are the arguments fetched.
 */
package unnamed;

import com.melbevex.sdk.client.IClient;

import ru.syrivel.lk.telemed.common.melbevex.VoxCallManager;
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments;

public final class VoxCallManagerProvider implements ProvisionFactory {
    public final DashboardStoriesModule component;
    public final Provider<TelemedRoomArguments> argsProvider;
    public final Provider<IClient> melbeVexClientProvider;
    public final Provider<ChatMessageHandler> chatRepositoryProvider;

    public VoxCallManagerProvider(
            DashboardStoriesModule dashboardStoriesModule,
            Provider<TelemedRoomArguments> argsProvider,
            Provider<IClient> melbeVexClientProvider,
            Provider<ChatMessageHandler> chatRepositoryProvider) {
        this.component = dashboardStoriesModule;
        this.argsProvider = argsProvider;
        this.melbeVexClientProvider = melbeVexClientProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public final Object get() {
        IClient melbeVexClient = this.melbeVexClientProvider.get();
        ChatMessageHandler chatRepository = this.chatRepositoryProvider.get();
        // Calling getClass() only makes a null module throw NullPointerException; the module adds
        // nothing else to the result.
        this.component.getClass();
        Provider<TelemedRoomArguments> args = this.argsProvider;
        NullChecks.checkNotNullParameter("args", args);
        NullChecks.checkNotNullParameter("melbeVexClient", melbeVexClient);
        NullChecks.checkNotNullParameter("chatRepository", chatRepository);
        // args.get() runs after every check passes, so the arguments are resolved last and once
        // per call.
        return new VoxCallManager(melbeVexClient, chatRepository, args.get().telemedLink);
    }
}
