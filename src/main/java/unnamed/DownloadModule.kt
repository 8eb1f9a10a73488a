package unnamed

/**
 * Module of the secured storage's bindings (the PIN code repository, the encryption keys, the
 * database); the graph hands one instance to the providers that take it.
 */
class DownloadModule
