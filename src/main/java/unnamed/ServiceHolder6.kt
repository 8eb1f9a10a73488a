package unnamed

/**
 * The service may be null, so callers must check it before use.
 */
class ServiceHolder6(
    val service: DownloadCompleteObserver?
)
