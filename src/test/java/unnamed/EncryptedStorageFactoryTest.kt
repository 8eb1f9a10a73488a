package unnamed

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.concurrent.ExecutorService
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.syrivel.lk.data.common.encryption.data.passphrase.DataPassphraseState
import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class EncryptedStorageFactoryTest {

    // SQLCipher's native library does not load on the JVM; the database file is not opened here.
    @Implements(SQLiteDatabase::class)
    class ShadowSqlCipherDatabase {
        companion object {
            @JvmStatic
            @Implementation
            fun loadLibs(context: Context) {
            }
        }
    }

    // The same host matter for the app's Room database: on the host it opens through the platform SQLite that
    // Robolectric provides, so the passphrase is not applied there (the file is not encrypted on the host).
    @Implements(SupportFactory::class)
    class ShadowSqlCipherSupportFactory {
        @Implementation
        fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
            FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    private class MemoryKeyStorage : KeyStorageApi {
        var stored: EncryptionKey? = null
        override fun getKey(): EncryptionKey? = stored
        override val isLocked: Boolean get() = stored != null
        override fun store(key: EncryptionKey) {
            stored = key
        }
    }

    private class MemoryPassphraseStorage : CharSink {
        var stored: CharArray? = null
        override fun read(): PassphraseContainer = stored?.let { PassphraseContainer(it.copyOf(), DataPassphraseState.READY_TO_USE) }
            ?: PassphraseContainer(null, DataPassphraseState.READING_FROM_FILE_ERROR)

        override fun write(chars: CharArray) {
            stored = chars.copyOf()
        }
    }

    // apply() writes on the binaryprefs stand-in's writer thread; wait for it before opening the files again.
    private fun awaitWrites() {
        val writer = Class.forName("com.ironz.binaryprefs.BinaryPreferences").getDeclaredField("WRITER")
        writer.isAccessible = true
        (writer.get(null) as ExecutorService).submit {}.get()
    }

    @Test
    fun preferenceIsReadBackAfterTheStorageIsCreatedAgain() {
        val keys = MemoryKeyStorage()
        val passphrase = MemoryPassphraseStorage()
        val context = RuntimeEnvironment.getApplication()
        fun createStorage() = EncryptedStorageFactory(
            SchedulerProvider(), passphrase, PassphraseGenerator(),
            EncryptionKeysManager(keys, passphrase, InputKeyGenerator(), RandomKeyGenerator())
        ).createPhotoLoader(context)

        createStorage().dataSource.getString("telemed_session_id").value = "session-1"
        awaitWrites()

        val storage = createStorage()
        assertEquals("session-1", storage.dataSource.getString("telemed_session_id").value)
        assertEquals(0, storage.dataSource.getInt("telemed_resumed").value)
    }
}
