/*
 * Names three outcomes for the data passphrase: ready, decryption failure, or file-read failure.
 */
package ru.syrivel.lk.data.common.encryption.data.passphrase

enum class DataPassphraseState {
    READY_TO_USE,
    DECRYPTION_ERROR,
    READING_FROM_FILE_ERROR
}
