/*
 * A dependency provider whose kind picks which of three objects to create: an event relay for kind
 * 0, a logging interceptor for kind 1, and a loading checkable for any other kind.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class NetworkModuleProvider implements DependencyProvider {
    public final int kind;
    public final Object module;

    public NetworkModuleProvider(int i, Object obj) {
        this.kind = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.module;
        switch (i) {
            case 0:
                MapNavigator mapNavigator = (MapNavigator) obj;
                // Here getClass only throws NullPointerException early when module is null; the
                // module is not otherwise used, and the same holds for the other branches.
                mapNavigator.getClass();
                return new EventRelay();
            case 1:
                NetworkModule networkModule = (NetworkModule) obj;
                networkModule.getClass();
                // With level NONE the interceptor passes requests and responses through without
                // logging them.
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(0);
                NullChecks.checkNotNull("level", level);
                httpLoggingInterceptor.level = level;
                return httpLoggingInterceptor;
            default:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) obj;
                colorSpaceUtils.getClass();
                return new LoadingCheckable();
        }
    }
}
