/*
 * Builds a new FileDownloader on each get call, pulling the auth storage, download observer and
 * user-agent builder from their providers. The session module is held but used only for a null
 * check through getClass, after which the three dependencies are checked and passed to the
 * FileDownloader constructor.
 */
package unnamed;

public final class ApiClientProvider implements DependencyFactory {
    public final DownloadModule session;
    public final Provider2<ViewStateStore> userAuthStorageProvider;
    public final Provider2<DownloadCompleteObserver> downloadOperatorProvider;
    public final Provider2<UserAgentBuilder> userAgentBuilderProvider;

    public ApiClientProvider(DownloadModule session,
                             DependencyProvider5 userAuthStorageProvider,
                             Provider2 downloadOperatorProvider,
                             Provider2 userAgentBuilderProvider) {
        this.session = session;
        this.userAuthStorageProvider = userAuthStorageProvider;
        this.downloadOperatorProvider = downloadOperatorProvider;
        this.userAgentBuilderProvider = userAgentBuilderProvider;
    }

    @Override
    public final Object get() {
        ViewStateStore userAuthStorage = userAuthStorageProvider.get();
        DownloadCompleteObserver downloadOperator = downloadOperatorProvider.get();
        UserAgentBuilder userAgentBuilder = userAgentBuilderProvider.get();
        // getClass throws NullPointerException when session is null, so a missing module fails
        // here before any FileDownloader is built.
        session.getClass();
        NullChecks.checkNotNull("userAuthStorage", userAuthStorage);
        NullChecks.checkNotNull("downloadOperator", downloadOperator);
        NullChecks.checkNotNull("userAgentBuilder", userAgentBuilder);
        return new FileDownloader(userAuthStorage, downloadOperator, userAgentBuilder);
    }
}
