package unnamed

/**
 * Makes a random User Key; EncryptionKeysManager holds it.
 */
class RandomKeyGenerator
