/*
 * Builds a ClientCore by taking one value from each of five providers and passing them to its
 * constructor. The providers are stored at construction and are only read inside get. Every call
 * to get constructs a new ClientCore, but whether the five parts are shared between calls depends
 * on what each provider returns.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ClientFactory
implements ExecutorSupplier {
    public final Provider3<Executor> executorProvider;
    public final Provider3<StringResolver> stringResolverProvider;
    public final Provider3<CallbackHub> callbackHubProvider;
    public final Provider3<EventStore> eventStoreProvider;
    public final Provider3<MessageHandler> messageHandlerProvider;

    public ClientFactory(Provider3 executorProvider, Provider3 stringResolverProvider, CallbackHubProvider callbackHubProvider, Provider3 eventStoreProvider, Provider3 messageHandlerProvider) {
        this.executorProvider = executorProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.callbackHubProvider = callbackHubProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.messageHandlerProvider = messageHandlerProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in a fixed order (executor, string resolver, callback hub, event
        // store, message handler), and that matches the parameter order of the ClientCore
        // constructor below.
        Executor executor = this.executorProvider.get();
        StringResolver stringResolver = this.stringResolverProvider.get();
        CallbackHub callbackHub = this.callbackHubProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        MessageHandler messageHandler = this.messageHandlerProvider.get();
        return new ClientCore(executor, stringResolver, callbackHub, eventStore, messageHandler);
    }
}
