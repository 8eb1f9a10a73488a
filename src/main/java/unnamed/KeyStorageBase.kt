package unnamed

/**
 * Base for KeyStorage implementations that holds the SecretKeyStore they share.
 */
abstract class KeyStorageBase(
    val keyStorage: SecretKeyStore
) : KeyStorage {
}
