/*
 * Implements javax.inject Provider by building a new object on every get() from the receiver and
 * two sub-providers. switchId 0 yields a PushMessageParser and any other value yields an
 * AppointmentListMapper.
 */
package unnamed;

import javax.inject.Provider;

public final class MapperProvider implements Provider {
    public final int switchId;
    public final Object receiver;
    public final Provider2 provider1;
    public final Provider2 provider2;

    public MapperProvider(Object receiver, Provider2 provider1, Provider2 provider2, int switchId) {
        this.switchId = switchId;
        this.receiver = receiver;
        this.provider1 = provider1;
        this.provider2 = provider2;
    }

    @Override
    public final Object get() {
        // Both branches fetch from provider1 before provider2, so those providers are invoked in
        // that order on every call.
        switch (switchId) {
            case 0:
                CoreUtils coreUtils = (CoreUtils) this.receiver;
                PushMessageMappings pushMessageMappings = (PushMessageMappings) provider1.get();

                PushMessageParser2 pushMessageParser2 = (PushMessageParser2) provider2.get();
                // getClass() throws NullPointerException when the receiver is null, before any
                // object is built; apart from that the receiver is unused.
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("pushMessagesMapper", pushMessageMappings);
                NullChecks.checkNotNullParameter("rawPushMessageMapper", pushMessageParser2);
                return new PushMessageParser(pushMessageMappings, pushMessageParser2);

            default:
                // Every switchId other than 0 lands here, so the receiver must then be a
                // RetrofitHolder and the providers must yield a ServiceProxyFactory and a
                // ChatMessageMapper.
                RetrofitHolder retrofitHolder = (RetrofitHolder) this.receiver;
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider1.get();

                ChatMessageMapper chatMessageMapper = (ChatMessageMapper) provider2.get();
                retrofitHolder.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory);
                NullChecks.checkNotNullParameter("rawMessageMapper", chatMessageMapper);
                return new AppointmentListMapper(serviceProxyFactory, chatMessageMapper);
        }
    }
}
