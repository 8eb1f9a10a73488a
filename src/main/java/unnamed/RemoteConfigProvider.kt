package unnamed

/**
 * Boolean flags of the remote config by parameter key (RemoteConfigHandler); null while the config
 * is not initialized, so callers fall back to their defaults (ABTestingProvider).
 */
interface RemoteConfigProvider {
    fun check(key: String): Boolean?
}
