package unnamed

/**
 * Makes the storage passphrase; EncryptedStorageFactory holds it.
 */
class PassphraseGenerator
