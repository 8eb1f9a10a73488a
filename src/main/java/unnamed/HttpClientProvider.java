/*
 * Provider that, on each get call, asks the builder provider for a builder and wraps it in a new
 * HttpClientBuilderHolder. Nothing is cached between calls.
 */
package unnamed;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class HttpClientProvider implements Provider2 {
    public final Provider3<HttpClientBuilderHolder.Builder> okHttpBuilderProvider;
    public final NetworkModule networkModule;

    public HttpClientProvider(NetworkModule networkModule, Provider3<HttpClientBuilderHolder.Builder> provider3) {
        this.networkModule = networkModule;
        this.okHttpBuilderProvider = provider3;
    }

    @Override
    public final Object get() {
        return new HttpClientBuilderHolder(this.okHttpBuilderProvider.get());
    }
}
