/*
 * Builds a SQLCipher-backed Room database and an encrypted binary preferences store, both keyed
 * from one passphrase, and returns them together in a RoomDatabaseHolder. The passphrase and its
 * state come from passphraseStorage. When the state is not READY_TO_USE, the passphrase in use is
 * written back. In that case an existing database file is also deleted, and its tables are cleared
 * after opening. The same characters, converted to bytes, key the XOR encryption of preference
 * keys, and their first 16 bytes key the AES encryption of values.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.ironz.binaryprefs.BinaryPreferencesBuilder
import com.ironz.binaryprefs.encryption.AesValueEncryption
import com.ironz.binaryprefs.encryption.XorKeyEncryption
import io.reactivex.Completable
import java.security.SecureRandom
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import ru.syrivel.lk.data.common.encryption.data.passphrase.DataPassphraseState
import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager
import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase
import timber.log.Timber

class EncryptedStorageFactory(
    private val schedulers: AppointmentSourceProvider,
    private val passphraseStorage: CharSink,
    private val passphraseGenerator: PassphraseGenerator,
    private val keysManager: EncryptionKeysManager
) : PhotoLoaderFactory {

    override fun createPhotoLoader(context: Context): RoomDatabaseHolder {
        // generateUserKey is called only when userKeyStorage reports it is not locked, and this
        // happens before the passphrase is read.
        if (!keysManager.userKeyStorage.isLocked) {
            keysManager.generateUserKey()
        }

        val (storedPassphrase: CharArray?, securePassphraseState: DataPassphraseState) =
            passphraseStorage.read()

        // Any state other than READY_TO_USE counts as new, even when a stored passphrase was still
        // returned. That stored value is then reused below rather than replaced.
        val isNewPassphraseGenerationRequired =
            securePassphraseState != DataPassphraseState.READY_TO_USE

        when (securePassphraseState) {
            DataPassphraseState.READY_TO_USE -> Timber.d(
                "Storage Passphrase successfully decrypted"
            )
            DataPassphraseState.DECRYPTION_ERROR -> Timber.e(
                "Failed to decrypt Storage Passphrase"
            )
            DataPassphraseState.READING_FROM_FILE_ERROR -> Timber.e(
                "Failed to read encrypted Storage Passphrase from file"
            )
            else -> {
            }
        }

        if (isNewPassphraseGenerationRequired) {
            Timber.d("New passphrase will be generated")
        }

        // A missing passphrase is replaced with 128 random characters
        val currentPassphrase: CharArray = storedPassphrase ?: run {
            val random = SecureRandom()
            CharArray(128) {
                "abcdefghijklmnopqrstuvwxyz0123456789!#%&'()*+,-./:;<=>?@[ ]^_`{|}~"[random.nextInt(66)]
            }
        }

        // Persisting the passphrase here lets the next run read it back in the READY_TO_USE state.
        if (isNewPassphraseGenerationRequired) {
            passphraseStorage.write(currentPassphrase)
        }

        // One name is shared by the existence check, deleteDatabase and the Room builder, so they
        // all refer to the same file.
        val databaseName = "scandinavia_lk.db"

        // A database file that exists while the passphrase is new is assumed to be encrypted with
        // another key, so it is recreated.
        val isNeedToReCreateStorage = isNewPassphraseGenerationRequired &&
                context.getDatabasePath(databaseName).absoluteFile.exists()

        if (isNeedToReCreateStorage) {
            Timber.e("Database, encrypted with a different Passphrase, is already existing")
            Timber.d("Since the Passphrase is changed, database will be deleted and initialized again")

            try {
                context.deleteDatabase(databaseName)
            } catch (e: Exception) {
                Timber.e(e, "Failed to delete inaccessible database")
            }
        }

        // currentPassphrase is used again below for the preferences keys, so SQLCipher gets its
        // own copy.
        val sqlCipherPassphrase = currentPassphrase.copyOf()

        val database = Room.databaseBuilder(
            context,
            ScandinaviaRoomDatabase::class.java,
            databaseName
        ).openHelperFactory(
            SupportFactory(
                SQLiteDatabase.getBytes(sqlCipherPassphrase)
            )
        ).fallbackToDestructiveMigration().build()

        // Room rejects clearAllTables on the main thread, so it runs on schedulers.referralSource.
        // The method returns without waiting for it.
        if (isNeedToReCreateStorage) {
            Completable.fromAction {
                database.clearAllTables()
            }.subscribeOn(
                schedulers.referralSource
            ).subscribe()
        }

        val passphraseBytes = ViewUtils2.toBytes(currentPassphrase)

        val keyEncryption = XorKeyEncryption(passphraseBytes)

        val binaryName = "Scandinavia_preferences"

        // The first 16 bytes serve as both the AES key and the initial vector
        val storageKey = passphraseBytes.sliceArray(0..15)

        val storageCipher = AesValueEncryption(storageKey, storageKey)

        val preferences = BinaryPreferencesBuilder(context)
            .name(binaryName)
            .keyEncryption(keyEncryption)
            .valueEncryption(storageCipher)
            .build()

        return RoomDatabaseHolder(
            database,
            PreferencesStorage(preferences)
        )
    }
}
