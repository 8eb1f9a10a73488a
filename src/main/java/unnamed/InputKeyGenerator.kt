package unnamed

/**
 * Makes the User Key from what the user enters; EncryptionKeysManager holds it.
 */
class InputKeyGenerator
