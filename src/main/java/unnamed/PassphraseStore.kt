/*
 * Persists a passphrase encrypted by the user key cipher across two files and reads it back. The
 * returned state says whether it is ready or why reading failed.
 */
package unnamed

import ru.syrivel.lk.data.common.encryption.data.passphrase.DataPassphraseState

class PassphraseStore(
    val directories: CacheFileProvider,
    val userKeyCipher: UserKeyCipher,
) : CharSink {

    override fun write(chars: CharArray) {
        // Chars become bytes before encryption; the two parts of the cipher result are written to
        // separate files.
        val bytes = ViewUtils2.toBytes(chars)
        val encrypted = userKeyCipher.encrypt(bytes)
        val nonce = encrypted.data
        val encryptedKey = encrypted.iv
        directories.writeFileBytes("8B6c9qxxe86J9xQ6.bin", encryptedKey)
        directories.writeFileBytes("ScyP9RaLTpH7L3HP.bin", nonce)
    }

    override fun read(): PassphraseContainer {
        val encryptedKey = directories.readFileBytes("8B6c9qxxe86J9xQ6.bin")
        val nonce = directories.readFileBytes("ScyP9RaLTpH7L3HP.bin")
        // A missing file yields a read error before any decryption is tried.
        if (encryptedKey == null || nonce == null)
            return PassphraseContainer(null, DataPassphraseState.READING_FROM_FILE_ERROR)

        val bytes = userKeyCipher.decrypt(nonce, encryptedKey) ?: return PassphraseContainer(
            null, DataPassphraseState.DECRYPTION_ERROR
        )

        val chars = String(bytes).toCharArray()
        return PassphraseContainer(chars, DataPassphraseState.READY_TO_USE)
    }
}
