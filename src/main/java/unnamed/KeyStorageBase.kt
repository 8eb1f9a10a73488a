package unnamed

/**
 * Base for the User Key ciphers: holds the key storage they share.
 */
abstract class KeyStorageBase(
    val keyStorage: KeyStorageApi
) : UserKeyCipher {
}
