/*
 * This is an IllegalStateException whose message says the User Key is missing and names
 * EncryptionKeysManager through its class's simple name.
 */
package ru.syrivel.lk.data.common.encryption.user.util

import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager

class UserKeyIsNotGeneratedException : IllegalStateException(
        "Unable to encrypt data: User Key is not generated! Make sure you're generating it on App init.\n" +
                "To generate User key, use the ${EncryptionKeysManager::class.java.simpleName} on App launch."
)
